package com.ixvonix.lib;

/** Which networks downloads may use; value is its stored number (-1 none, 0 any, 1 Wi-Fi, 2 unmetered). */
public enum NetworkPolicy {
    GLOBAL_OFF(-1),
    ALL(0),
    WIFI_ONLY(1),
    UNMETERED(2);

    private final int value;

    NetworkPolicy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
