/*
 * Packages one of two deferred database calls as a one-argument function. The constructor stores a
 * kind and two operands. When invoke later supplies the SupportSQLiteDatabase, it forwards all
 * three to a static helper on either the AutoClosingRoomOpenHelper statement wrapper or its
 * database wrapper.
 */
package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class OooOOO0 implements Function1 {
  public final int OooO00o;
  public final Object OooO0O0;
  public final Object OooO0OO;

  public OooOOO0(int kind, Object first, Object second) {
    this.OooO00o = kind;
    this.OooO0O0 = first;
    this.OooO0OO = second;
  }

  @Override
  public final Object invoke(Object database) {
    // The kind chosen at construction selects which target this function forwards to.
    switch (this.OooO00o) {
      case 0:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.OooO0o0((AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement) this.OooO0O0, (Function1) this.OooO0OO, (SupportSQLiteDatabase) database);
      default:
        // Every kind other than 0 lands here, so first must be a String and second an Object[].
        // Wrong types throw ClassCastException only when invoked.
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.OooO0o((String) this.OooO0O0, (Object[]) this.OooO0OO, (SupportSQLiteDatabase) database);
    }
  }
}
