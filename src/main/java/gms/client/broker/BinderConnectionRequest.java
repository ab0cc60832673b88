/*
 * Holds the binder returned for a connection attempt and checks it when ClientHandler calls
 * verify. The binder's interface descriptor must equal the value from OooOOo(). OooOOOO must then
 * turn the binder into a non-null service, and OooOo0O must accept that service. On success the
 * client's OooOOO callback is told; onResult instead passes a result to the dispatcher held in the
 * client's OooOOOO field.
 */
package gms.client.broker;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.OooO0OO_2;
import com.google.android.gms.common.internal.OooO00o_2;

public final class BinderConnectionRequest extends ConnectionRequest {
    public final OooO00o_2 connectionClient;
    public final IBinder remoteBinder;

    public BinderConnectionRequest(OooO00o_2 gmsClient, int i, IBinder iBinder, Bundle bundle) {
        super(gmsClient, i, bundle);
        this.connectionClient = gmsClient;
        this.remoteBinder = iBinder;
    }

    @Override
    public final void onResult(ConnectionResult connectionResult) {
        // Without a dispatcher the result is dropped.
        ResultDispatcher resultDispatcher = this.connectionClient.OooOOOO;
        if (resultDispatcher != null) {
            resultDispatcher.listener.deliver(connectionResult);
        }
        System.currentTimeMillis();
    }

    @Override
    public final boolean verify() {
        ApiCallbackHolder apiCallbackHolder;
        try {
            ActivityChecks.check(this.remoteBinder);
            String interfaceDescriptor = this.remoteBinder.getInterfaceDescriptor();
            if (this.connectionClient.OooOOo().equals(interfaceDescriptor)) {
                IInterface service = this.connectionClient.OooOOOO(this.remoteBinder);
                if (service != null) {
                    // The service is accepted if either call, with 2 or with 3, returns true.
                    if (OooO00o_2.OooOo0O(this.connectionClient, 2, 4, service) || OooO00o_2.OooOo0O(this.connectionClient, 3, 4, service)) {
                        this.connectionClient.OooOOoo = null;
                        apiCallbackHolder = this.connectionClient.OooOOO;
                        if (apiCallbackHolder != null) {
                            ((OooO0OO_2) apiCallbackHolder.callback).OooO0Oo();
                        }
                        return true;
                    }
                }
            }
            return false;
        } catch (RemoteException e) {
            // A RemoteException counts as failure, so ClientHandler reports a result with code 8.
            return false;
        }
    }
}
