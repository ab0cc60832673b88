/*
 * Runs the boot screen's startup requests and turns their results into BootState updates. A
 * Control intent fetches a control config, trying up to three endpoints in turn when one fails. A
 * usable result is stored in ConfigHelper, and its api then checks the "/guest/comm/config"
 * endpoint, with isValidConfig deciding whether the reply counts as valid. An MtConfig intent
 * fetches the mt config and stores it. Each outcome is written into controlUiState by small copy
 * helpers, and the companion functions give outside callers static entry points into this flow.
 */
package com.mt.ui.vm

import com.google.firebase.OooO0O0_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mt.Core
import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.domain.bean.ConfigBean
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.http.utils.ApiResponse
import com.mt.domain.http.utils.asyncRequest
import com.mt.domain.repository.ApiRepository
import com.mt.domain.repository.ControlRepository
import com.mt.ui.intent.BootIntent
import com.mt.ui.state.BootState
import com.mt.ui.state.ControlUiState

/**
 * Needs both repositories: control serves the endpoint chain and api serves the mt config.
 */
class BootViewModel(
    private val control: ControlRepository,
    private val api: ApiRepository
) : BaseViewModel<BootState, BootIntent>() {

    /**
     * tag picks the endpoint: 0 uses controlFirst, 1 uses controlSecond, 2 uses controlThird, and
     * any other value behaves like 0.
     */
    private fun control(tag: Int = 0) {
        requestAnyWithFlow(request = {
            when (tag) {
                1 -> {
                    val url = Core.queryPath(Core.queryConfiguration(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())))
                    control.controlSecond(url)
                }
                2 -> {
                    val url = Core.queryPath(Core.queryConfiguration(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())))
                    control.controlThird(url)
                }
                else -> {
                    val url = Core.queryPath(Core.queryConfiguration(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())))
                    control.controlFirst(url)
                }
            }
        }, onSuccess = {
            val bean = it

            if (bean?.api.isNullOrEmpty()) {
                // A bean whose api is null or empty is rejected by throwing here, so nothing from
                // it is stored.
                throw NoSuchElementException()
            }

            ConfigHelper.apiData(bean)
            val url = when (tag) {
                // The control URL saved in ConfigHelper follows the same tag mapping as the
                // request that succeeded.
                1 -> OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                2 -> OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                else -> {
                    OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                }
            }
            ConfigHelper.controlUrl(url)

            val baseUrl = ConfigHelper.getApiData()?.path ?: OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
            val targetUrl = baseUrl + "/guest/comm/config"
            bean.api.asyncRequest(
                targetUrl,
                { json -> isValidConfig(json) },
                BootModelHandler(this, 0)::invoke,
                BootModelHandler(this, 1)::invoke)
        }, onError = { msg ->
            // Fall back to the next control endpoint before reporting the error
            if (tag == 0 && OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).length > 0) {
                // For example, if the first endpoint fails, control(1) runs. If that also fails,
                // control(2) runs, and its failure reaches the else branch. Each step forward
                // happens only when OooO0O0_2.OooOOO0 returns a non-empty string.
                control(1)
            } else if (tag == 1 && OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).length > 0) {
                control(2)
            } else {
                // Two separate updates are sent: the ControlError carrying the message, and then
                // Done on top of it.
                sendUiState {
                    val currentState = this
                    withControlError(msg, currentState)
                }

                sendUiState {
                    val currentState = this
                    markDone(currentState)
                }
            }
        })
    }

    /**
     * The bean is saved to ConfigHelper before MtSuccess is emitted. A failure emits MtError with
     * the message instead.
     */
    private fun mtConfig() {
        requestWithFlow(request = {
            api.mtConfig()
        }, onSuccess = { bean ->
            ConfigHelper.mtConfig(bean)
            sendUiState {
                val currentState = this
                withMtSuccess(bean, currentState)
            }
        }, onError = { msg ->
            sendUiState {
                val currentState = this
                withMtError(msg, currentState)
            }
        }, onComplete = {
            sendUiState {
                // onComplete sets Done on top of whatever state the success or error branch left.
                val currentState = this
                markDone(currentState)
            }
        })
    }

    /**
     * Control always starts the chain at tag 0. Intents other than Control and MtConfig are
     * ignored.
     */
    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is BootIntent.Control -> control()
            is BootIntent.MtConfig -> mtConfig()
            else -> {}
        }
    }

    override suspend fun initUiState(): BootState {
        // The screen starts in INIT until a request writes a new controlUiState.
        return BootState(controlUiState = ControlUiState.INIT)
    }

    /**
     * Returns false for null, empty or malformed JSON, and for a reply without data. For example,
     * "{}" parses to a response whose data is null, so the result is false.
     */
    private fun isValidConfig(json: String?): Boolean {
        val response = try {
            json?.takeIf(String::isNotEmpty)
                ?.let { value ->
                    Gson().fromJson(
                        value,
                        TypeToken.get(object : TypeToken<ApiResponse<ConfigBean>>() {}.type)
                    )
                }
        } catch (_: Exception) {
            // Parse errors give null instead of propagating.
            null
        } as ApiResponse<*>?
        return response?.data != null
    }


    /**
     * The copy helpers change only controlUiState and keep every other field of BootState.
     */
    private fun withControlError(
        message: String?,
        currentState: BootState
    ) = currentState.copy(controlUiState = ControlUiState.ControlError(message))

    private fun markDone(currentState: BootState): BootState =
        currentState.copy(controlUiState = ControlUiState.Done)


    private fun withMtSuccess(
        value: MtConfigBean,
        currentState: BootState
    ): BootState {
        return currentState.copy(controlUiState = ControlUiState.MtSuccess(value))
    }

    private fun withMtError(
        message: String,
        currentState: BootState
    ): BootState {
        return currentState.copy(controlUiState = ControlUiState.MtError(message))
    }

    companion object {
        /**
         * The base URL is stored first, and only then does the mt config request start.
         */
        @JvmStatic
        fun applyBaseUrl(model: BootViewModel, targetUrl: String) {
            ConfigHelper.baseUrl(targetUrl)
            model.mtConfig()
        }

        /**
         * Gives the same two updates as the final failure branch in control: ControlError first,
         * then Done.
         */
        @JvmStatic
        fun showControlError(model: BootViewModel, message: String?) {
            model.sendUiState {
                val currentState = this
                model.withControlError(message, currentState)
            }
            model.sendUiState {
                val currentState = this
                model.markDone(currentState)
            }
        }
    }
}
