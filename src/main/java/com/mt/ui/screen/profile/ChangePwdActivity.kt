/*
 * Takes the current password and the new one twice, checks them in submitChange and sends a
 * ChangePwd intent. The screen closes only when the view model answers with a successful result.
 * Each eye toggle flips its flag in the binding and applies the matching transformation to its
 * field.
 */
package com.mt.ui.screen.profile

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.widget.EditText
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.databinding.ActivityChangePwdBinding
import com.mt.domain.request.ChangePwdRequest
import com.mt.ui.intent.UserIntent
import com.mt.ui.state.ChangePwdUiState
import com.mt.ui.state.UserState
import com.mt.ui.vm.UserViewModel
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.onFocusItem
import com.mt.utils.showError
import com.mt.utils.textFocusEnd
import com.mt.utils.toastError
import com.mt.utils.toastSuccess
import com.mt.utils.validateNotEmpty

/** Changes the password: the current one, then the new one twice; the toolbar's right button sends it. */
class ChangePwdActivity : BaseActivity<ActivityChangePwdBinding, ChangePwdActivity.Request>({ inflateBinding(it) }) {

    enum class Request { ToggleCurrentPwdLook, TogglePwdLook, TogglePwdLookAgain }

    // Created on first use without locking, so it must only be used from the main thread.
    internal val mViewModel: UserViewModel by lazy(LazyThreadSafetyMode.NONE, ChangePwdViewModelProvider(this, null, null, null))

    override suspend fun main() {
        binding.setActivity(this)
        applyStatus()
        // The toolbar's right button is the only way to send the change.
        applyToolbar(rightIcon = R.drawable.ic_yes, right = { submitChange(this) })
        binding.slCurrentPwd.onFocusItem(titleTextView = binding.tvCurrentPwd)
        binding.slPwd.onFocusItem(titleTextView = binding.tvPwd)
        binding.slPwdAgain.onFocusItem(titleTextView = binding.tvPwdAgain)

        mViewModel.collectUiStateFlow(this, ::selectPwdUiState) {
            // Any state other than Success is ignored.
            if (it !is ChangePwdUiState.Success) return@collectUiStateFlow
            // A failed change keeps the screen open for another try.
            if (!it.success) return@collectUiStateFlow R.string.change_password_failed.toastError()
            R.string.change_password_success.toastSuccess()
            finish()
        }
        // Loading, errors and expired sessions go to the shared onLoadIntent.
        mViewModel.collectLoadIntentFlow(this) { onLoadIntent(it) }

        for (request in requests) when (request) {
            Request.ToggleCurrentPwdLook -> {
                // The flag is flipped first, and the field then shows its text when the flag is
                // true.
                binding.setCurrentPwdLook(!binding.currentPwdLook)
                binding.etCurrentPwd.showPassword(binding.currentPwdLook)
            }
            Request.TogglePwdLook -> {
                binding.setPwdLook(!binding.pwdLook)
                binding.etPwd.showPassword(binding.pwdLook)
            }
            Request.TogglePwdLookAgain -> {
                binding.setPwdAgainLook(!binding.pwdAgainLook)
                binding.etPwdAgain.showPassword(binding.pwdAgainLook)
            }
        }
    }

    companion object {
        // These return what the Java dispatchers (ProfileItemMapper, ActivityStateSupplier) hand on.
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater): ActivityChangePwdBinding = ActivityChangePwdBinding.inflate(inflater)

        @JvmStatic
        fun selectPwdUiState(state: UserState): ChangePwdUiState = state.changePwdUiState

        /** Every field filled and the new password typed the same twice, then the change is sent. */
        @JvmStatic
        fun submitChange(activity: ChangePwdActivity): Any = with(activity.binding) {
            // The fields are checked in screen order and the check stops at the first empty one,
            // so only one error shows at a time. The result is Any because the branches return
            // Unit, the error call's result or the send's result.
            if (!etCurrentPwd.validateNotEmpty(activity.getString(R.string.input_current_password_tips))) return Unit
            if (!etPwd.validateNotEmpty(activity.getString(R.string.input_new_password_tips))) return Unit
            if (!etPwdAgain.validateNotEmpty(activity.getString(R.string.input_new_password_again_tips))) return Unit
            // The mismatch error goes on the repeated field, and nothing is sent.
            if (etPwd.text.toString() != etPwdAgain.text.toString()) {
                return etPwdAgain.showError(activity.getString(R.string.two_passwords_no_match))
            }
            // Only the current and new passwords are sent; the repeat serves only for the check
            // above.
            activity.mViewModel.sendUiIntent(UserIntent.ChangePwd(ChangePwdRequest(etCurrentPwd.text.toString(), etPwd.text.toString())))
        }
    }
}

/** Shows or hides the password typed in this field. */
private fun EditText.showPassword(show: Boolean) {
    // Setting the transformation redraws the field's text, so textFocusEnd follows right after it.
    transformationMethod = if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    textFocusEnd()
}
