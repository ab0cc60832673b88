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

    override suspend fun initUiState(): SignState = SignState(
        sendEmailVerify = SendEmailVerifyUiState.INIT,
        signIn = SignInUiState.INIT,
        signUp = SignUpUiState.INIT,
        resetPwd = ResetPwdUiState.INIT,
    )

    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is SignIntent.SendEmailVerify -> {
                requestWithFlow(
                    isLoadingVisible = true,
                    loadingMsg = getString(R.string.sending),
                    requestBlock = { api.sendEmailVerify(intent.request) },
                    successBlock = { sendUiState { reduceSendEmailVerifySuccess(it,this) } },
                    errorBlock = { sendUiState { reduceSendEmailVerifyError(it,this) } },
                )
            }

            is SignIntent.SignIn -> {
                requestWithFlow(
                    isLoadingVisible = true,
                    loadingMsg = getString(R.string.signing_in),
                    requestBlock = { api.signIn(intent.request) },
                    successBlock = { sendUiState { reduceSignInSuccess(it,intent,this) } },
                    errorBlock = { sendUiState { reduceSignInError(it,this) } },
                )
            }

            is SignIntent.SignUp -> {
                requestWithFlow(
                    isLoadingVisible = true,
                    loadingMsg = getString(R.string.signing_up),
                    requestBlock = { api.signUp(intent.request) },
                    successBlock = { sendUiState { reduceSignUpSuccess(it,intent,this) } },
                    errorBlock = { sendUiState { reduceSignUpError(it,this) } },
                )
            }

            is SignIntent.ResetPwd -> {
                requestWithFlow(
                    isLoadingVisible = true,
                    loadingMsg = getString(R.string.resetting),
                    requestBlock = { api.resetPwd(intent.request) },
                    successBlock = { sendUiState { reduceResetPwdSuccess(it,this) } },
                    errorBlock = { sendUiState { reduceResetPwdError(it,this) } },
                )
            }
        }
    }

    private fun reduceSendEmailVerifySuccess(
        success: Boolean,
        oldState: SignState
    ): SignState {
        return oldState.copy(
            sendEmailVerify = SendEmailVerifyUiState.Success(success)
        )
    }

    private fun reduceSendEmailVerifyError(msg: String, oldState: SignState): SignState {
        return oldState.copy(
            sendEmailVerify = SendEmailVerifyUiState.Error(msg)
        )
    }

    private fun reduceSignInSuccess(
        signBean: SignBean,
        intent: IUiIntent,
        oldState: SignState
    ): SignState {
        return oldState.copy(
            signIn = SignInUiState.Success(signBean, (intent as SignIntent.SignIn).request.email)
        )
    }

    private fun reduceSignInError(msg: String, oldState: SignState): SignState {
        return oldState.copy(
            signIn = SignInUiState.Error(msg)
        )
    }


    private fun reduceSignUpSuccess(
        signBean: SignBean,
        intent: IUiIntent,
        oldState: SignState
    ): SignState {
        return oldState.copy(
            signUp = SignUpUiState.Success(
                signBean,
                (intent as SignIntent.SignUp).request.email
            )
        )
    }

    private fun reduceSignUpError(msg: String, oldState: SignState): SignState {
        return oldState.copy(
            signUp = SignUpUiState.Error(msg)
        )
    }

    private fun reduceResetPwdSuccess(
        success: Boolean,
        oldState: SignState
    ): SignState {
        return oldState.copy(
            resetPwd = ResetPwdUiState.Success(success)
        )
    }

    private fun reduceResetPwdError(msg: String, oldState: SignState): SignState {
        return oldState.copy(
            resetPwd = ResetPwdUiState.Error(msg)
        )
    }
}
