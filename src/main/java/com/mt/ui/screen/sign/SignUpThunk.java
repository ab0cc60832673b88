/*
 * Binds a SignUpActivity to its send-code, sign-up or back handler so the pair can act as a
 * no-argument callback; invoke returns the handler's result.
 */
package com.mt.ui.screen.sign;

import kotlin.jvm.functions.Function0;

public final class SignUpThunk implements Function0 {
    public final int switchId;
    public final SignUpActivity activity;

    public SignUpThunk(SignUpActivity signUpActivity, int i) {
        this.switchId = i;
        this.activity = signUpActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                return SignUpActivity.onSendCodeClick(this.activity);
            case 1:
                return SignUpActivity.onSignUpClick(this.activity);
            // Every id other than 0 and 1 reaches the back handler.
            default:
                return SignUpActivity.onBackClick(this.activity);
        }
    }
}
