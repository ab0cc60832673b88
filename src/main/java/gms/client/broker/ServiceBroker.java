/*
 * Binder interface with two remote calls: one returns an IObjectWrapper, the other an int.
 */
package gms.client.broker;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ServiceBroker extends IInterface {
    IObjectWrapper getService() throws RemoteException;

    int getVersion() throws RemoteException;
}
