package com.ixvonix.lib;

/**
 * Supplies an object on demand.
 */
public interface ProviderRef {
    Object get();
}
