/*
 * Lets the Android framework's query path obtain cursors through an OooO0O0_2 function, which
 * binds the query's arguments before building the cursor. The kind decides whether the stored
 * target is a SupportSQLiteQuery or an already built OooO0O0_2.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class OooO00o_2 implements SQLiteDatabase.CursorFactory {
  public final int OooO00o;
  public final Object OooO0O0;

  /**
   * Arguments arrive as target then kind, the reverse of the field order.
   */
  public OooO00o_2(Object target, int kind) {
    this.OooO00o = kind;
    this.OooO0O0 = target;
  }

  @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
  public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
    // The kind chosen at construction selects how the target is interpreted.
    switch (this.OooO00o) {
      case 0:
        // Kind 0 wraps the stored query in a new OooO0O0_2 on every call, while other kinds reuse
        // the prebuilt one.
        return (Cursor) new OooO0O0_2((SupportSQLiteQuery) this.OooO0O0).invoke(database, driver, editTable, query);
      default:
        return (Cursor) ((OooO0O0_2) this.OooO0O0).invoke(database, driver, editTable, query);
    }
  }
}
