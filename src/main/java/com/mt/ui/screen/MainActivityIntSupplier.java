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
        // negative index reach lambda24.
        switch (this.caseIndex) {
            case 0:
                return MainActivity.configure$lambda17();
            case 1:
                return MainActivity.configure$lambda18();
            case 2:
                return MainActivity.configure$lambda16();
            case 3:
                return MainActivity.configure$lambda26();
            default:
                return MainActivity.configure$lambda24();
        }
    }
}
