/*
 * Captures a MainActivity, a boolean and a fixed string, then on each invocation passes them with
 * the incoming string to MainActivity.commitUrlSub.
 */
package com.mt.ui.screen;

import kotlin.jvm.functions.Function1;

public final class MainActivityStringHandler implements Function1 {
    public final MainActivity activity;
    public final String text;
    public final boolean flag;

    public MainActivityStringHandler(MainActivity mainActivity, boolean z, String str) {
        this.activity = mainActivity;
        this.text = str;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = this.flag;
        String str = (String) obj;
        String t = this.text;
        MainActivity mainActivity = this.activity;
        // Argument order differs from the constructor: the stored text comes before the flag, and
        // the invoked string comes last.
        return MainActivity.commitUrlSub(mainActivity, t, z, str);
    }
}
