/*
 * Four sealed states; Loading carries a show flag rather than two objects.
 */
package com.mt.ui.state

import com.mt.domain.bean.OrderBean
import com.mt.domain.bean.UserConfigBean

sealed class DetailsUiState {
    object INIT : DetailsUiState()
    /**
     * Both beans are non-null and must be supplied together.
     */
    data class Success(val configBean:UserConfigBean,val bean: OrderBean) : DetailsUiState()
    data class Error(val msg:String) : DetailsUiState()
    data class Loading(val show:Boolean) : DetailsUiState()
}
