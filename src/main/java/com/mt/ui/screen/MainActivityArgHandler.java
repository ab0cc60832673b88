/*
 * Adapts one single-argument Kotlin function to six static MainActivity and SubUiStateCollector
 * callbacks, choosing by an index given at construction and casting the argument to the type that
 * callback takes.
 */
package com.mt.ui.screen;

import android.view.LayoutInflater;

import com.mt.ui.state.ConfigState;
import com.mt.ui.state.UserState;

import kotlin.jvm.functions.Function1;

public final class MainActivityArgHandler implements Function1 {
    public final int caseIndex;

    public MainActivityArgHandler(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of the wrong type for the chosen index throws ClassCastException; index 5
        // and any value above it or below 0 reach handleConfigState.
        switch (this.caseIndex) {
            case 0:
                return SubUiStateCollector.validateResponse((String) obj);
            case 1:
                return MainActivity.handleInteger((Integer) obj);
            case 2:
                return MainActivity.inflateBinding((LayoutInflater) obj);
            case 3:
                return MainActivity.handleString((String) obj);
            case 4:
                return MainActivity.handleUserState((UserState) obj);
            default:
                return MainActivity.handleConfigState((ConfigState) obj);
        }
    }
}
