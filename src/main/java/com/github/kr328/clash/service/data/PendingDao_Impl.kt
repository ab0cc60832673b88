/*
 * Draft-profile access, mirroring the imported table without updatedAt: each public method runs an
 * action object under Database_Impl.perform, while the companion functions hold the SQL.
 */
package com.github.kr328.clash.service.data

import androidx.sqlite.SQLiteConnection
import java.util.UUID

/** The profiles being created or edited. */
class PendingDao_Impl(private val database: Database_Impl) {
    /**
     * ProfileManager.patch checks exists first, so an existing uuid goes to update instead.
     */
    fun insert(pending: Pending) = database.perform(PendingEntityAction(this, pending, 1))

    fun update(pending: Pending) = database.perform(PendingEntityAction(this, pending, 0))

    /**
     * Removing a uuid that is not there changes 0 rows and raises nothing.
     */
    fun remove(uuid: UUID) = database.perform(PendingUuidAction(this, uuid, 0))

    /**
     * Null when no draft exists, which is how ProfileManager tells drafts from committed profiles.
     */
    fun queryByUUID(uuid: UUID) = database.perform(PendingUuidAction(this, uuid, 1)) as Pending?

    fun exists(uuid: UUID) = database.perform(PendingUuidAction(this, uuid, 2)) as Boolean

    companion object {
        @JvmStatic
        fun doInsert(dao: PendingDao_Impl, e: Pending, connection: SQLiteConnection) = connection.write(
            "INSERT INTO pending (uuid, name, type, source, interval) VALUES (?, ?, ?, ?, ?)",
            e.uuid, e.name, e.type.name, e.source, e.interval
        )

        @JvmStatic
        fun doUpdate(dao: PendingDao_Impl, e: Pending, connection: SQLiteConnection) = connection.write(
            "UPDATE pending SET name = ?, type = ?, source = ?, interval = ? WHERE uuid = ?",
            e.name, e.type.name, e.source, e.interval, e.uuid
        )

        @JvmStatic
        fun doRemove(dao: PendingDao_Impl, uuid: UUID, connection: SQLiteConnection) =
            connection.write("DELETE FROM pending WHERE uuid = ?", uuid)

        @JvmStatic
        fun doQueryByUuid(dao: PendingDao_Impl, uuid: UUID, connection: SQLiteConnection): Pending? =
            connection.read("SELECT uuid, name, type, source, interval FROM pending WHERE uuid = ?", uuid) {
                // type(2) parses the stored name through Profile.Type.valueOf and throws on an
                // unknown name.
                Pending(UUID.fromString(it.getText(0)), it.getText(1), it.type(2), it.getText(3), it.getLong(4))
            }.firstOrNull()

        /**
         * SELECT 1 yields one true per match, and the primary key allows at most one match.
         */
        @JvmStatic
        fun doExists(dao: PendingDao_Impl, uuid: UUID, connection: SQLiteConnection) =
            connection.read("SELECT 1 FROM pending WHERE uuid = ?", uuid) { true }.isNotEmpty()
    }
}
