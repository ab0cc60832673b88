/*
 * Turns config and version intents into network requests and stores each result in an immutable
 * ConfigState with separate config and version parts. Each handler copies the current state passed
 * by sendUiState and replaces only its own part, so a config result leaves the version result as
 * it was. A successful config request also saves the returned app URL.
 */
package com.mt.ui.vm

import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.domain.bean.ConfigBean
import com.mt.domain.bean.VersionBean
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.ConfigIntent
import com.mt.ui.state.ConfigState
import com.mt.ui.state.ConfigUiState
import com.mt.ui.state.VersionUiState

class ConfigViewModel(private val api: ApiRepository) : BaseViewModel<ConfigState, ConfigIntent>() {

    /**
     * Both parts start at INIT until a matching request succeeds or fails.
     */
    override suspend fun initUiState() = ConfigState(ConfigUiState.INIT, VersionUiState.INIT)

    override suspend fun handleIntent(intent: IUiIntent) {
        // Intents of any other type do nothing.
        when (intent) {
            is ConfigIntent.Config -> requestWithFlow(intent.showLoading, request = { api.config() },
                onSuccess = { bean ->
                    ConfigHelper.appUrl(bean.app_url)
                    sendUiState { withConfigSuccess(bean, it) }
                },
                onError = { error -> sendUiState { withConfigError(error, it) } })

            is ConfigIntent.Version -> requestWithFlow(intent.showTips, showError = intent.showTips,
                request = { api.version(UserHelper.token) },
                onSuccess = { bean -> sendUiState { withVersionSuccess(bean, intent, it) } })

            else -> {}
        }
    }

    private fun withConfigSuccess(bean: ConfigBean, state: ConfigState) =
        state.copy(configUiState = ConfigUiState.ConfigSuccess(bean))

    private fun withConfigError(error: String, state: ConfigState) =
        state.copy(configUiState = ConfigUiState.ConfigError(error))

    /**
     * The cast holds because only the Version branch calls this; its showTips flag goes into the
     * success state and also controls loading and error display for that request.
     */
    private fun withVersionSuccess(bean: VersionBean, intent: IUiIntent, state: ConfigState) =
        state.copy(
            versionUiState = VersionUiState.Success(bean, (intent as ConfigIntent.Version).showTips)
        )
}
