/*
 * Imported-profile access: each public method hands an action object to Database_Impl.perform, and
 * the companion's do functions hold the SQL run on the connection. Types are stored by enum name
 * and uuids as text, with interval and updatedAt as integers.
 */
package com.github.kr328.clash.service.data

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.github.kr328.clash.service.model.Profile
import java.util.UUID

/** The imported profiles. */
class ImportedDao_Impl(private val database: Database_Impl) {
    /**
     * Callers choose insert or update by checking exists first.
     */
    fun insert(imported: Imported) = database.perform(ImportedEntityAction(this, imported, 1))

    /**
     * An update of a missing uuid changes 0 rows and raises no error.
     */
    fun update(imported: Imported) = database.perform(ImportedEntityAction(this, imported, 0))

    fun queryByUUID(uuid: UUID) = database.perform(ImportedUuidAction(this, uuid, 1)) as Imported?

    fun exists(uuid: UUID) = database.perform(ImportedUuidAction(this, uuid, 2)) as Boolean

    companion object {
        /**
         * dao is unused; the argument order must follow the placeholders, uuid first here and last
         * in the update.
         */
        @JvmStatic
        fun doInsert(dao: ImportedDao_Impl, e: Imported, connection: SQLiteConnection) = connection.write(
            "INSERT INTO imported (uuid, name, type, source, interval, updatedAt) VALUES (?, ?, ?, ?, ?, ?)",
            e.uuid, e.name, e.type.name, e.source, e.interval, e.updatedAt
        )

        @JvmStatic
        fun doUpdate(dao: ImportedDao_Impl, e: Imported, connection: SQLiteConnection) = connection.write(
            "UPDATE imported SET name = ?, type = ?, source = ?, interval = ?, updatedAt = ? WHERE uuid = ?",
            e.name, e.type.name, e.source, e.interval, e.updatedAt, e.uuid
        )

        @JvmStatic
        fun doRemove(dao: ImportedDao_Impl, uuid: UUID, connection: SQLiteConnection) =
            connection.write("DELETE FROM imported WHERE uuid = ?", uuid)

        @JvmStatic
        fun doQueryByUuid(dao: ImportedDao_Impl, uuid: UUID, connection: SQLiteConnection): Imported? =
            connection.read("SELECT uuid, name, type, source, interval, updatedAt FROM imported WHERE uuid = ?", uuid) {
                // The indexes follow the SELECT's column order; a malformed uuid text makes
                // UUID.fromString throw IllegalArgumentException.
                Imported(UUID.fromString(it.getText(0)), it.getText(1), it.type(2), it.getText(3), it.getLong(4), it.getLong(5))
            }.firstOrNull()

        @JvmStatic
        fun doExists(dao: ImportedDao_Impl, uuid: UUID, connection: SQLiteConnection) =
            connection.read("SELECT 1 FROM imported WHERE uuid = ?", uuid) { true }.isNotEmpty()
    }
}

/**
 * valueOf needs an exact constant name and throws IllegalArgumentException otherwise, unlike the
 * fallback in Store.enum.
 */
internal fun SQLiteStatement.type(column: Int) = Profile.Type.valueOf(getText(column))
