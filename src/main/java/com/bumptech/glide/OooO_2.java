/*
 * Holds the collaborators shared by image loads: an engine, helpers, a list, a map, a memory
 * cache, a request factory and the request tracker, wrapped in o00oO0o_2. It binds only to the
 * application context, so it does not retain whatever context was passed in. Default request
 * options are built lazily on first request and then cached. A static default for transition
 * options is set up once when the class loads.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.o00oO0o_2;
import com.bumptech.glide.load.engine.o0ooOOo;

import engine.LoadEngine;

import factory.RequestFactory;

import options.DefaultOptions;

import gms.client.broker.DefaultHelper;

import tracking.RequestTracker;

import java.util.List;

public final class OooO_2 extends ContextWrapper {
    static {
        // Builds the shared static transition-options default once, with its OooO00o set to
        // DefaultOptions.DEFAULT.
        OooO00o_2 transitionOptions = new OooO00o_2();
        transitionOptions.OooO00o = DefaultOptions.DEFAULT;
        OooOO0O = transitionOptions;
    }

    public OooO_2(Context context, LoadEngine engine, RequestTracker tracker, DefaultHelper defaultHelper, com.google.firebase.heartbeatinfo.OooO_2 heartbeat, ArrayMap arrayMap, List list, o0ooOOo memoryCache, RequestFactory requestFactory) {
        // Using the application context means a passed-in Activity is not kept alive by this
        // object.
        super(context.getApplicationContext());
        this.OooO00o = engine;
        this.OooO0OO = defaultHelper;
        this.OooO0Oo = heartbeat;
        this.OooO0o0 = list;
        this.OooO0o = arrayMap;
        this.OooO0oO = memoryCache;
        this.OooO0oo = requestFactory;
        this.OooO = 4;
        // The tracker is not stored directly; OooO0O0() later reads it back through this wrapper's
        // get().
        this.OooO0O0 = new o00oO0o_2(tracker);
    }

    /**
     * Synchronized, so two concurrent first calls cannot build two instances. The first call
     * creates the options with OooOOO0 set to true, and every later call returns that same cached
     * object.
     */
    public final synchronized com.bumptech.glide.request.OooOO0_2 OooO00o() {
        if (this.OooOO0 == null) {
            // getClass() throws NullPointerException if OooO0Oo is null.
            this.OooO0Oo.getClass();

            com.bumptech.glide.request.OooOO0_2 requestOptions = new com.bumptech.glide.request.OooOO0_2();
            requestOptions.OooOOO0 = true;
            this.OooOO0 = requestOptions;
        }
        return this.OooOO0;
    }

    public final OooOO0_2 OooO0O0() {
        return (OooOO0_2)this.OooO0O0.get();
    }

    public final LoadEngine OooO00o;
    /**
     * Starts as null and is filled only by OooO00o().
     */
    public com.bumptech.glide.request.OooOO0_2 OooOO0;
    public final DefaultHelper OooO0OO;
    public final com.google.firebase.heartbeatinfo.OooO_2 OooO0Oo;
    public final List OooO0o0;
    public final ArrayMap OooO0o;
    public final o0ooOOo OooO0oO;
    public final RequestFactory OooO0oo;
    public final int OooO;
    public final o00oO0o_2 OooO0O0;
    public static final OooO00o_2 OooOO0O;
}
