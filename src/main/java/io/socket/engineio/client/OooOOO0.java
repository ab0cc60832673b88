/*
 * Runs when a probe transport opens, unless the shared abort flag is already set. It logs the
 * event, queues a ping packet with data "probe" onto the event thread for the first transport, and
 * then registers a packet listener on that same transport. Its state is read through element zero
 * of arrays passed in, so the creator can change it after construction.
 */
package io.socket.engineio.client;

import com.google.common.util.concurrent.o0Oo0oo_2;

import java.util.logging.Level;
import java.util.logging.Logger;

import listener.Listener;
import packet.Packet;
import thread.EventThread;

/**
 * Runs when a probe transport has opened: sends a ping probe over it and listens for its packets.
 */
public final class OooOOO0 implements Listener {
    public final boolean[] OooO00o;
    public final String OooO0O0;
    public final Oooo0_2[] OooO0OO;
    public final OooOo00_2 OooO0Oo;
    public final Runnable[] OooO0o0;

    public OooOOO0(boolean[] aborted, String probeName, Oooo0_2[] transports, OooOo00_2 engine, Runnable[] cleanups) {
        this.OooO00o = aborted;
        this.OooO0O0 = probeName;
        this.OooO0OO = transports;
        this.OooO0Oo = engine;
        this.OooO0o0 = cleanups;
    }

    @Override
    public final void call(Object... objects) {
        // The flag is read at call time, not at construction, so an abort set after this listener
        // is registered still stops the probe.
        if (OooO00o[0]) return;
        Logger logger = OooOo00_2.OooOoo0;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("probe transport '" + OooO0O0 + "' opened");
        }
        var ping = new Packet("ping", "probe");
        var transports = OooO0OO;
        var transport = transports[0];
        Packet[] packets = {ping};
        EventThread.exec(new o0Oo0oo_2(transport, 7, packets, false));
        transport.on("packet", new OooO0O0_2(this, 2));
    }
}
