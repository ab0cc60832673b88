/*
 * Pairs a ConfigUiState with a VersionUiState as one IUiState value.
 */
package com.mt.ui.state

import com.mt.base.IUiState

data class ConfigState(
    val configUiState: ConfigUiState,
    val versionUiState: VersionUiState
):IUiState
