/*
 * Coupon verification state: either initial, or success holding a coupon bean.
 */
package com.mt.ui.state

import com.mt.domain.bean.CouponsBean

//优惠券验证
sealed class VerifyCouponsUiState {
    object INIT : VerifyCouponsUiState()
    data class Success(val bean: CouponsBean) : VerifyCouponsUiState()
}
