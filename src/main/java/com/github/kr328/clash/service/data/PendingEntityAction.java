/*
 * Binds a PendingDao_Impl and one Pending entity into a one-argument Kotlin function; given a
 * SQLiteConnection, it runs either the update or the insert of that entity, and the variant fixed
 * at construction chooses which.
 */
package com.github.kr328.clash.service.data;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class PendingEntityAction implements Function1 {
    // Selects which DAO operation this instance runs
    public final int variant;
    public final PendingDao_Impl dao;
    public final Pending entity;

    public PendingEntityAction(PendingDao_Impl pendingDao_Impl, Pending pending, int i) {
        this.variant = i;
        this.dao = pendingDao_Impl;
        this.entity = pending;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return PendingDao_Impl.doUpdate(this.dao, this.entity, (SQLiteConnection) obj);
            // Every variant except 0 inserts; the argument must be a SQLiteConnection, or the cast
            // throws ClassCastException.
            default:
                return PendingDao_Impl.doInsert(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }
}
