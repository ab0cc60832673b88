/*
 * Wraps an IBinder, a descriptor and an int through RemoteBrokerBase, typed as a ResultCallback,
 * and adds no methods.
 */
package gms.client.broker;

import android.os.IBinder;

import ipc.RemoteBrokerBase;

public final class ServiceBrokerStub extends RemoteBrokerBase implements ResultCallback {
    public ServiceBrokerStub(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
