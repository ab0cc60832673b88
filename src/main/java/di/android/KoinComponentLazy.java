/*
 * Supplies Koin scopes for an Android component as a lazily invoked function, with kind choosing
 * the route.
 */
package di.android;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import org.koin.android.scope.ComponentCallbacksExtKt;

public final class KoinComponentLazy implements Function0 {
    public final int kind;
    public final ComponentCallbacks callbacks;

    public KoinComponentLazy(ComponentCallbacks componentCallbacks, int i) {
        this.kind = i;
        this.callbacks = componentCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 creates a new scope for callbacks with a null source on each call; other kinds
        // read the lazy that getOrCreateScope returns.
        switch (this.kind) {
            case 0:
                return ComponentCallbacksExtKt.createScope(this.callbacks, null);
            default:
                return ComponentCallbacksExtKt.getOrCreateScope(this.callbacks).getValue();
        }
    }
}
