/*
 * Request body naming the withdrawal method and the account to pay to.
 */
package com.mt.domain.request

data class WithdrawRequest(
    /**
     * One of UserConfigBean.withdraw_methods
     */
    var withdraw_method: String? = null,
    var withdraw_account: String? = null,
)
