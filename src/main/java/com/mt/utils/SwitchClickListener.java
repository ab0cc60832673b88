/*
 * Sends a view click to one of two handlers, chosen by a kind code fixed at construction. Both
 * handlers receive the stored callback and the clicked view.
 */
package com.mt.utils;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    public SwitchClickListener(int kind, Function0 function) {
        this.kind = kind;
        this.callback = function;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the right-click handler, and any other value, negative ones included,
        // goes to the generic click action.
        switch (kind) {
            case 0:
                ActivityBarKt.invokeRightClick(callback, view);
                return;
            default:
                ExtKtKt.invokeClickAction(callback, view);
                return;
        }
    }
}
