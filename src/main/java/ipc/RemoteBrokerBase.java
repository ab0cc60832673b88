/*
 * Wraps a remote Binder with its interface descriptor and runs one transaction per call. The
 * call's code and a filled request Parcel go in, and the reply comes out already checked for an
 * exception written by the remote side. On success the caller owns the reply.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the Binder proxies: sends one call to the remote object and hands back its reply.
 */
public class RemoteBrokerBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteBrokerBase(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Recycles the request; the caller recycles the reply.
     */
    public final Parcel transactParcel(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply, before any result
            // is read.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            // On failure the reply never reaches the caller, so it is recycled here. The request
            // is recycled in finally on both paths.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
