package telemetry;

import android.os.IBinder;

import binder.BaseProxy;

/**
 * Binder proxy for the client telemetry service; all transaction handling comes from BaseProxy.
 */
public final class TelemetryServiceProxy extends BaseProxy {

    public TelemetryServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
