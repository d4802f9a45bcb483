package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

/** Initializers of DataSyncManager's lazy holders: kind 27 the last-sync state, kind 28 the sync progress. */
public final class SyncStateInitializer implements Function0<Object> {
    public final int kind;

    public SyncStateInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 27:
                return new LastSyncStateHolder();
            case 28:
                return new SyncProgressHolder();
            default:
                throw new IllegalStateException("No initializer known for SyncStateInitializer kind " + kind);
        }
    }
}
