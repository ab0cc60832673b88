/*
 * Builds a cursor for the framework query path: invoke binds the stored SupportSQLiteQuery's
 * arguments into the compiled SQLiteQuery, then wraps that query in a SQLiteCursor.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function4;

public final class OooO0O0_2 implements Function4 {
  public final SupportSQLiteQuery OooO00o;

  public OooO0O0_2(SupportSQLiteQuery query) {
    this.OooO00o = query;
  }

  @Override
  public final Object invoke(Object database, Object driver, Object editTable, Object query) {
    // Binding comes before the cursor is created, so the arguments are in place before the query
    // runs.
    this.OooO00o.bindTo(new FrameworkSQLiteProgram((SQLiteQuery) query));
    return new SQLiteCursor((SQLiteCursorDriver) driver, (String) editTable, (SQLiteQuery) query);
  }
}
