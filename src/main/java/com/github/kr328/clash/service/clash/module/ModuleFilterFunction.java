/*
 * Acts as a one-argument Kotlin function that passes an IntentFilter to the filter-setup method of
 * the module picked by an index fixed at construction and returns that method's result. Indices 0
 * and 1 both use DynamicNotificationModule$run$2 through different methods. Index 7 and every
 * value outside 0 to 6 reach TimeZoneModule. An argument that is not an IntentFilter fails the
 * cast with ClassCastException.
 */
package com.github.kr328.clash.service.clash.module;

import android.content.IntentFilter;

import kotlin.jvm.functions.Function1;

public final class ModuleFilterFunction implements Function1 {
    public final int index;

    public ModuleFilterFunction(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return DynamicNotificationModule$run$2.configureFilter((IntentFilter) obj);
            case 1:
                return DynamicNotificationModule$run$2.configureExtraFilter((IntentFilter) obj);
            case 2:
                return AppListCacheModule.configureFilter((IntentFilter) obj);
            case 3:
                return CloseModule.configureFilter((IntentFilter) obj);
            case 4:
                return ConfigurationModule.configureFilter((IntentFilter) obj);
            case 5:
                return StaticNotificationModule.configureFilter((IntentFilter) obj);
            case 6:
                return SuspendModule.configureFilter((IntentFilter) obj);
            default:
                return TimeZoneModule.configureFilter((IntentFilter) obj);
        }
    }
}
