package com.ixvonix.lib;

/**
 * A view's padding as it was before window insets were added to it (left, right, bottom).
 */
public final class InsetsConfig {
    public final int initialLeft;
    public final int initialRight;
    public final int initialBottom;

    public InsetsConfig(int initialLeft, int initialRight, int initialBottom) {
        this.initialLeft = initialLeft;
        this.initialRight = initialRight;
        this.initialBottom = initialBottom;
    }
}
