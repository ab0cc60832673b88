/*
 * A connection request that reports results straight to the owning client's OooO. Its verify
 * reports ConnectionResult.OooO0o0 and returns true, so ClientHandler treats a status-0 message as
 * accepted.
 */
package gms.client.broker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.OooO00o_2;

public final class ErrorConnectionRequest extends ConnectionRequest {
    public final OooO00o_2 ownerClient;

    public ErrorConnectionRequest(OooO00o_2 gmsClient, int i) {
        super(gmsClient, i, null);
        this.ownerClient = gmsClient;
    }

    @Override
    public final void onResult(ConnectionResult connectionResult) {
        this.ownerClient.OooO.OooO00o(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean verify() {
        this.ownerClient.OooO.OooO00o(ConnectionResult.OooO0o0);
        return true;
    }
}
