package com.mt.ui.screen;

import kotlin.jvm.functions.Function0;

public final class MainActivityResultSupplier implements Function0 {
    public final int caseIndex;
    public final MainActivity activity;

    public MainActivityResultSupplier(MainActivity mainActivity, int i) {
        this.caseIndex = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls exitApp and any other index calls newPressHandler, so an unknown index silently
        // gets newPressHandler.
        switch (this.caseIndex) {
            case 0:
                return MainActivity.exitApp(this.activity);
            default:
                return MainActivity.newPressHandler(this.activity);
        }
    }
}
