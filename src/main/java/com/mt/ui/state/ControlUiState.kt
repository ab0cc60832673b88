/*
 * Sealed control states: INIT, Done, MtSuccess and two separate error cases.
 */
package com.mt.ui.state

import com.mt.domain.bean.MtConfigBean

sealed class ControlUiState {
    object INIT: ControlUiState()
    object Done: ControlUiState()
    /**
     * The bean may be null even on success.
     */
    data class MtSuccess(val bean: MtConfigBean?) : ControlUiState()
    data class MtError(val msg:String?) : ControlUiState()
    data class ControlError(val msg:String?) : ControlUiState()
}
