// Stand-in for Firebase Remote Config's ConfigCacheClient (holds one cached config container).
package com.ixvonix.lib;

public final class ConfigCacheClient {
    private volatile ConfigContainer container;

    public ConfigCacheClient(ConfigContainer container) {
        this.container = container;
    }

    /** The cached container, or null when none is cached. */
    public ConfigContainer getContainer() {
        return container;
    }
}
