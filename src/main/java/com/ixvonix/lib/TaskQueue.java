package com.ixvonix.lib;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The completion sources of the tasks still running; each leaves the set, under lock, when its
 * task ends.
 */
public final class TaskQueue {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource<?>> pending = new HashSet<>();
}
