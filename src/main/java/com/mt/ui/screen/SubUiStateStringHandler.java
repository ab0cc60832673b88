/*
 * Holds a MainActivity and a SubUiState. When invoked with a string, it hands all three to one of
 * two SubUiStateCollector commit methods chosen by a construction-time index.
 */
package com.mt.ui.screen;

import com.mt.ui.state.SubUiState;

import kotlin.jvm.functions.Function1;

public final class SubUiStateStringHandler implements Function1 {
    public final int caseIndex;
    public final MainActivity activity;
    public final SubUiState state;

    public SubUiStateStringHandler(MainActivity mainActivity, SubUiState subUiState, int i) {
        this.caseIndex = i;
        this.activity = mainActivity;
        this.state = subUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 selects commitSubWithUrl; every other value selects commitSubDefault, and the
        // result is returned unchanged.
        switch (this.caseIndex) {
            case 0:
                SubUiState subUiState = this.state;
                return SubUiStateCollector.commitSubWithUrl(this.activity, subUiState, (String) obj);
            default:
                SubUiState subUiState2 = this.state;
                return SubUiStateCollector.commitSubDefault(this.activity, subUiState2, (String) obj);
        }
    }
}
