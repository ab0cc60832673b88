/*
 * Mutable option row; every constructor argument has a default, so it can be built empty.
 */
package com.mt.domain.model

class PayCycleModel(
    var price: Int = 0,
    var amount: String = "",
    var cycle: String = "",
    var cycleKey: String = "",
    var checked: Boolean = false
)
