package com.mt;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the app's native library behind com.mt.Core (its .so files are not in the tree), as a
 * Robolectric shadow: the host leaves Core's System.loadLibrary calls out, and the native methods answer
 * from settings that point at this machine: the Java system properties mt.control.url (the control
 * server's address, e.g. http://127.0.0.1:PORT/) and mt.control.path (its path).
 * Registered in robolectric.properties (shadows, instrumentedPackages).
 */
@Implements(className = "com.mt.Core")
public class ShadowCore {
    private static Context context;

    @Implementation
    protected void init(Context appContext) {
        context = appContext;
    }

    /** No configuration table is kept here: a configuration's value is its name. */
    @Implementation
    protected String queryConfiguration(String name) {
        return name;
    }

    @Implementation
    protected String queryDomain(String configuration) {
        return System.getProperty("mt.control.url", "");
    }

    @Implementation
    protected String queryPath(String configuration) {
        return System.getProperty("mt.control.path", "");
    }
}
