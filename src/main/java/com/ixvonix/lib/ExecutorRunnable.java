/*
 * Wraps a Runnable and runs it under an error policy chosen by mode, which is fixed at
 * construction.
 */
package com.ixvonix.lib;

public final class ExecutorRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    public ExecutorRunnable(Runnable task, int i) {

        this.mode = i;
        this.task = task;
    }

    @Override
    public final void run() {

        // Mode 0 catches Exception and logs it through AppLog, so Errors still propagate. Mode 1
        // runs the task with no catching. Every other mode catches any Throwable and prints its
        // stack trace.
        switch (mode) {
            case 0:
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    AppLog.error("Executor", "Background execution failure.", e);
                    return;
                }
            case 1:
                task.run();
                return;
            case 2:
                try {
                    task.run();
                    return;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return;
                }
            default:
                try {
                    task.run();
                    return;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final String toString() {
        // Only mode 1 reports the wrapped task's string; other modes use the default Object form.
        switch (mode) {
            case 1:
                return this.task.toString();
            default:
                return super.toString();
        }
    }

}
