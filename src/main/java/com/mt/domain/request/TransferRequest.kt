/*
 * Request body that moves an amount of commission into the account balance.
 */
package com.mt.domain.request

data class TransferRequest(
    /**
     * Commission moved to the balance, in cents
     */
    var transfer_amount: Int? = null,
)
