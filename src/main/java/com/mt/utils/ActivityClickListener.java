/*
 * Forwards a view click to ActivityBarKt.handleLeftClick, passing the stored callback and activity
 * together with the clicked view.
 */
package com.mt.utils;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Function0 function;

    public ActivityClickListener(Activity activity, Function0 function) {
        this.function = function;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityBarKt.handleLeftClick(function, activity, view);
    }
}
