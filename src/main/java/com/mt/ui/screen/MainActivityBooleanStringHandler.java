/*
 * Binds a MainActivity and a boolean so that a later string argument completes a call to
 * MainActivity.commitBaseSub with all three values.
 */
package com.mt.ui.screen;

import kotlin.jvm.functions.Function1;

public final class MainActivityBooleanStringHandler implements Function1 {
    public final MainActivity activity;
    public final boolean flag;

    public MainActivityBooleanStringHandler(boolean z, MainActivity mainActivity) {
        this.activity = mainActivity;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = this.flag;
        MainActivity mainActivity = this.activity;
        return MainActivity.commitBaseSub(mainActivity, z, (String) obj);
    }
}
