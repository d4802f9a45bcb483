package com.common.firebase.remoteconfig.validation.model;

/**
 * One remote-config entry as the config check screen lists it: key, value, and whether its row
 * is expanded to show the whole value.
 */
public final class FirebaseConfigItem {
    private final String key;
    private final String value;
    private boolean expand;

    public FirebaseConfigItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean getExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
