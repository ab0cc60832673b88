/*
 * Abstract base whose subclasses must register and unregister OooO0o_2 connection-failure
 * listeners, both taking non-null listeners.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class OooO_2 {
    public abstract void registerConnectionFailedListener(@NonNull OooO0o_2 listener);

    public abstract void unregisterConnectionFailedListener(@NonNull OooO0o_2 listener);

    static {
        Collections.newSetFromMap(new WeakHashMap());
    }
}
