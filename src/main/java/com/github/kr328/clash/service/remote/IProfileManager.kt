/*
 * The UUID returned by create is the handle that every later call takes. source defaults to an
 * empty string, so it can be given later through patch. queryByUUID and queryActive may return
 * null.
 */
package com.github.kr328.clash.service.remote

import com.github.kr328.clash.service.model.Profile
import java.util.UUID

/**
 * The profiles: [create] and [patch] edit a pending profile, [commit] downloads and checks it and makes it
 * imported, [update] downloads an imported one again, [setActive] picks the one the service loads.
 */
interface IProfileManager {
    fun create(type: Profile.Type, name: String, source: String = ""): UUID
    fun patch(uuid: UUID, name: String, source: String, interval: Long)
    fun commit(uuid: UUID)
    fun update(uuid: UUID)
    fun queryByUUID(uuid: UUID): Profile?
    fun queryActive(): Profile?
    fun setActive(profile: Profile)
}
