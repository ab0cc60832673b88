/*
 * Callback for sign-up dialogs that needs both the activity and a UI state; two constructors fix
 * which state type is stored, and the id decides how invoke casts it.
 */
package com.mt.ui.screen.sign;

import com.mt.ui.components.TipsDialog;
import com.mt.ui.state.ConfigUiState;
import com.mt.ui.state.SignUpUiState;

import kotlin.jvm.functions.Function1;

public final class SignUpStateTipsFunction implements Function1 {
    public final int switchId;
    public final SignUpActivity activity;
    /**
     * Declared as Object because it holds a SignUpUiState for ids 0 and 1 and a ConfigUiState for
     * id 2.
     */
    public final Object uiState;

    public SignUpStateTipsFunction(SignUpActivity signUpActivity, SignUpUiState signUpUiState, int i) {
        this.switchId = i;
        this.activity = signUpActivity;
        this.uiState = signUpUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                return SignUpUiStateHandler.showSignUpSuccessDialog(this.activity, (SignUpUiState) this.uiState, (TipsDialog) obj);
            case 1:
                return SignUpUiStateHandler.finishWithSignUpResult(this.activity, (SignUpUiState) this.uiState, (TipsDialog) obj);
            default:
                // This branch needs a ConfigUiState in uiState, which the second constructor
                // supplies together with id 2; the first constructor stores a SignUpUiState, so it
                // fits only ids 0 and 1.
                return SignUpConfigStateHandler.showConfigErrorDialog((ConfigUiState) this.uiState, this.activity, (TipsDialog) obj);
        }
    }

    /**
     * Fixes the id at 2, so a ConfigUiState stored here always meets the config error branch.
     */
    public SignUpStateTipsFunction(ConfigUiState configUiState, SignUpActivity signUpActivity) {
        this.switchId = 2;
        this.uiState = configUiState;
        this.activity = signUpActivity;
    }
}
