/*
 * Resolves one dependency from the global Koin container by class, qualifier and a third function,
 * and waits to do the lookup until invoke runs.
 */
package di.inject;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

public final class KoinInjectLazy implements Function0 {
    public final int kind;
    public final Class clazz;
    public final Qualifier qualifier;
    public final Function0 defaultProvider;

    public KoinInjectLazy(Class cls, Qualifier qualifier, Function0 function0, int i) {
        this.kind = i;
        this.clazz = cls;
        this.qualifier = qualifier;
        this.defaultProvider = function0;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses get, which fails when no definition matches; any other kind uses getOrNull,
        // which returns null in that case. Both pass the function field on unchanged.
        switch (this.kind) {
            case 0:
                Qualifier qualifier = this.qualifier;
                Function0 function0 = this.defaultProvider;
                return KoinJavaComponent.get(this.clazz, qualifier, function0);
            default:
                Qualifier qualifier2 = this.qualifier;
                Function0 function02 = this.defaultProvider;
                return KoinJavaComponent.getOrNull(this.clazz, qualifier2, function02);
        }
    }
}
