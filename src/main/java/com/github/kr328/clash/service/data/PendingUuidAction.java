/*
 * Binds a PendingDao_Impl and a UUID into a one-argument Kotlin function that, given a
 * SQLiteConnection, runs the remove, query-by-UUID or exists operation for that UUID; the variant
 * fixed at construction picks which one.
 */
package com.github.kr328.clash.service.data;

import androidx.sqlite.SQLiteConnection;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class PendingUuidAction implements Function1 {
    // Selects which DAO operation this instance runs
    public final int variant;
    public final PendingDao_Impl dao;
    public final UUID uuid;

    public PendingUuidAction(PendingDao_Impl pendingDao_Impl, UUID uuid, int i) {
        this.variant = i;
        this.dao = pendingDao_Impl;
        this.uuid = uuid;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return PendingDao_Impl.doRemove(this.dao, this.uuid, (SQLiteConnection) obj);
            case 1:
                return PendingDao_Impl.doQueryByUuid(this.dao, this.uuid, (SQLiteConnection) obj);
            // Any variant other than 0 or 1 runs the existence check; a non-SQLiteConnection
            // argument fails the cast.
            default:
                return PendingDao_Impl.doExists(this.dao, this.uuid, (SQLiteConnection) obj);
        }
    }
}
