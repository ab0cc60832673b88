/*
 * Combines one state per user-screen concern into a single immutable snapshot that implements
 * IUiState.
 */
package com.mt.ui.state

import com.mt.base.IUiState

data class UserState(
val subUiState: SubUiState,
val infoUiState: InfoUiState,
val statUiState: StatUiState,
val trafficLogUiState: TrafficLogUiState,
val userUpdateUiState: UserUpdateUiState,
val changePwdUiState : ChangePwdUiState
) : IUiState
