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
        // Index 0 calls lambda30 and any other index calls lambda29, so an unknown index silently
        // gets lambda29.
        switch (this.caseIndex) {
            case 0:
                return MainActivity.configure$lambda30(this.activity);
            default:
                return MainActivity.configure$lambda29(this.activity);
        }
    }
}
