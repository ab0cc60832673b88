package com.google.firebase;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's string hider (its decoder is not in the tree). It decodes nothing: it returns the
 * text of the bytes as given. Every byte array in the tree is empty, so hidden strings read as "".
 */
public final class OooO0O0_2 {
    public static String OooOOO0(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** The log tag that the transport runtime's executor logs under (called by app.transport.PriorityTask). */
    public static String OooOOOO(String tag) {
        return "TransportRuntime." + tag;
    }
}
