/*
 * Runs the invitation screen through one view model. requestInviteData sends three intents (user
 * config, codes with stats, and records), and each answer arrives in its own state slice,
 * collected separately in main. The config answer sets the withdraw switch. The fetch answer fills
 * the balance, stats and codes and ends pull-to-refresh. The record answer fills the records list.
 * Transfer and withdraw open other screens and reload all three parts when those come back OK, and
 * mBalance carries the balance shown into the transfer screen.
 */
package com.mt.ui.screen.profile

import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.kr328.clash.common.util.intent
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityInviteBinding
import com.mt.domain.bean.InviteBean
import com.mt.ui.adapter.InviteCodesAdapter
import com.mt.ui.adapter.InviteRecordAdapter
import com.mt.ui.intent.InviteIntent
import com.mt.ui.state.InviteFetchUiState
import com.mt.ui.state.InviteNewUiState
import com.mt.ui.state.InviteRecordUiState
import com.mt.ui.state.InviteState
import com.mt.ui.state.InviteUserConfigUiState
import com.mt.utils.ActivityManager
import com.mt.utils.applyRefresh
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.balance
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.copyToClipboard
import com.mt.utils.ifOk
import com.mt.utils.toPriceShow
import com.mt.utils.toastError
import com.mt.utils.toastSuccess

/**
 * Invitations: commission balance and stats, invite codes (copy a code's link), commission records, and the
 * way to transfer or withdraw the commission.
 */
class InviteActivity : BaseActivity<ActivityInviteBinding, InviteActivity.Request>(Companion::inflateBinding) {

    enum class Request { Generate, Transfer, Withdrawal }

    /**
     * Created on first use without locking, so it must only be used from the main thread.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE, InviteViewModelProvider(this, null, null, null))
    private val mCodesAdapter: InviteCodesAdapter by lazy { createInviteAdapter() }
    private val mRecordAdapter: InviteRecordAdapter by lazy { createRecordAdapter() }

    /** Available commission in cents (stat[4]), handed to the transfer screen. */
    private var mBalance = 0

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        // Pull-to-refresh reloads all three parts; only the fetch answer's Done stops the spinner.
        applyRefresh { requestInviteData(this) }
        binding.setActivity(this)
        binding.rvInvites.adapter = mCodesAdapter
        binding.rvShareOptions.adapter = mRecordAdapter
        // Only taps on the copy view inside a row are handled.
        mCodesAdapter.addOnItemChildClickListener(R.id.tvCopy) { adapter, view, position ->
            onItemChildClick(this, adapter, view, position)
        }

        // Handled here rather than through onLoadIntent, so an error is toasted only when its show
        // flag is set.
        mViewModel.collectLoadIntentFlow(this) {
            when (it) {
                is LoadUiIntent.Error -> if (it.show) it.msg?.toastError()
                is LoadUiIntent.Loading -> if (it.show) loadingDialog.show(it.text) else loadingDialog.dismiss()
                is LoadUiIntent.ToLogin -> ActivityManager.toLogin(this@InviteActivity)
            }
        }
        mViewModel.collectUiStateFlow(this, ::selectInfoUiState) { state ->
            // showWithdraw (setRefreshing): the panel may close withdrawals
            if (state is InviteUserConfigUiState.Success) {
                binding.setQrCodeUrl(state.bean.currency)
                // Only a value of 1 gives false; null or any other value gives true.
                binding.setRefreshing(state.bean.withdraw_close != 1)
            }
        }
        mViewModel.collectUiStateFlow(this, ::selectInviteListUiState) { state ->
            when (state) {
                is InviteFetchUiState.Success -> showInvite(state.bean)
                is InviteFetchUiState.Done -> binding.swipeRefresh.isRefreshing = false
                else -> {}
            }
        }
        // Any state other than a non-empty Success, loading and errors included, shows the empty
        // text.
        mViewModel.collectUiStateFlow(this, ::selectRecordListUiState) { state ->
            if (state is InviteRecordUiState.Success) mRecordAdapter.submitList(state.list)
            // hasRecords (setEmpty) shows the records list, else its empty text
            binding.setEmpty(state is InviteRecordUiState.Success && state.list.isNotEmpty())
        }
        mViewModel.collectUiStateFlow(this, ::selectRewardUiState) { state ->
            if (state is InviteNewUiState.Success) getString(R.string.invite_code_new_success).toastSuccess()
        }
        // The first load, sent once all the collectors are set up.
        requestInviteData(this)

        for (r in requests) {
            when (r) {
                Request.Generate -> mViewModel.sendUiIntent(InviteIntent.New())
                // The balance goes with the intent, and a RESULT_OK return reloads all three parts
                // so the new balance and records show.
                Request.Transfer -> startActivityForResult(
                    ActivityResultContracts.StartActivityForResult(),
                    TransferActivity::class.intent.balance(mBalance)
                ).ifOk { requestInviteData(this) }

                Request.Withdrawal -> startActivityForResult(
                    ActivityResultContracts.StartActivityForResult(),
                    WithdrawActivity::class.intent
                ).ifOk { requestInviteData(this) }
            }
        }
    }

    /** Balance, the four stats (registered users, total, pending commission, rate) and the codes. */
    fun showInvite(bean: InviteBean) {
        val stat = bean.stat.orEmpty()
        // The stat list needs at least five entries for the balance to show; a shorter or null
        // list gives 0.
        mBalance = stat.getOrNull(4) ?: 0
        binding.setInviteLink(mBalance.toPriceShow())
        // A missing entry stays null rather than becoming the text "null".
        binding.setShareText(stat.getOrNull(0)?.toString())
        binding.setAvatarUrl(stat.getOrNull(1).toPriceShow())
        binding.setUserName(stat.getOrNull(2).toPriceShow())
        // A rate of 20 shows as "20%"; a missing rate stays null.
        binding.setInviteCode(stat.getOrNull(3)?.let { "$it%" })
        mCodesAdapter.submitList(bean.codes)
        // hasCodes (setLoading) shows the codes list, else its empty text
        binding.setLoading(!bean.codes.isNullOrEmpty())
    }

    companion object {
        @JvmStatic
        fun requestInviteData(activity: InviteActivity) {
            // Each intent feeds one of the state slices collected in main.
            activity.mViewModel.sendUiIntent(InviteIntent.UserConfig())
            activity.mViewModel.sendUiIntent(InviteIntent.Fetch())
            activity.mViewModel.sendUiIntent(InviteIntent.Details())
        }

        /** Copies the invite link of the code at [position]. */
        @JvmStatic
        fun onItemChildClick(activity: InviteActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // A row that isn't a CodesBean, or has no code, copies nothing. The link is the
            // configured inviteUrl followed by the code, so with no config only the code is
            // copied.
            val code = (adapter.getItem(position) as? InviteBean.CodesBean)?.code ?: return
            "${ConfigHelper.mtConfig?.inviteUrl.orEmpty()}$code".copyToClipboard()
        }

        @JvmStatic
        fun createInviteAdapter() = InviteCodesAdapter()

        @JvmStatic
        fun createRecordAdapter() = InviteRecordAdapter()

        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater) = ActivityInviteBinding.inflate(inflater)

        @JvmStatic
        fun selectInfoUiState(state: InviteState) = state.inviteUserConfigUiState

        @JvmStatic
        fun selectInviteListUiState(state: InviteState) = state.inviteFetchUiState

        @JvmStatic
        fun selectRecordListUiState(state: InviteState) = state.inviteRecordUiState

        @JvmStatic
        fun selectRewardUiState(state: InviteState) = state.inviteNewUiState
    }
}
