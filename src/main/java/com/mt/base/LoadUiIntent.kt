/*
 * Loading signals for the UI: show or hide progress or an error, or go to login.
 */
package com.mt.base

sealed class LoadUiIntent {
    data class Loading(val show: Boolean, val text: String? = null) : LoadUiIntent()
    data class Error(val show: Boolean, val msg: String? = null) : LoadUiIntent()
    object ToLogin : LoadUiIntent()
}
