package com.mt.ui.screen;

import kotlin.jvm.functions.Function0;

public final class MainActivityIntSupplier implements Function0 {
    public final int caseIndex;

    public MainActivityIntSupplier(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 3 map to fixed lambdas that do not follow index order; 4 and any higher or
        // negative index reach newDialogQueue.
        switch (this.caseIndex) {
            case 0:
                return MainActivity.readSignalBest();
            case 1:
                return MainActivity.readSignalGood();
            case 2:
                return MainActivity.readNodeDelayShow();
            case 3:
                return MainActivity.readNoticeList();
            default:
                return MainActivity.newDialogQueue();
        }
    }
}
