/*
 * Holds a single DefaultHelper; the shared static instance is built eagerly at class load from a
 * new DefaultHelper and the main thread's Looper.
 */
package com.google.android.gms.common.api;

import android.os.Looper;

import gms.client.broker.DefaultHelper;

public final class OooO0O0_2 {
    public static final OooO0O0_2 OooO0O0 = new OooO0O0_2(new DefaultHelper(), Looper.getMainLooper());
    public final DefaultHelper OooO00o;

    public OooO0O0_2(DefaultHelper defaultHelper, Looper looper) {
        this.OooO00o = defaultHelper;
    }
}
