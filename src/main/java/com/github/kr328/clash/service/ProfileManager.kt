/*
 * Keeps profiles in two tables: pending holds drafts and edits, and imported holds committed
 * profiles that have a downloaded file. create and patch write only pending rows. commit downloads
 * the source, validates it, installs the file, upserts the imported row and drops the draft, while
 * update refetches a profile in place. When the active profile's file changes, or a different
 * profile becomes active, sendProfileChanged follows.
 */
package com.github.kr328.clash.service

import android.content.Context
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.data.Database_Impl
import com.github.kr328.clash.service.data.Imported
import com.github.kr328.clash.service.data.Pending
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IProfileManager
import com.github.kr328.clash.service.store.ServiceStore
import com.github.kr328.clash.service.util.sendProfileChanged
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.FileNotFoundException
import java.io.IOException
import java.util.UUID

class ProfileManager(private val context: Context) : IProfileManager {
    private val database = Database_Impl.database
    private val store = ServiceStore(context)

    override fun create(type: Profile.Type, name: String, source: String): UUID {
        val uuid = UUID.randomUUID()
        database.pending.insert(Pending(uuid, name, type, source, 0))
        return uuid
    }

    /** Edits a pending profile, or starts an edit of an imported one. */
    override fun patch(uuid: UUID, name: String, source: String, interval: Long) {
        // The type comes from the draft, else from the imported row, so patch never changes it;
        // finding neither throws FileNotFoundException.
        val type = database.pending.queryByUUID(uuid)?.type ?: database.imported.queryByUUID(uuid)?.type
            ?: throw FileNotFoundException("profile $uuid not found")
        val pending = Pending(uuid, name, type, source, interval)
        // The first edit of an imported profile inserts a draft, and later edits update it; the
        // imported row stays as it is until commit.
        if (database.pending.exists(uuid)) database.pending.update(pending) else database.pending.insert(pending)
    }

    override fun commit(uuid: UUID) {
        val pending = database.pending.queryByUUID(uuid) ?: throw FileNotFoundException("profile $uuid not pending")
        // Fetch runs first, so a failed download or validation leaves both tables unchanged and
        // the draft ready for a retry.
        fetch(uuid, pending.source)
        val imported = Imported(uuid, pending.name, pending.type, pending.source, pending.interval, System.currentTimeMillis())
        if (database.imported.exists(uuid)) database.imported.update(imported) else database.imported.insert(imported)
        database.pending.remove(uuid)
        if (store.activeProfile == uuid) context.sendProfileChanged()
    }

    override fun update(uuid: UUID) {
        val imported = database.imported.queryByUUID(uuid) ?: throw FileNotFoundException("profile $uuid not imported")
        fetch(uuid, imported.source)
        // copy moves only updatedAt; a pending edit of this profile is left alone.
        database.imported.update(imported.copy(updatedAt = System.currentTimeMillis()))
        if (store.activeProfile == uuid) context.sendProfileChanged()
    }

    /** The profile, as edited when an edit is pending. */
    override fun queryByUUID(uuid: UUID): Profile? {
        val imported = database.imported.queryByUUID(uuid)
        val active = store.activeProfile == uuid
        // The last two arguments are the imported row's updatedAt, 0 when there is none, and
        // whether that row exists; e.g. a draft that was never committed gives 0 and false.
        database.pending.queryByUUID(uuid)?.let {
            return Profile(uuid, it.name, it.type, it.source, active, it.interval, imported?.updatedAt ?: 0, imported != null)
        }
        return imported?.let { Profile(uuid, it.name, it.type, it.source, active, it.interval, it.updatedAt, true) }
    }

    override fun queryActive(): Profile? {
        val uuid = store.activeProfile ?: return null
        // Drafts are ignored here, and an active id with no imported row gives null.
        return database.imported.queryByUUID(uuid)
            ?.let { Profile(uuid, it.name, it.type, it.source, true, it.interval, it.updatedAt, true) }
    }

    override fun setActive(profile: Profile) {
        store.activeProfile = profile.uuid
        context.sendProfileChanged()
    }

    /** Downloads the profile, checks that the engine takes it, then keeps it. */
    private fun fetch(uuid: UUID, source: String) {
        // Stages the download under pending/<uuid>, so the installed file is replaced only after
        // validation passes.
        val file = context.filesDir.resolve("pending/$uuid/$CONFIG").apply { parentFile!!.mkdirs() }
        // execute() blocks the calling thread; use closes the response.
        client.newCall(Request.Builder().url(source).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("download of $source failed: HTTP ${response.code}")
            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
        Clash.validate(file)
        // copyTo creates the target's parent directories, and overwrite replaces the previous
        // download.
        file.copyTo(context.importedFile(uuid), overwrite = true)
        file.parentFile!!.deleteRecursively()
    }

    companion object {
        private const val CONFIG = "config.yaml"
        private val client = OkHttpClient()

        /** The downloaded file of an imported profile. */
        fun Context.importedFile(uuid: UUID) = filesDir.resolve("imported/$uuid/$CONFIG")
    }
}
