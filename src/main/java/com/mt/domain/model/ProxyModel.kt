/*
 * Mutable proxy entry; delay defaults to -1, other fields to null or false.
 */
package com.mt.domain.model

import com.github.kr328.clash.core.model.Proxy

class ProxyModel {
    var name: String? = null
    var sourceName: String? = null
    var delay: Int = -1
    var type: Proxy.Type? = null
    var checked: Boolean = false
}
