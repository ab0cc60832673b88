package com.mt.ui.vm

import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.UserIntent
import com.mt.ui.state.ChangePwdUiState
import com.mt.ui.state.InfoUiState
import com.mt.ui.state.StatUiState
import com.mt.ui.state.SubUiState
import com.mt.ui.state.TrafficLogUiState
import com.mt.ui.state.UserState
import com.mt.ui.state.UserUpdateUiState

class UserViewModel(private val api: ApiRepository) : BaseViewModel<UserState, UserIntent>() {
    override suspend fun initUiState() = UserState(
        SubUiState.INIT,
        InfoUiState.INIT,
        StatUiState.INIT,
        TrafficLogUiState.INIT,
        UserUpdateUiState.INIT,
        ChangePwdUiState.INIT
    )

    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is UserIntent.GetSubscribe -> {
                requestWithFlow(
                    flowRequest = {
                        api.getSubscribe()
                    },
                    onSuccess = { sub ->
                        sendUiState {
                            it.copy(sub = SubUiState.Success(sub, intent.isStartNow))
                        }
                    },
                    onError = { msg ->
                        sendUiState {
                            it.copy(sub = SubUiState.Error(msg, intent.isStartNow))
                        }
                    },
                    onComplete = {
                        sendUiState {
                            it.copy(sub = SubUiState.Done)
                        }
                    }
                )
            }
            is UserIntent.Info -> {
                // The user config is loaded first, then the account info is requested with it
                requestWithFlow(
                    isSilent = true,
                    flowRequest = {
                        api.userConfig()
                    },
                    onSuccess = { config ->
                        requestWithFlow(
                            isSilent = true,
                            flowRequest = {
                                api.info()
                            },
                            onSuccess = { infoBean ->
                                sendUiState {
                                    it.copy(info = InfoUiState.Success(config, infoBean))
                                }
                            }
                        )
                    }
                )
            }
            is UserIntent.Stat -> {
                requestWithFlow(
                    isSilent = true,
                    flowRequest = {
                        api.stat()
                    },
                    onSuccess = { list ->
                        sendUiState {
                            it.copy(stat = StatUiState.Success(list))
                        }
                    }
                )
            }
            is UserIntent.TrafficLog -> {
                requestWithFlow(
                    flowRequest = {
                        api.trafficLog()
                    },
                    onSuccess = { list ->
                        sendUiState {
                            it.copy(trafficLog = TrafficLogUiState.Success(list))
                        }
                    },
                    onError = { msg ->
                        sendUiState {
                            it.copy(trafficLog = TrafficLogUiState.Error(msg))
                        }
                    },
                    onComplete = {
                        sendUiState {
                            it.copy(trafficLog = TrafficLogUiState.Done)
                        }
                    }
                )
            }
            is UserIntent.UserUpdate -> {
                requestWithFlow(
                    flowRequest = {
                        api.userUpdate(intent.request)
                    },
                    onSuccess = { success ->
                        sendUiState {
                            it.copy(
                                userUpdate = UserUpdateUiState.Success(
                                    success,
                                    intent.cb,
                                    intent.oldChecked
                                )
                            )
                        }
                    },
                    onError = { msg ->
                        sendUiState {
                            it.copy(
                                userUpdate = UserUpdateUiState.Error(
                                    msg,
                                    intent.cb,
                                    intent.oldChecked
                                )
                            )
                        }
                    }
                )
            }
            is UserIntent.ChangePwd -> {
                requestWithFlow(
                    isLoading = true,
                    flowRequest = {
                        api.changePwd(intent.request)
                    },
                    onSuccess = { success ->
                        sendUiState {
                            it.copy(changePwd = ChangePwdUiState.Success(success))
                        }
                    }
                )
            }
        }
    }
}
