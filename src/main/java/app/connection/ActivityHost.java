package app.connection;

import android.app.Activity;
import android.content.Intent;

/** Something that can start activities for a result. */
public interface ActivityHost {
  /** Return the host Activity. */
  public Activity getActivity();
  /** @see Activity#startActivityForResult(Intent, int) */
  public void startActivityForResult(Intent intent, int request);
}
