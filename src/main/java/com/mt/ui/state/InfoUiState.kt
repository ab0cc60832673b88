/*
 * Either the INIT singleton or Success, which carries config and info together.
 */
package com.mt.ui.state

import com.mt.domain.bean.InfoBean
import com.mt.domain.bean.UserConfigBean

sealed class InfoUiState {
    object INIT : InfoUiState()
    data class Success(val config: UserConfigBean, val info: InfoBean) : InfoUiState()
}
