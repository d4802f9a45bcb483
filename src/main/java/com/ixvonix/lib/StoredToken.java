package com.ixvonix.lib;

/**
 * The instance-id token kept from an earlier fetch, with when it was stored (epoch millis).
 */
public final class StoredToken {
    public final String token;
    public final long timestamp;

    public StoredToken(String token, long timestamp) {
        this.token = token;
        this.timestamp = timestamp;
    }
}
