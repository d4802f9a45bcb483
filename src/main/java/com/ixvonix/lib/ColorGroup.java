package com.ixvonix.lib;

/** One colour group in the painting screen's palette; {@link #index} is its group number in the task. */
public final class ColorGroup {
    public final int index;

    public ColorGroup(int index) {
        this.index = index;
    }
}
