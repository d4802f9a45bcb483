package com.ixvonix.lib;

/** Scrolls a list to a position once posted; kind 6: the daily badge tab's task grid. */
public final class ScrollTask implements Runnable {
    public final Object target;
    public final int position;
    public final int kind;

    public ScrollTask(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            BadgeTabFragment fragment = (BadgeTabFragment) target;
            if (fragment.binding != null) {
                fragment.binding.taskList.scrollToPosition(position);
            }
        }
    }
}
