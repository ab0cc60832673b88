/*
 * Shows the commission balance passed in the launching intent, checks a typed transfer amount
 * against it, and asks InviteViewModel to perform the transfer. main() renders the balance, then
 * collects two flows from the view model: load events drive the loading dialog, login redirect and
 * error toasts, and the transfer UI state closes the screen on success. submitTransfer holds the
 * whole input check and sends a request only when every check passes.
 */
package com.mt.ui.screen.profile

import android.app.Activity
import android.view.LayoutInflater
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.databinding.ActivityTransferBinding
import com.mt.domain.request.TransferRequest
import com.mt.ui.intent.InviteIntent
import com.mt.ui.state.InviteState
import com.mt.ui.state.InviteTransferUiState
import com.mt.ui.vm.InviteViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.balance
import com.mt.utils.isVerified
import com.mt.utils.toPriceShow
import com.mt.utils.toastError
import com.mt.utils.toastSuccess
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferActivity : BaseActivity<ActivityTransferBinding, Any>(Companion::inflateBinding) {

    /**
     * Lazy so the intent is read on first use in main(), not while the activity is being
     * constructed; a missing balance becomes 0, which makes every positive amount fail the balance
     * check.
     */
    private val mBalance by lazy { readBalanceFromIntent(this) }

    private val mViewModel by viewModel<InviteViewModel>()

    override suspend fun main() {
        applyStatus()
        applyToolbar(right = TransferActionSupplier(this, 0)::invoke)
        binding.setMessage(mBalance.toPriceShow())
        // Loading events with show=false dismiss the dialog; errors toast only when show is set
        // and a message exists.
        mViewModel.collectLoadIntentFlow(owner = this@TransferActivity) {
            when (it) {
                is LoadUiIntent.Loading -> if (it.show) loadingDialog.show(it.text) else loadingDialog.dismiss()
                is LoadUiIntent.ToLogin -> ActivityManager.toLogin(this@TransferActivity)
                is LoadUiIntent.Error -> if (it.show) it.msg?.toastError()
            }
        }
        mViewModel.collectUiStateFlow(owner = this@TransferActivity, selector = ::extractTransferUiState) { state ->
            when (state) {
                // INIT is the resting state and needs no UI work.
                InviteTransferUiState.INIT -> {}
                InviteTransferUiState.Success -> {
                    getString(R.string.transfer_success).toastSuccess()
                    // The launching activity receives RESULT_OK before this screen closes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun submitTransfer(activity: TransferActivity) {
            with(activity) {
                val tips = getString(R.string.input_transfer_tips)
                // Returns without a toast of its own when isVerified rejects the field with the
                // given tips.
                if (!binding.etAmount.isVerified(tips)) {
                    return
                }
                val amount = binding.etAmount.editableText.toString().toDoubleOrNull()
                // The entered amount is converted to cents before comparing with the balance
                if (amount == null) {
                    getString(R.string.transfer_input_amount_error_tips).toastError()
                } else if (amount * 100 < 1) {
                    getString(R.string.transfer_input_amount_error_tips).toastError()
                } else if (amount * 100 > mBalance) {
                    getString(R.string.insufficient_commission_balance).toastError()
                } else {
                    // Amount is sent in whole cents, rounded so that 0.29 * 100 =
                    // 28.999999999999996 becomes 29 rather than 28; 12.34 becomes 1234.
                    mViewModel.sendUiIntent(
                        InviteIntent.Transfer(
                            TransferRequest().apply { transfer_amount = (amount * 100).roundToInt() }
                        )
                    )
                }
            }
        }

        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater) = ActivityTransferBinding.inflate(inflater)

        @JvmStatic
        fun extractTransferUiState(state: InviteState) = state.inviteTransferUiState

        @JvmStatic
        fun readBalanceFromIntent(activity: TransferActivity) = activity.intent.balance ?: 0

    }

}
