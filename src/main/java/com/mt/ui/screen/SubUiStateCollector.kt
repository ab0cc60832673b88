/*
 * Reacts to each subscription load state. Success stores the subscription and may stop at a tips
 * dialog when starting immediately; otherwise it commits an address chosen from configuration.
 * Error reports only for immediate starts, and INIT and Done are ignored. The address is taken
 * from apiData's sub list first, and otherwise from the subUrlSource mode.
 */
package com.mt.ui.screen

import com.github.kr328.clash.common.log.Log
import com.mt.R
import com.mt.data.ENV
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.domain.http.utils.asyncRequest
import com.mt.domain.http.utils.handleApiSub
import com.mt.domain.http.utils.handleTagSub
import com.mt.ui.components.TipsDialog
import com.mt.ui.state.SubUiState
import com.mt.utils.toastError
import kotlinx.coroutines.launch

/**
 * 订阅界面状态收集器
 * 处理订阅加载状态的变化，包括成功、失败、初始化状态
 */
class SubUiStateCollector(
    private val activity: MainActivity
) : suspend (SubUiState) -> Unit {

    override suspend fun invoke(state: SubUiState) {
        when (state) {
            is SubUiState.INIT -> {
                // 初始化状态，不做任何处理
            }

            is SubUiState.Success -> {
                handleSubSuccess(state)
            }

            is SubUiState.Done -> {
                // 完成状态，不做处理
            }

            is SubUiState.Error -> {
                handleSubError(state)
            }
        }
    }

    /**
     * 处理订阅加载成功的情况
     */
    private suspend fun handleSubSuccess(state: SubUiState.Success) {
        // The bean is stored before any check, so it is saved even when a dialog stops the commit
        // below.
        UserHelper.sub(state.bean)
        // These checks run only for immediate starts and in order, so a missing plan wins over
        // expiry and expiry wins over traffic; each one closes the loading dialog and returns
        // without committing.
        if (state.isStartNow) {
            when {
                state.bean.plan_id == null -> {
                    activity.loadingDialog.dismiss()
                    TipsDialog(activity).show { TipsDialogHandler(activity, 0).invoke(this) }
                    return
                }

                // expired_at is read as seconds: a value of 100 becomes 100,000 ms and counts as
                // expired once the current time reaches it.
                state.bean.expired_at != null
                        && (state.bean.expired_at!! * 1000L - System.currentTimeMillis()) <= 0L -> {
                    activity.loadingDialog.dismiss()
                    TipsDialog(activity).show { TipsDialogHandler(activity, 1).invoke(this) }
                    return
                }

                (state.bean.d ?: 0L) + (state.bean.u ?: 0L) >= (state.bean.transfer_enable ?: 0L) -> {
                    // Reached when downloaded plus uploaded traffic meets the allowance, with
                    // nulls counted as 0: d 3 and u 2 against transfer_enable 5 qualify, and if
                    // all three are null, 0 >= 0 qualifies too.
                    activity.loadingDialog.dismiss()
                    TipsDialog(activity).show { TipsDialogHandler(activity, 2).invoke(this) }
                    return
                }
            }
        }
        // A null or empty sub list, or one whose first entry is empty, yields null. Otherwise the
        // whole list goes to customizeSub and the rest of the method is skipped.
        val api = ConfigHelper.apiData?.sub?.let {
            it.ifEmpty { null }
        }.let {
            if (!it.isNullOrEmpty() && it.first().isNotEmpty()) {
                it
            } else {
                null
            }
        }
        if (api != null) {
            activity.customizeSub(api, state.isStartNow)
            return
        }
        // When ENV.APP.isMaomao is set, subUrlSource 1 maps to 3, 2 stays 2, and anything else,
        // null included, becomes 1. Without it the raw value is used, so null falls to the else
        // branch.
        var mode = ConfigHelper.mtConfig?.subUrlSource
        if (ENV.APP.isMaomao) {
            mode = when (mode) {
                1 -> {
                    0x3
                }

                2 -> {
                    0x2
                }

                else -> {
                    0x1
                }
            }
        }
        when (mode) {
            0x3 -> {

                Log.d(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                val apiList = ConfigHelper.apiData?.api
                // When hosts exist, the subscribe path plus the user's token is requested across
                // the api list asynchronously; a missing or empty list falls back to the base URL.
                if (!apiList.isNullOrEmpty()) {
                    val uri =
                        if (ENV.APP.isMaomao) com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) else ConfigHelper.apiData?.path
                            ?: com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    apiList.asyncRequest(
                        (uri + "/client/subscribe?token=" + UserHelper.token).handleTagSub(),
                        MainActivityArgHandler(0) as (String) -> Boolean,
                        SubUiStateStringHandler(activity, state, 0) as (String) -> Unit,
                        SubUiStateStringHandler(activity, state, 1) as (String?) -> Unit
                    )
                } else {
                    val uri = ConfigHelper.baseUrl.handleApiSub().handleTagSub()
                    activity.commitSub(uri, state.isStartNow)
                }

            }

            0x2 -> {

                Log.d(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                val uri = ConfigHelper.baseUrl.handleApiSub().handleTagSub()
                activity.commitSub(uri, state.isStartNow)

            }

            else -> {

                Log.d(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                val uri = state.bean.subscribe_url.handleTagSub()
                activity.commitSub(uri, state.isStartNow)

            }
        }
    }

    /**
     * 处理订阅加载失败的情况
     */
    private fun handleSubError(state: SubUiState.Error) {
        // Errors during background loads stay silent.
        if (state.isStartNow) {
            activity.loadingDialog.dismiss()
            state.msg.toastError()
        }
    }

    companion object {
        // What the Java dispatchers (MainActivityArgHandler, SubUiStateStringHandler, TipsDialogHandler) hand on.
        @JvmStatic
        fun validateResponse(content: String): Boolean = content.isNotEmpty()

        /**
         * Commits the url with handleApiSub and handleTagSub applied, inside a coroutine launched
         * on the activity; the state must be a Success to supply isStartNow.
         */
        @JvmStatic
        fun commitSubWithUrl(activity: MainActivity, state: SubUiState, url: String): Any = activity.launch {
            activity.commitSub(url.handleApiSub().handleTagSub(), (state as SubUiState.Success).isStartNow)
        }

        /** All the hosts failed: falls back to the base address. */
        @JvmStatic
        fun commitSubDefault(activity: MainActivity, state: SubUiState, msg: String?): Any = activity.launch {
            activity.commitSub(ConfigHelper.baseUrl.handleApiSub().handleTagSub(), (state as SubUiState.Success).isStartNow)
        }

        @JvmStatic
        fun showNoSubDialog(activity: MainActivity, dialog: TipsDialog): Any = goBuyDialog(activity, dialog, R.string.no_current_sub_tips, 3)

        @JvmStatic
        fun showExpiredDialog(activity: MainActivity, dialog: TipsDialog): Any = goBuyDialog(activity, dialog, R.string.sub_expired_tips, 4)

        @JvmStatic
        fun showNoTrafficDialog(activity: MainActivity, dialog: TipsDialog): Any = goBuyDialog(activity, dialog, R.string.no_traffic_tips, 5)

        /**
         * Sets the dialog text from the given string resource and adds a go_buy button handled by
         * TipsDialogHandler with the caller's code.
         */
        private fun goBuyDialog(activity: MainActivity, dialog: TipsDialog, content: Int, positive: Int) {
            dialog.content(activity.getString(content))
            dialog.positive(activity.getString(R.string.go_buy), TipsDialogHandler(activity, positive) as (TipsDialog) -> Unit)
        }

        /**
         * Asks the activity to open the shop; the dialog argument is not used.
         */
        @JvmStatic
        fun goBuy(activity: MainActivity, dialog: TipsDialog): Any = activity.request(MainActivity.Request.OpenShop)
    }
}
