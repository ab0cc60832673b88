/*
 * Runs the client's connection messages on the given looper, choosing a branch by message.what.
 * Each message carries an attempt number in arg1. A message from an older attempt only has its
 * ConnectionRequest completed, and so do codes 1, 4, 5 and 7 while OooO0Oo() returns false. Codes
 * 3, 4 and 5 report a ConnectionResult to client.OooO, and code 6 passes arg2 to the callback.
 * Codes 1, 2 and 7 carry a ConnectionRequest whose status is checked, reported and then completed.
 */
package gms.client.broker;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.OooO0OO_2;
import com.google.android.gms.common.internal.OooO00o_2;

import handler.HandlerBase;
import transport.StringFormatter;

public final class ClientHandler extends HandlerBase {
    public final OooO00o_2 client;

    public ClientHandler(OooO00o_2 gmsClient, Looper looper) {
        super(looper);
        this.client = gmsClient;
        Looper.getMainLooper();
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages from an earlier connection attempt are only completed.
        if (this.client.OooOo0O.get() != message.arg1) {
            // For stale messages only the codes whose obj is a ConnectionRequest are completed;
            // codes 3 to 6 are ignored.
            int i = message.what;
            if (i == 2 || i == 1 || i == 7) {
                ConnectionRequest connectionRequest = (ConnectionRequest) message.obj;
                connectionRequest.complete();
            }
        } else if ((message.what == 1 || message.what == 7 || message.what == 4 || message.what == 5) && !this.client.OooO0Oo()) {
            ConnectionRequest connectionRequest2 = (ConnectionRequest) message.obj;
            connectionRequest2.complete();
        } else if (message.what == 4) {
            // The status in arg2 is kept on the client, so a later code-5 message reports this
            // same result.
            this.client.OooOOoo = new ConnectionResult(message.arg2);
            if (!this.client.OooOo00) {
                String interfaceName = this.client.OooOOo();
                if (!TextUtils.isEmpty(interfaceName) && !TextUtils.isEmpty(null)) {
                    try {
                        Class.forName(interfaceName);
                        if (!this.client.OooOo00) {
                            this.client.OooOo0o(null, 3);
                            return;
                        }
                    } catch (ClassNotFoundException e) {
                        // Falls through to report the connection failure.
                    }
                }
            }
            OooO00o_2 gmsClient = this.client;
            ConnectionResult connectionResult = gmsClient.OooOOoo;
            // If nothing was stored, code 8 is reported instead, so the listener is never handed
            // null.
            if (connectionResult == null) {
                connectionResult = new ConnectionResult(8);
            }
            gmsClient.OooO.OooO00o(connectionResult);
            System.currentTimeMillis();
        } else if (message.what == 5) {
            OooO00o_2 gmsClient = this.client;
            ConnectionResult connectionResult2 = gmsClient.OooOOoo;
            if (connectionResult2 == null) {
                connectionResult2 = new ConnectionResult(8);
            }
            gmsClient.OooO.OooO00o(connectionResult2);
            System.currentTimeMillis();
        } else if (message.what == 3) {
            Object obj = message.obj;
            // A non-PendingIntent obj is dropped so the cast below cannot fail; for example, arg2
            // = 4 with a String obj gives ConnectionResult(4, null).
            if (!(obj instanceof PendingIntent)) {
                obj = null;
            }
            ConnectionResult connectionResult3 = new ConnectionResult(message.arg2, (PendingIntent) obj);
            this.client.OooO.OooO00o(connectionResult3);
            System.currentTimeMillis();
        } else if (message.what == 6) {
            this.client.OooOo0o(null, 5);
            ApiCallbackHolder apiCallbackHolder = this.client.OooOOO;
            if (apiCallbackHolder != null) {
                int i2 = message.arg2;
                ((OooO0OO_2) apiCallbackHolder.callback).OooO0OO(i2);
            }
            System.currentTimeMillis();
            OooO00o_2.OooOo0O(this.client, 5, 1, null);
        } else if (message.what != 2 || this.client.OooO0oO()) {
            int i3 = message.what;
            if (i3 == 2 || i3 == 1 || i3 == 7) {
                Boolean bool;
                ConnectionRequest connectionRequest3 = (ConnectionRequest) message.obj;
                // connected is read under the request's own lock, the same lock used below to set
                // completed.
                synchronized (connectionRequest3) {
                    bool = connectionRequest3.connected;
                    if (connectionRequest3.completed) {
                        connectionRequest3.toString();
                    }
                }
                // A null connected skips reporting, but the request is still marked completed and
                // completed below.
                if (bool != null) {
                    OooO00o_2 requestClient = connectionRequest3.client;
                    int i4 = connectionRequest3.statusCode;
                    // Status 0 defers to the subclass's verify; only a false return leads to
                    // OooOo0o(null, 1) and a code-8 result.
                    if (i4 == 0) {
                        if (!connectionRequest3.verify()) {
                            requestClient.OooOo0o(null, 1);
                            connectionRequest3.onResult(new ConnectionResult(8, null));
                        }
                    } else {
                        requestClient.OooOo0o(null, 1);
                        ConnectionResult connectionResult3;
                        PendingIntent pendingIntent;
                        // Any other status is passed on with the PendingIntent stored under
                        // "pendingIntent" in extras, or null when there are no extras; for
                        // example, status 4 with no extras yields ConnectionResult(4, null).
                        if (connectionRequest3.extras != null) {
                            pendingIntent = (PendingIntent) connectionRequest3.extras.getParcelable("pendingIntent");
                        } else {
                            pendingIntent = null;
                        }
                        connectionResult3 = new ConnectionResult(i4, pendingIntent);
                        connectionRequest3.onResult(connectionResult3);
                    }
                }
                synchronized (connectionRequest3) {
                    connectionRequest3.completed = true;
                }
                connectionRequest3.complete();
                return;
            }
            // Codes other than 1 to 7 end here and are logged with a stack trace; nothing is
            // completed.
            Log.wtf("GmsClient", StringFormatter.format(message.what, "Don't know how to handle message: "), new Exception());
        } else {
            // Code 2 while OooO0oO() returns false: the request is completed without being checked
            // or reported.
            ConnectionRequest connectionRequest4 = (ConnectionRequest) message.obj;
            connectionRequest4.complete();
        }
    }
}
