/*
 * Binds a ResetPwdActivity to one of its click handlers so the pair can be passed as a no-argument
 * callback; invoke returns whatever the chosen handler returns.
 */
package com.mt.ui.screen.sign;

import kotlin.jvm.functions.Function0;

public final class ResetPwdThunk implements Function0 {
    public final int switchId;
    public final ResetPwdActivity activity;

    public ResetPwdThunk(ResetPwdActivity resetPwdActivity, int i) {
        this.switchId = i;
        this.activity = resetPwdActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                return ResetPwdActivity.onSendCodeClick(this.activity);
            case 1:
                return ResetPwdActivity.onResetClick(this.activity);
            // Ids other than 0 and 1 all reach the back handler.
            default:
                return ResetPwdActivity.onBackClick(this.activity);
        }
    }
}
