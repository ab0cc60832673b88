/*
 * Zero-argument callback that runs one SignInActivity handler on the captured activity and returns
 * its result: id 0 runs the sign-up handler, and every other id runs the forgotten-password
 * handler.
 */
package com.mt.ui.screen.sign;

import kotlin.jvm.functions.Function0;

public final class SignInThunk implements Function0 {
    public final int switchId;
    public final SignInActivity activity;

    public SignInThunk(SignInActivity signInActivity, int i) {
        this.switchId = i;
        this.activity = signInActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                return SignInActivity.onSignUpClick(this.activity);
            default:
                return SignInActivity.onForgotPwdClick(this.activity);
        }
    }
}
