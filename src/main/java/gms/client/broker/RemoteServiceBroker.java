/*
 * Proxy for a remote broker. Each call writes the descriptor as the interface token and sends a
 * transaction through RemoteBrokerBase. Code 1 returns a binder wrapped as IObjectWrapper, and
 * code 2 returns an int.
 */
package gms.client.broker;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteBrokerBase;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class RemoteServiceBroker extends RemoteBrokerBase implements ServiceBroker {
    @Override
    public final IObjectWrapper getService() throws RemoteException {
        Parcel transactParcel;
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        transactParcel = transactParcel(obtain, 1);
        // The binder is read and wrapped before the reply parcel is recycled, because a recycled
        // parcel goes back to a shared pool.
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactParcel.readStrongBinder());
        transactParcel.recycle();
        return asInterface;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel transactParcel;
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        transactParcel = transactParcel(obtain, 2);
        int readInt = transactParcel.readInt();
        transactParcel.recycle();
        return readInt;
    }

    public RemoteServiceBroker(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
