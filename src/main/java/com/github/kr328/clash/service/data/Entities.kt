package com.github.kr328.clash.service.data

import com.github.kr328.clash.service.model.Profile
import java.util.UUID

/** A committed profile; its downloaded file lives in the imported directory under its uuid. */
data class Imported(
    val uuid: UUID,
    val name: String,
    val type: Profile.Type,
    val source: String,
    val interval: Long,
    val updatedAt: Long,
)

/** A profile being created or edited, not committed yet. */
data class Pending(
    val uuid: UUID,
    val name: String,
    val type: Profile.Type,
    val source: String,
    val interval: Long,
)

/** The proxy chosen in a selector group of a profile, applied again when the profile loads. */
data class Selection(
    val uuid: UUID,
    val proxy: String,
    val selected: String,
)
