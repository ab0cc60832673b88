/*
 * Serves as one stateless Function2 for twenty two-argument callbacks chosen by the index given at
 * construction: a branch that returns Unit, coroutine-context and ConcurrentWeakMap helpers, and
 * AppModuleKt and KoinApplicationExtKt methods that take a Scope and a ParametersHolder. Nothing
 * is captured, so instances differ only in caseIndex. Arguments are cast inside each branch, so
 * callers must pass the types the chosen index expects, or invoke throws ClassCastException.
 */
package com.mt.ui.screen.node;

import com.mt.di.AppModuleKt;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;
import kotlinx.coroutines.flow.internal.SafeCollector;

import org.koin.androidx.fragment.koin.KoinApplicationExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NodeFunction2 implements Function2 {
    public final int caseIndex;

    public NodeFunction2(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Index 0 ignores both arguments, so any values, null included, are accepted and
                // Unit.INSTANCE is returned.
                return kotlin.Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                return CombinedContext.OooO0O0(str2, element);
            case 2:
                return CoroutineContext.DefaultImpls.OooO00o((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            case 3:
                return CoroutineContextKt.OooO0OO((Boolean) obj, (CoroutineContext.Element) obj2);
            case 4:
                return CoroutineContextKt.OooO0O0((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            case 5:
                // Indexes 5 and 6 pass both arguments uncast, so values of any type reach
                // ConcurrentWeakMap.
                return ConcurrentWeakMap.OooO00o(obj, obj2);
            case 6:
                return ConcurrentWeakMap.OooO0O0(obj, obj2);
            case 7:
                Integer num = (Integer) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                return SafeCollector.OooO00o(num, element2);
            case 8:
                // Indexes 8 to 18 each pass the Scope and ParametersHolder straight to one
                // AppModuleKt provide method and return its result unchanged.
                return AppModuleKt.provideControlRepository((Scope) obj, (ParametersHolder) obj2);
            case 9:
                return AppModuleKt.provideInviteViewModel((Scope) obj, (ParametersHolder) obj2);
            case 10:
                return AppModuleKt.provideApiRepository((Scope) obj, (ParametersHolder) obj2);
            case 11:
                return AppModuleKt.provideBootViewModel((Scope) obj, (ParametersHolder) obj2);
            case 12:
                return AppModuleKt.provideConfigViewModel((Scope) obj, (ParametersHolder) obj2);
            case 13:
                return AppModuleKt.provideSignViewModel((Scope) obj, (ParametersHolder) obj2);
            case 14:
                return AppModuleKt.provideUserViewModel((Scope) obj, (ParametersHolder) obj2);
            case 15:
                return AppModuleKt.provideNoticeViewModel((Scope) obj, (ParametersHolder) obj2);
            case 16:
                return AppModuleKt.provideShopViewModel((Scope) obj, (ParametersHolder) obj2);
            case 17:
                return AppModuleKt.provideOrderViewModel((Scope) obj, (ParametersHolder) obj2);
            case 18:
                return AppModuleKt.provideTicketViewModel((Scope) obj, (ParametersHolder) obj2);
            default:
                // Every index outside 0 to 18, negatives included, lands here and expects the same
                // Scope and ParametersHolder pair.
                return KoinApplicationExtKt.OooO0O0((Scope) obj, (ParametersHolder) obj2);
        }
    }
}
