package com.ixvonix.lib;

/**
 * The key an entry of the cache store is written under.
 */
public final class CacheKeyHolder {
    public final String key;

    public CacheKeyHolder(String key) {
        this.key = key;
    }
}
