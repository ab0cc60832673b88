/*
 * An immutable record of one profile; Url, the only Type, is what IProfileManager.create takes.
 */
package com.github.kr328.clash.service.model

import java.util.UUID

/** A profile downloaded from [source], [imported] once committed. */
data class Profile(
    val uuid: UUID,
    val name: String,
    val type: Type,
    val source: String,
    val active: Boolean,
    val interval: Long,
    val updatedAt: Long,
    val imported: Boolean,
) {
    enum class Type {
        Url
    }
}
