/*
 * Abstract transport built on Emitter. It takes its settings once, in the constructor, from an
 * Oooo000_2 holder, and leaves sending packets to subclasses through three abstract hooks.
 */
package io.socket.engineio.client;

import io.socket.emitter.Emitter;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.WebSocket;
import io.socket.engineio.parser.Packet;

/**
 * Abstract transport class
 */
public abstract class Oooo0_2 extends Emitter {

    public final String OooO;
    public final String OooOO0;
    public final int OooO0oo;
    public final boolean OooO0o;
    public final HashMap OooO0o0;
    public final String OooOO0O;

    /**
     * Ready state is the one non-final setting apart from two flags, so it can change over the
     * transport's life.
     */
    public Transport.ReadyState OooOO0o;
    public boolean OooO0OO;
    public final boolean OooO0oO;
    public String OooO0Oo;
    public final WebSocket.Factory OooOOO0;
    public final Call.Factory OooOOO;

    /**
     * The options are copied, so later changes to the holder's primitive and String fields do not
     * reach this transport, but the HashMap reference is shared.
     */
    public Oooo0_2(Oooo000_2 options) {
        super();
        OooO = options.OooO0O0;
        OooOO0 = options.OooO00o;
        OooO0oo = options.OooO0o;
        OooO0o = options.OooO0Oo;
        OooO0o0 = options.OooO0oo;
        OooOO0O = options.OooO0OO;
        OooO0oO = options.OooO0o0;
        OooOOO0 = options.OooO;
        OooOOO = options.OooOO0;
    }

    public abstract void OooOOo();

    public abstract void OooOOoo();

    public abstract void OooOo00(Packet[] packets);

}
