/*
 * Bundles five two-argument callbacks from different classes into one Function2 class. The
 * construction-time index selects which static method runs, and target supplies that method's
 * first argument, whose expected type depends on the index. A target of the wrong type for its
 * index fails with ClassCastException only when invoke runs, not at construction.
 */
package com.mt.ui.screen.node;

import android.app.Application;
import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;
import kotlinx.coroutines.future.FutureKt;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NodeActivityFunction2 implements Function2 {
    public final int caseIndex;
    /**
     * Typed as Object because it holds a NodeActivity, SafeCollector, CompletableDeferred,
     * Application or Context depending on caseIndex.
     */
    public final Object target;

    public NodeActivityFunction2(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Object instance = this.target;
                return NodeActivity.chooseDone$lambda2((NodeActivity) instance, (String) obj, (String) obj2);
            case 1:
                SafeCollector safeCollector = (SafeCollector) this.target;
                Integer count = (Integer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                return SafeCollector_commonKt.OooO00o(safeCollector, count, element);
            case 2:
                CompletableDeferred completableDeferred = (CompletableDeferred) this.target;
                return FutureKt.OooO0OO(completableDeferred, obj, (Throwable) obj2);
            case 3:
                // Index 3 and the default branch both call into KoinExtKt, differing in the target
                // type and the method used.
                return KoinExtKt.OooO00o((Application) this.target, (Scope) obj, (ParametersHolder) obj2);
            default:
                return KoinExtKt.OooO0O0((Context) this.target, (Scope) obj, (ParametersHolder) obj2);
        }
    }
}
