/*
 * Binds a BootViewModel and a case number so a one-argument callback can pass a String, together
 * with that model, to one of two static BootViewModel methods. Both branches return Unit.INSTANCE.
 */
package com.mt.ui.vm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 捕获 BootViewModel 的 lambda 的收口点。 */
public final class BootModelHandler implements Function1 {
    public final BootViewModel model;
    public final int caseIndex;

    public BootModelHandler(BootViewModel model, int caseIndex) {
        this.model = model;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0:
                BootViewModel.applyBaseUrl(model, (String)value);
                return Unit.INSTANCE;
            // Every index other than 0 reaches this branch.
            default:
                BootViewModel.showControlError(model, (String)value);
                return Unit.INSTANCE;
        }
    }
}
