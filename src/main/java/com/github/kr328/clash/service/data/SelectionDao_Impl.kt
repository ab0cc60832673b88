/*
 * Stores and reads each profile's selector choices in the selections table, always through
 * database.perform.
 */
package com.github.kr328.clash.service.data

import java.util.UUID

/** The selections made in each profile's selector groups. */
class SelectionDao_Impl(private val database: Database_Impl) {
    fun setSelected(selection: Selection) = database.perform {
        // INSERT OR REPLACE overwrites a row that collides on a unique key of selections rather
        // than failing.
        it.write(
            "INSERT OR REPLACE INTO selections (uuid, proxy, selected) VALUES (?, ?, ?)",
            selection.uuid, selection.proxy, selection.selected
        )
    }

    fun querySelections(uuid: UUID) = database.perform { connection ->
        connection.read("SELECT uuid, proxy, selected FROM selections WHERE uuid = ?", uuid) {
            // Columns are read by index in SELECT order, and uuid is parsed back from its text
            // form.
            Selection(UUID.fromString(it.getText(0)), it.getText(1), it.getText(2))
        }
    }
}
