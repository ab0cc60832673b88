/*
 * Binds an ImportedDao_Impl and one Imported entity into a one-argument Kotlin function; when it
 * is called with a SQLiteConnection, it runs either the update or the insert of that entity on
 * that connection, and the variant fixed at construction decides which.
 */
package com.github.kr328.clash.service.data;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ImportedEntityAction implements Function1 {
    // Selects which DAO operation this instance runs
    public final int variant;
    public final ImportedDao_Impl dao;
    public final Imported entity;

    public ImportedEntityAction(ImportedDao_Impl importedDao_Impl, Imported imported, int i) {
        this.variant = i;
        this.dao = importedDao_Impl;
        this.entity = imported;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ImportedDao_Impl.doUpdate(this.dao, this.entity, (SQLiteConnection) obj);
            // Every variant except 0 inserts; the argument is cast to SQLiteConnection, so passing
            // any other type throws ClassCastException.
            default:
                return ImportedDao_Impl.doInsert(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }
}
