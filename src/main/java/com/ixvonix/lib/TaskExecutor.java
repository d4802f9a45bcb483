package com.ixvonix.lib;

import java.util.concurrent.Executor;

/**
 * Runs a task's continuation right away on the thread that completes the task (kind 0, a direct
 * executor).
 */
public final class TaskExecutor implements Executor {
    private final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
