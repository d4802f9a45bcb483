package com.ixvonix.lib;

/**
 * One unlocked task as the unlock-task sync knows it. After a cloud merge every state is marked
 * changed, so its task is read again instead of trusting the copy in memory.
 */
public final class UnlockTaskState {
    public volatile boolean changed;

    public void markChanged(boolean changed) {
        this.changed = changed;
    }
}
