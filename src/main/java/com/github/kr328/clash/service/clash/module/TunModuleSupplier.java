/*
 * Takes no input, holds no state, and returns whatever TunModule.createLazyValue() gives on each
 * invoke.
 */
package com.github.kr328.clash.service.clash.module;

import kotlin.jvm.functions.Function0;

public final class TunModuleSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return TunModule.createLazyValue();
    }
}
