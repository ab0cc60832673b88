/*
 * Owns the profile store's single SQLite connection. Construction opens profiles.db and creates
 * any missing table, and the DAOs run every statement through perform, whose lock on this instance
 * stops statements from interleaving. write and read are the helpers the DAOs' SQL uses.
 */
package com.github.kr328.clash.service.data

import android.content.Context
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import com.github.kr328.clash.common.Global

/** The profile database: imported and pending profiles and the selections made in them. */
class Database_Impl(context: Context) {
    /**
     * The parent directory is made first, and the file opens eagerly on the constructing thread.
     */
    private val connection: SQLiteConnection = context.getDatabasePath("profiles.db")
        .apply { parentFile?.mkdirs() }
        .let { AndroidSQLiteDriver().open(it.absolutePath) }

    /**
     * lazy's default mode is synchronized, so each DAO is built once even when first used from
     * several threads at once.
     */
    private val importedDao = lazy(DatabaseInvoker(this, 0))
    private val pendingDao = lazy(DatabaseInvoker(this, 1))
    private val selectionDao = lazy(DatabaseInvoker(this, 2))

    val imported: ImportedDao_Impl get() = importedDao.value as ImportedDao_Impl
    val pending: PendingDao_Impl get() = pendingDao.value as PendingDao_Impl
    val selections: SelectionDao_Impl get() = selectionDao.value as SelectionDao_Impl

    init {
        // IF NOT EXISTS leaves existing tables as they are, so a column added to COLUMNS never
        // reaches an older file.
        COLUMNS.forEach { (table, columns) -> connection.execSQL("CREATE TABLE IF NOT EXISTS $table ($columns)") }
    }

    /** Runs one operation on the connection, one at a time. */
    @Synchronized
    fun <T> perform(block: (SQLiteConnection) -> T): T = block(connection)

    companion object {
        private val COLUMNS = mapOf(
            "imported" to "uuid TEXT PRIMARY KEY, name TEXT NOT NULL, type TEXT NOT NULL, source TEXT NOT NULL, " +
                    "interval INTEGER NOT NULL, updatedAt INTEGER NOT NULL",
            "pending" to "uuid TEXT PRIMARY KEY, name TEXT NOT NULL, type TEXT NOT NULL, source TEXT NOT NULL, " +
                    "interval INTEGER NOT NULL",
            "selections" to "uuid TEXT NOT NULL, proxy TEXT NOT NULL, selected TEXT NOT NULL, PRIMARY KEY (uuid, proxy)",
        )

        // Built on first use from Global.application, which must be set by then.
        val database by lazy { Database_Impl(Global.application) }

        @JvmStatic
        fun createImportedDao(database: Database_Impl) = ImportedDao_Impl(database)

        @JvmStatic
        fun createPendingDao(database: Database_Impl) = PendingDao_Impl(database)

        @JvmStatic
        fun createSelectionDao(database: Database_Impl) = SelectionDao_Impl(database)
    }
}

/** Runs [sql] with [args] bound in order; answers the rows changed. */
internal fun SQLiteConnection.write(sql: String, vararg args: Any): Int {
    // changes() counts the rows touched by the connection's last write, so the count belongs to
    // this statement only while perform's lock is held; e.g. an UPDATE that matches no uuid gives
    // 0.
    prepare(sql).use { it.bindAll(args); it.step() }
    return prepare("SELECT changes()").use { it.step(); it.getInt(0) }
}

/** The rows of [sql] with [args] bound in order, each read by [row]. */
internal fun <T> SQLiteConnection.read(sql: String, vararg args: Any, row: (SQLiteStatement) -> T): List<T> =
    prepare(sql).use { statement ->
        statement.bindAll(args)
        // toList drains every row before use closes the statement, and step() returning false ends
        // the sequence.
        generateSequence { if (statement.step()) row(statement) else null }.toList()
    }

/**
 * Indexes are 1-based. Only a Long binds as an integer; anything else, UUID included, binds as its
 * toString text.
 */
private fun SQLiteStatement.bindAll(args: Array<out Any>) = args.forEachIndexed { i, arg ->
    when (arg) {
        is Long -> bindLong(i + 1, arg)
        else -> bindText(i + 1, arg.toString())
    }
}
