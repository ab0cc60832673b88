/*
 * Drives the email-verification, sign-in, sign-up and password-reset flows: each incoming intent
 * starts one repository call through requestWithFlow, and the result is folded into a single
 * SignState. SignState holds one sub-state per flow, and every reducer copies the previous state
 * and replaces only its own flow's sub-state, so a result from one flow leaves the other three as
 * they were. Inside each sendUiState lambda the receiver `this` is the current state, which the
 * reducers take as oldState.
 */
package com.mt.ui.vm

import com.mt.R
import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.domain.bean.SignBean
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.SignIntent
import com.mt.ui.state.ResetPwdUiState
import com.mt.ui.state.SendEmailVerifyUiState
import com.mt.ui.state.SignInUiState
import com.mt.ui.state.SignState
import com.mt.ui.state.SignUpUiState
import com.mt.utils.getString

class SignViewModel(private val api: ApiRepository) : BaseViewModel<SignState, SignIntent>() {

    /**
     * All four flows start at INIT and stay there until their first request ends in Success or
     * Error.
     */
    override suspend fun initUiState(): SignState = SignState(
        sendEmailVerifyUiState = SendEmailVerifyUiState.INIT,
        signInUiState = SignInUiState.INIT,
        signUpUiState = SignUpUiState.INIT,
        resetPwdUiState = ResetPwdUiState.INIT,
    )

    /**
     * This when is a statement with no else branch, so any intent other than these four SignIntent
     * cases matches nothing and is silently ignored.
     */
    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is SignIntent.SendEmailVerify -> {
                // The Boolean result is wrapped as it comes, so a false value still ends up in
                // Success rather than Error.
                requestWithFlow(
                    showLoading = true,
                    loadingMsg = getString(R.string.sending),
                    request = { api.sendEmailVerify(intent.request) },
                    onSuccess = { value -> sendUiState { reduceSendEmailVerifySuccess(value,this) } },
                    onError = { msg -> sendUiState { reduceSendEmailVerifyError(msg,this) } },
                )
            }

            is SignIntent.SignIn -> {
                // The intent is handed to the success reducer as well, so the email that was
                // submitted can be stored next to the returned SignBean.
                requestWithFlow(
                    showLoading = true,
                    loadingMsg = getString(R.string.signing_in),
                    request = { api.signIn(intent.request) },
                    onSuccess = { value -> sendUiState { reduceSignInSuccess(value,intent,this) } },
                    onError = { msg -> sendUiState { reduceSignInError(msg,this) } },
                )
            }

            is SignIntent.SignUp -> {
                requestWithFlow(
                    showLoading = true,
                    loadingMsg = getString(R.string.signing_up),
                    request = { api.signUp(intent.request) },
                    onSuccess = { value -> sendUiState { reduceSignUpSuccess(value,intent,this) } },
                    onError = { msg -> sendUiState { reduceSignUpError(msg,this) } },
                )
            }

            is SignIntent.ResetPwd -> {
                requestWithFlow(
                    showLoading = true,
                    loadingMsg = getString(R.string.resetting),
                    request = { api.resetPwd(intent.request) },
                    onSuccess = { value -> sendUiState { reduceResetPwdSuccess(value,this) } },
                    onError = { msg -> sendUiState { reduceResetPwdError(msg,this) } },
                )
            }
        }
    }

    private fun reduceSendEmailVerifySuccess(
        success: Boolean,
        oldState: SignState
    ): SignState {
        return oldState.copy(
            sendEmailVerifyUiState = SendEmailVerifyUiState.Success(success)
        )
    }

    private fun reduceSendEmailVerifyError(msg: String, oldState: SignState): SignState {
        return oldState.copy(
            sendEmailVerifyUiState = SendEmailVerifyUiState.Error(msg)
        )
    }

    /**
     * The cast holds because this private reducer is called only from the SignIn branch; passing
     * any other intent would throw ClassCastException.
     */
    private fun reduceSignInSuccess(
        signBean: SignBean,
        intent: IUiIntent,
        oldState: SignState
    ): SignState {
        return oldState.copy(
            signInUiState = SignInUiState.Success(signBean, (intent as SignIntent.SignIn).request.email)
        )
    }

    private fun reduceSignInError(msg: String, oldState: SignState): SignState {
        return oldState.copy(
            signInUiState = SignInUiState.Error(msg)
        )
    }


    /**
     * Like reduceSignInSuccess, this casts the intent, which works only because the SignUp branch
     * is its sole caller.
     */
    private fun reduceSignUpSuccess(
        signBean: SignBean,
        intent: IUiIntent,
        oldState: SignState
    ): SignState {
        return oldState.copy(
            signUpUiState = SignUpUiState.Success(
                signBean,
                (intent as SignIntent.SignUp).request.email
            )
        )
    }

    private fun reduceSignUpError(msg: String, oldState: SignState): SignState {
        return oldState.copy(
            signUpUiState = SignUpUiState.Error(msg)
        )
    }

    /**
     * A false result is kept as Success(false), so readers of resetPwdUiState must check the flag
     * and not just the state type.
     */
    private fun reduceResetPwdSuccess(
        success: Boolean,
        oldState: SignState
    ): SignState {
        return oldState.copy(
            resetPwdUiState = ResetPwdUiState.Success(success)
        )
    }

    private fun reduceResetPwdError(msg: String, oldState: SignState): SignState {
        return oldState.copy(
            resetPwdUiState = ResetPwdUiState.Error(msg)
        )
    }
}
