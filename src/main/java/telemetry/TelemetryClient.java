/*
 * Client for a remote telemetry service built on the OooO00o_2 base class. The constructor
 * forwards the context, looper, settings and both connection holders together with a fixed 270.
 * The overrides supply the service descriptor, the start action, the feature list and the
 * binder-to-proxy conversion. The ClientOptions are only stored here and checked for null.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.OooO00o_2;
import com.google.firebase.messaging.o00Ooo_2;

import binder.ServiceFeatures;
import client.ClientOptions;
import app.connection.ConnectionHolder;

public final class TelemetryClient extends OooO00o_2 {
    public final ClientOptions clientSettings;

    public TelemetryClient(Context context, Looper looper, o00Ooo_2 settings, ClientOptions options, ConnectionHolder connectionHolder, ConnectionHolder connectionHolder2) {
        super(context, looper, 270, settings, connectionHolder, connectionHolder2);
        this.clientSettings = options;
    }

    @Override
    public final int OooO() {
        return 203400000;
    }

    @Override
    public final IInterface OooOOOO(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns the in-process implementation when one exists. Otherwise the
        // raw binder is wrapped in a new proxy with the same descriptor and 0.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Feature[] OooOOOo() {
        return ServiceFeatures.FEATURES;
    }

    @Override
    public final String OooOOo() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final Bundle OooOOo0() {
        // getClass() throws NullPointerException when clientSettings is null. The Bundle returned
        // is always empty.
        this.clientSettings.getClass();
        return new Bundle();
    }

    @Override
    public final String OooOOoo() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean OooOo00() {
        return true;
    }
}
