package com.ixvonix.lib;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * A read of the painting database run on the connection given, chosen by kind: 2 reads every
 * unlock record (oldest first).
 */
public final class QueryFunction implements Function1<SQLiteConnection, Object> {
    public final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        KotlinIntrinsics.checkNotNullParameter(connection, "_connection");
        switch (kind) {
            case 2:
                return UnlockTaskDao.readAll(connection);
            default:
                throw new IllegalStateException("No query of kind " + kind);
        }
    }
}
