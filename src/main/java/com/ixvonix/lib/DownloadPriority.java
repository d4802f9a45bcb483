package com.ixvonix.lib;

/** Priority of a queued download; value is its stored number (-1 low, 0 normal, 1 high). */
public enum DownloadPriority {
    LOW(-1),
    NORMAL(0),
    HIGH(1);

    private final int value;

    DownloadPriority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
