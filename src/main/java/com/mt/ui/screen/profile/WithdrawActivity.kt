/*
 * Lets the user withdraw commission by picking a withdraw method and entering an account. The
 * panel's user config is requested at start; its methods fill mMethods, which the method picker
 * reads. The toolbar's right action submits, checking the chosen method and the account first. A
 * successful withdrawal toasts, returns RESULT_OK and closes the screen.
 */
package com.mt.ui.screen.profile

import android.app.Activity
import android.view.LayoutInflater
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.databinding.ActivityWithdrawBinding
import com.mt.domain.request.WithdrawRequest
import com.mt.ui.intent.InviteIntent
import com.mt.ui.state.InviteState
import com.mt.ui.state.InviteUserConfigUiState
import com.mt.ui.state.InviteWithdrawUiState
import com.mt.utils.ActivityManager
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.isVerified
import com.mt.utils.showDynamicPopup
import com.mt.utils.toastError
import com.mt.utils.toastSuccess

/** Withdraws the commission by one of the panel's withdraw methods to the account entered. */
class WithdrawActivity : BaseActivity<ActivityWithdrawBinding, WithdrawActivity.Request>(Companion::inflateBinding) {

    enum class Request { SelectWithdrawMethod }

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE, WithdrawActivityViewModelProvider(this, null, null, null))

    /** The panel's withdraw_methods (UserConfig). */
    private var mMethods: List<String> = emptyList()

    override suspend fun main() {
        applyStatus()
        // The toolbar's right action is the submit button.
        applyToolbar(right = { submitWithdraw(this) })
        binding.setActivity(this)

        mViewModel.collectLoadIntentFlow(this) {
            when (it) {
                is LoadUiIntent.Error -> if (it.show) it.msg?.toastError()
                is LoadUiIntent.Loading -> if (it.show) loadingDialog.show(it.text) else loadingDialog.dismiss()
                is LoadUiIntent.ToLogin -> ActivityManager.toLogin(this@WithdrawActivity)
            }
        }
        // A null method list from the panel is stored as empty.
        mViewModel.collectUiStateFlow(this, ::selectBalanceUiState) { state ->
            if (state is InviteUserConfigUiState.Success) mMethods = state.bean.withdraw_methods.orEmpty()
        }
        mViewModel.collectUiStateFlow(this, ::selectWithdrawUiState) { state ->
            if (state is InviteWithdrawUiState.Success) {
                getString(R.string.withdraw_success).toastSuccess()
                // RESULT_OK lets the screen that opened this one know the withdrawal went through.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // Until this answer arrives mMethods is empty, so the picker only toasts
        // options_unavailable.
        mViewModel.sendUiIntent(InviteIntent.UserConfig())

        for (r in requests) {
            when (r) {
                // Each panel method becomes one popup entry labelled by its own name.
                Request.SelectWithdrawMethod ->
                    if (mMethods.isEmpty()) getString(R.string.options_unavailable).toastError()
                    else binding.slWithdraw.showDynamicPopup(mMethods.map { Pair<String, () -> Unit>(it, WithdrawMessageSetter(this, it)) })
            }
        }
    }

    companion object {
        /** Needs a chosen method (the binding's account text) and an account. */
        @JvmStatic
        fun submitWithdraw(activity: WithdrawActivity) {
            // A null or empty method stops the submit before the account is checked.
            val method = activity.binding.account
            if (method.isNullOrEmpty()) {
                activity.getString(R.string.select_withdrawal_method_tips).toastError()
                return
            }
            val account = activity.binding.etAccount
            // Stops when the account field fails isVerified, which is given the account tip text.
            if (!account.isVerified(activity.getString(R.string.input_withdrawal_account_tips))) return
            activity.mViewModel.sendUiIntent(
                InviteIntent.Withdraw(WithdrawRequest(method, account.editableText.toString()))
            )
        }

        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater) = ActivityWithdrawBinding.inflate(inflater)

        @JvmStatic
        fun selectWithdrawUiState(state: InviteState) = state.inviteWithdrawUiState

        @JvmStatic
        fun selectBalanceUiState(state: InviteState) = state.inviteUserConfigUiState
    }
}
