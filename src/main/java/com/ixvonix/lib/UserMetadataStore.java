package com.ixvonix.lib;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * The user data attached to crash reports. {@link #userId} is marked while a changed id still has
 * to be written to disk; {@link #workers} runs those writes.
 */
public final class UserMetadataStore {
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    public final Workers workers;

    public UserMetadataStore(Workers workers) {
        this.workers = workers;
    }

    /** The executors crash reporting writes on; {@link #diskExecutor} is for file writes. */
    public static final class Workers {
        public final Executor diskExecutor;

        public Workers(Executor diskExecutor) {
            this.diskExecutor = diskExecutor;
        }
    }
}
