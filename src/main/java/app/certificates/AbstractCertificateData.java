/*
 * Wraps certificate bytes as a binder object that answers two transaction codes, returning either
 * the wrapped bytes or a hash of the 25 bytes passed to the constructor. Subclasses supply the
 * full array through getCertificateBytes, which getService and equals read. Equality needs
 * matching hashes and equal unwrapped bytes.
 */
package app.certificates;

import android.os.Parcel;
import android.os.RemoteException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import binder.BinderStub;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import gms.client.broker.ServiceBroker;

public abstract class AbstractCertificateData extends BinderStub implements ServiceBroker {
    public static final int DEFAULT_VALUE;
    public final int hash;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractCertificateData(byte[] certBytes) {
        super("com.google.android.gms.common.internal.ICertData");
        // Exactly 25 bytes are required and any other length throws, so the stored hash always
        // covers 25 bytes.
        if (certBytes.length != 25) {
            throw new IllegalArgumentException();
        }
        hash = Arrays.hashCode(certBytes);
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final int getVersion() {
        // Returns the constructor-time hash, which equals compares first as a cheap filter before
        // fetching any bytes.
        return hash;
    }

    public static byte[] toIso88591Bytes(String string) {
        try {
            // ISO-8859-1 maps each char to one byte, for example "é" becomes 0xE9, and Java always
            // supports this charset.
            return string.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }


    @Override
    public final IObjectWrapper getService() {
        final byte[] certificateBytes = getCertificateBytes();
        IObjectWrapper stub;
        stub = ObjectWrapper.wrap(certificateBytes);
        return stub;
    }



    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        // Code 1 replies with the wrapped certificate bytes as a binder and code 2 with the hash.
        // Returning false for any other code reports the transaction as unhandled.
        switch (code) {
            case 1:
                final IObjectWrapper service = getService();
                out.writeNoException();
                out.writeStrongBinder(service.asBinder());
                break;
            case 2:
                out.writeNoException();
                out.writeInt(hash);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ServiceBroker)) {
            return false;
        }
        try {
            final ServiceBroker other = (ServiceBroker) obj;
            if (other.getVersion() != hash) {
                return false;
            }
            final IObjectWrapper otherWrapper = other.getService();
            if (otherWrapper == null) {
                return false;
            }

            final byte[] otherBytes = (byte[]) ObjectWrapper.unwrap(otherWrapper);

            return Arrays.equals(getCertificateBytes(), otherBytes);
        } catch (RemoteException remoteException) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
