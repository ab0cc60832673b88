/*
 * Wraps one of three DAO factory calls on a Database_Impl as a no-argument Kotlin function, so
 * creating the DAO can be handed off and run later; the variant fixed at construction picks the
 * factory on every invoke.
 */
package com.github.kr328.clash.service.data;

import kotlin.jvm.functions.Function0;

public final class DatabaseInvoker implements Function0 {
    // Selects which factory of the database this instance calls
    public final int variant;
    public final Database_Impl database;

    public DatabaseInvoker(Database_Impl database_Impl, int i) {
        this.variant = i;
        this.database = database_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Database_Impl.createImportedDao(this.database);
            case 1:
                return Database_Impl.createPendingDao(this.database);
            // Any variant other than 0 or 1, negative values included, falls through to the
            // selection DAO factory.
            default:
                return Database_Impl.createSelectionDao(this.database);
        }
    }
}
