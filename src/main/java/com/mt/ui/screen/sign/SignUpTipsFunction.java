/*
 * One-argument callback for the sign-up screen: ids 0 to 2 take a TipsDialog and route it to the
 * state or config handlers, and all remaining ids take a countdown value.
 */
package com.mt.ui.screen.sign;

import com.mt.ui.components.TipsDialog;

import kotlin.jvm.functions.Function1;

public final class SignUpTipsFunction implements Function1 {
    public final int switchId;
    public final SignUpActivity activity;

    public SignUpTipsFunction(SignUpActivity signUpActivity, int i) {
        this.switchId = i;
        this.activity = signUpActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                return SignUpUiStateHandler.goBackFromSignUp(this.activity, (TipsDialog) obj);
            case 1:
                return SignUpConfigStateHandler.retryConfigLoad(this.activity, (TipsDialog) obj);
            case 2:
                return SignUpConfigStateHandler.goBackFromConfigError(this.activity, (TipsDialog) obj);
            default:
                // The Integer is unboxed here, so this branch needs a non-null boxed value; for
                // example, id 3 invoked with 5 passes 5 to onCountdownTick.
                return SignUpActivity.onCountdownTick(this.activity, ((Integer) obj).intValue());
        }
    }
}
