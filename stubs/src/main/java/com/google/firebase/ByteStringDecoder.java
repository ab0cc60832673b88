package com.google.firebase;

/** Stand-in for the string hider under its other name; like OooO0O0_2 it decodes nothing. */
public final class ByteStringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return OooO0O0_2.OooOOO0(data, key);
    }
}
