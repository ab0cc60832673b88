/*
 * Binder proxy that passes the binder, descriptor and int unchanged to RemoteBrokerBase.
 */
package telemetry;

import android.os.IBinder;

import ipc.RemoteBrokerBase;

public final class TelemetryServiceProxy extends RemoteBrokerBase {

    public TelemetryServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
