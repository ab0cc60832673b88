/*
 * One-argument callback for the reset password screen: ids 0 and 1 receive a TipsDialog and
 * forward it with the activity to ResetPwdStateCollector, while other ids receive a countdown
 * value.
 */
package com.mt.ui.screen.sign;

import com.mt.ui.components.TipsDialog;

import kotlin.jvm.functions.Function1;

public final class ResetPwdTipsFunction implements Function1 {
    public final int switchId;
    public final ResetPwdActivity activity;

    public ResetPwdTipsFunction(ResetPwdActivity resetPwdActivity, int i) {
        this.switchId = i;
        this.activity = resetPwdActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                return ResetPwdStateCollector.finishActivity(this.activity, (TipsDialog) obj);
            case 1:
                return ResetPwdStateCollector.showResetSuccessDialog(this.activity, (TipsDialog) obj);
            default:
                // The argument is unboxed from Integer, so a null value throws
                // NullPointerException before onCountdownTick is reached.
                return ResetPwdActivity.onCountdownTick(this.activity, ((Integer) obj).intValue());
        }
    }
}
