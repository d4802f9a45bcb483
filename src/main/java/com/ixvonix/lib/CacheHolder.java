/*
 * Exposes one process-wide SizedCache, built with 128, through a static field.
 */
package com.ixvonix.lib;

public abstract class CacheHolder {
    public static final SizedCache cache = new SizedCache(128);
}
