/*
 * Turns each user intent into a repository call and writes the result into one slice of a single
 * UserState, using copy so every other slice keeps its current value. Every branch goes through
 * the base class's requestWithFlow, whose success, error and completion callbacks publish the next
 * state through sendUiState. Info chains two requests, starting the second only from inside the
 * first one's success callback. Some branches pass showError = false or showLoading = true, and
 * some leave out the error or completion callbacks entirely.
 */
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
    /**
     * Every slice starts at its INIT value, and they are passed by position, so this order has to
     * match the order of UserState's constructor parameters.
     */
    override suspend fun initUiState() = UserState(
        SubUiState.INIT,
        InfoUiState.INIT,
        StatUiState.INIT,
        TrafficLogUiState.INIT,
        UserUpdateUiState.INIT,
        ChangePwdUiState.INIT
    )

    /**
     * The intent is typed as IUiIntent and the when is a statement, so an intent matching none of
     * these branches is silently ignored.
     */
    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is UserIntent.GetSubscribe -> {
                requestWithFlow(
                    request = {
                        api.getSubscribe()
                    },
                    onSuccess = { sub ->
                        sendUiState {
                            // isStartNow is copied from the intent into both Success and Error, so
                            // whoever observes subUiState gets it back whichever way the request
                            // ends.
                            it.copy(subUiState = SubUiState.Success(sub, intent.isStartNow))
                        }
                    },
                    onError = { msg ->
                        sendUiState {
                            it.copy(subUiState = SubUiState.Error(msg, intent.isStartNow))
                        }
                    },
                    onComplete = {
                        sendUiState {
                            // Done replaces whatever subUiState holds when completion runs, so a
                            // Success or Error value is visible only in the states emitted before
                            // this one.
                            it.copy(subUiState = SubUiState.Done)
                        }
                    }
                )
            }
            is UserIntent.Info -> {
                // The user config is loaded first, then the account info is requested with it
                requestWithFlow(
                    showError = false,
                    request = {
                        api.userConfig()
                    },
                    onSuccess = { config ->
                        requestWithFlow(
                            showError = false,
                            request = {
                                api.info()
                            },
                            onSuccess = { infoBean ->
                                sendUiState {
                                    // There is no onError at either level, so if either call
                                    // fails, infoUiState keeps its previous value; this state is
                                    // only built when both calls succeed, pairing the config with
                                    // the account info.
                                    it.copy(infoUiState = InfoUiState.Success(config, infoBean))
                                }
                            }
                        )
                    }
                )
            }
            is UserIntent.Stat -> {
                requestWithFlow(
                    showError = false,
                    request = {
                        api.stat()
                    },
                    onSuccess = { list ->
                        sendUiState {
                            // With no onError here, a failed stat request leaves statUiState as it
                            // was.
                            it.copy(statUiState = StatUiState.Success(list))
                        }
                    }
                )
            }
            is UserIntent.TrafficLog -> {
                requestWithFlow(
                    request = {
                        api.trafficLog()
                    },
                    onSuccess = { list ->
                        sendUiState {
                            it.copy(trafficLogUiState = TrafficLogUiState.Success(list))
                        }
                    },
                    onError = { msg ->
                        sendUiState {
                            it.copy(trafficLogUiState = TrafficLogUiState.Error(msg))
                        }
                    },
                    onComplete = {
                        sendUiState {
                            // As with the subscription, Done overwrites the traffic log result
                            // once completion runs.
                            it.copy(trafficLogUiState = TrafficLogUiState.Done)
                        }
                    }
                )
            }
            is UserIntent.UserUpdate -> {
                requestWithFlow(
                    request = {
                        api.userUpdate(intent.request)
                    },
                    onSuccess = { success ->
                        sendUiState {
                            // cb and oldChecked are passed through unchanged in both Success and
                            // Error, so the observer gets them back with either outcome; there is
                            // no onComplete, so this slice keeps the last outcome.
                            it.copy(
                                userUpdateUiState = UserUpdateUiState.Success(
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
                                userUpdateUiState = UserUpdateUiState.Error(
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
                    showLoading = true,
                    request = {
                        api.changePwd(intent.request)
                    },
                    onSuccess = { success ->
                        sendUiState {
                            // Only success is written to state, so a failed password change leaves
                            // changePwdUiState unchanged.
                            it.copy(changePwdUiState = ChangePwdUiState.Success(success))
                        }
                    }
                )
            }
        }
    }
}
