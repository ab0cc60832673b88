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
        UserHelper.sub(state.bean)
        if (state.isStartNow) {
            when {
                state.bean.plan_id == null -> {
                    activity.loadingDialog.dismiss()
                    TipsDialog(activity).show {
                        content(activity.getString(R.string.no_current_sub_tips))
                        positive(activity.getString(R.string.go_buy), onClick = {
                            activity.request(MainActivity.Request.OpenShop)
                        })
                    }
                    return
                }

                state.bean.expired_at != null
                        && (state.bean.expired_at!! * 1000L - System.currentTimeMillis()) <= 0L -> {
                    activity.loadingDialog.dismiss()
                    TipsDialog(activity).show {
                        content(activity.getString(R.string.sub_expired_tips))
                        positive(activity.getString(R.string.go_buy), onClick = {
                            activity.request(MainActivity.Request.OpenShop)
                        })
                    }
                    return
                }

                (state.bean.d ?: 0L) + (state.bean.u ?: 0L) >= (state.bean.transfer_enable ?: 0L) -> {
                    activity.loadingDialog.dismiss()
                    TipsDialog(activity).show {
                        content(activity.getString(R.string.no_traffic_tips))
                        positive(activity.getString(R.string.go_buy), onClick = {
                            activity.request(MainActivity.Request.OpenShop)
                        })
                    }
                    return
                }
            }
        }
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
                if (!apiList.isNullOrEmpty()) {
                    val uri =
                        if (ENV.APP.isMaomao) com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) else ConfigHelper.apiData?.path
                            ?: com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    asyncRequest(
                        apiList,
                        handleTagSub(
                            uri + "/client/subscribe?token=" + UserHelper.token
                        ),
                        { it.isNotEmpty() },
                        { url ->
                            activity.launch {
                                activity.commitSub(handleTagSub(handleApiSub(url)), state.isStartNow)
                            }
                        },
                        {
                            // 所有接口都失败时，回退到基础地址
                            activity.launch {
                                activity.commitSub(
                                    handleTagSub(handleApiSub(ConfigHelper.baseUrl)),
                                    state.isStartNow
                                )
                            }
                        }
                    )
                } else {
                    val uri = handleTagSub(handleApiSub(ConfigHelper.baseUrl))
                    activity.commitSub(uri, state.isStartNow)
                }

            }

            0x2 -> {

                Log.d(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                val uri = handleTagSub(handleApiSub(ConfigHelper.baseUrl))
                activity.commitSub(uri, state.isStartNow)

            }

            else -> {

                Log.d(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                val uri = handleTagSub(state.bean.subscribe_url)
                activity.commitSub(uri, state.isStartNow)

            }
        }
    }

    /**
     * 处理订阅加载失败的情况
     */
    private fun handleSubError(state: SubUiState.Error) {
        if (state.isStartNow) {
            activity.loadingDialog.dismiss()
            toastError(state.msg)
        }
    }
}
