package gms.client.broker;

import android.os.IInterface;

/**
 * Remote account accessor handed to a client's getRemoteService; callers use no calls of it yet.
 */
public interface ResultCallback extends IInterface {
}
