/*
 * Invite config screen state: INIT until Success carries a UserConfigBean.
 */
package com.mt.ui.state

import com.mt.domain.bean.UserConfigBean

sealed class InviteUserConfigUiState {
    object INIT : InviteUserConfigUiState()
    data class Success(val bean: UserConfigBean) : InviteUserConfigUiState()
}
