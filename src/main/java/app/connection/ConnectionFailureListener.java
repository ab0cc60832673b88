package app.connection;

import com.google.android.gms.common.ConnectionResult;

/**
 * Interface for listening to connection failures.
 */
public interface ConnectionFailureListener {
  /**
   * @param result Indicate the reason of the failure.
   */
  public void onConnectionFailed(ConnectionResult result);
}
