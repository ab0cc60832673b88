package gms.client.broker;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

/**
 * Binder interface whose two calls each cross a process boundary and can fail with
 * RemoteException.
 */
public interface ServiceBroker extends IInterface {
    ObjectWrapper getService() throws RemoteException;

    int getVersion() throws RemoteException;
}
