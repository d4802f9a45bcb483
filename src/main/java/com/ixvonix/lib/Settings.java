package com.ixvonix.lib;

import org.json.JSONObject;

/**
 * The crash reporter's settings as last fetched: the settings JSON and when they go stale
 * (epoch milliseconds).
 */
public final class Settings {
    public final JSONObject json;
    public final long expiresAtMillis;

    public Settings(JSONObject json, long expiresAtMillis) {
        this.json = json;
        this.expiresAtMillis = expiresAtMillis;
    }
}
