/*
 * Resolves a Koin view model on demand, with kind choosing between a scope-based path and a
 * fragment-based path. Each constructor fixes kind, so the casts of owner in invoke only hold if
 * the object was built by the matching constructor.
 */
package di.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

public final class ViewModelLazy implements Function0 {
    public final int kind;
    public final Function0 storeProvider;
    public final Function0 factoryProvider;
    /**
     * Holds a Scope when kind is 0 and a Fragment when kind is 1.
     */
    public final Object owner;
    public final KClass viewModelClass;
    public final String key;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public ViewModelLazy(KClass viewModelClass, Function0 storeProvider, String key, Function0 factoryProvider, Qualifier qualifier, Scope scope, Function0 parameters) {
        this.kind = 0;
        this.viewModelClass = viewModelClass;
        this.storeProvider = storeProvider;
        this.key = key;
        this.factoryProvider = factoryProvider;
        this.qualifier = qualifier;
        this.owner = scope;
        this.parameters = parameters;
    }

    /**
     * Sets kind 1; the providers are kept as functions and passed on in invoke, not called by this
     * class.
     */
    public ViewModelLazy(Function0 function0, Function0 function02, Fragment fragment, KClass kClass, String str, Qualifier qualifier, Function0 function03) {
        this.kind = 1;
        this.storeProvider = function0;
        this.factoryProvider = function02;
        this.owner = fragment;
        this.viewModelClass = kClass;
        this.key = str;
        this.qualifier = qualifier;
        this.parameters = function03;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Scope scope = (Scope) this.owner;
                Function0 function0 = this.parameters;
                // Both providers are called on every invoke, so the store and creation extras are
                // fetched fresh each time. storeProvider must return a ViewModelStore and
                // factoryProvider must return CreationExtras, or the casts throw
                // ClassCastException.
                return GetViewModelKt.resolveViewModel(this.viewModelClass, (ViewModelStore) this.storeProvider.invoke(), this.key, (CreationExtras) this.factoryProvider.invoke(), this.qualifier, scope, function0);
            default:
                Fragment fragment = (Fragment) this.owner;
                Qualifier qualifier = this.qualifier;
                Function0 function02 = this.parameters;
                // Builds a lazy from the fragment and reads its value at once, so each invoke call
                // goes through viewModelForClass again.
                return ViewModelLazyKt.viewModelForClass(fragment, this.viewModelClass, qualifier, this.storeProvider, this.factoryProvider, this.key, function02).getValue();
        }
    }
}
