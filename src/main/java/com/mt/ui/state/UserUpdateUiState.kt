/*
 * Reports the outcome of a toggle update; both outcomes carry the CompoundButton and its checked
 * value from before the update.
 */
package com.mt.ui.state

import android.widget.CompoundButton

sealed class UserUpdateUiState {
    object INIT : UserUpdateUiState()
    data class Success(val success:Boolean,val cb: CompoundButton,val oldChecked:Boolean) : UserUpdateUiState()
    data class Error(val msg: String,val cb: CompoundButton,val oldChecked:Boolean) : UserUpdateUiState()
}
