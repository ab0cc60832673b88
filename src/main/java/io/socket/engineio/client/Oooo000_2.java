package io.socket.engineio.client;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.WebSocket;

/**
 * Mutable settings holder that the Oooo0_2 constructor copies field by field into a transport;
 * both int fields start at -1.
 */
public class Oooo000_2 {
    public String OooO0O0;
    public String OooO00o;
    public int OooO0o = -1;
    public int OooO0oO = -1;
    public boolean OooO0Oo;
    public HashMap OooO0oo;
    public String OooO0OO;
    public boolean OooO0o0;
    public WebSocket.Factory OooO;
    public Call.Factory OooOO0;
}
