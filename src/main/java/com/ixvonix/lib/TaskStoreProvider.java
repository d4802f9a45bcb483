package com.ixvonix.lib;

/** The one {@link TaskProgressStore} (a Kotlin object in the app). */
public final class TaskStoreProvider {
    public static final TaskProgressStore store = new TaskProgressStore();

    private TaskStoreProvider() {
    }
}
