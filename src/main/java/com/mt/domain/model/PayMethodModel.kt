/*
 * Mutable item whose fields all start null, except checked, which starts false.
 */
package com.mt.domain.model

class PayMethodModel {
    var id: Int? = null
    var name: String? = null
    var icon: String? = null
    var checked: Boolean = false
    var payment: String? = null
}
