/*
 * Two fixed states, INIT and Error, and neither carries any data.
 */
package com.mt.ui.state

sealed class CancelUiState {
    object INIT:CancelUiState()
    object Error:CancelUiState()
}
