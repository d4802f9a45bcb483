package com.ixvonix.lib;

/**
 * The descriptor an entry is registered under, known by its id.
 */
public final class RegistryKey {
    public final Object id;

    public RegistryKey(Object id) {
        this.id = id;
    }
}
