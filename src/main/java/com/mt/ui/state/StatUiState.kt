/*
 * Has only INIT and Success, so no error case exists; each Success list entry may be null.
 */
package com.mt.ui.state

sealed class StatUiState {
    data class Success(val list: List<Int?>) : StatUiState()
    object INIT : StatUiState()
}
