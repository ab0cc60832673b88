/*
 * Routes incoming Binder calls: onTransact passes system codes to Binder, rejects callers whose
 * interface token differs from the attached descriptor, then hands the rest to
 * dispatchTransaction, which subclasses override.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the local Binder objects (stubs): answers the calls made to one interface descriptor.
 */
public class BinderStub extends Binder implements IInterface {
    public BinderStub() {
    }

    /**
     * Registers this stub under the descriptor, so queryLocalInterface in the same process returns
     * it and onTransact checks tokens against it.
     */
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Handles one call; false for a code this stub does not know.
     */
    public boolean dispatchTransaction(int code, Parcel in, Parcel out) throws RemoteException {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are the system's (ping, dump, interface query).
        if (code > Binder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // A mismatched token throws SecurityException before any argument is read.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply);
    }
}
