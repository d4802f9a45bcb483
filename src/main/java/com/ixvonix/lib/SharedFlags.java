package com.ixvonix.lib;

/**
 * One process-wide mutable flag, false until code sets it, plus a single shared instance.
 */
public final class SharedFlags {
    public static boolean enabled;
    public static final SharedFlags INSTANCE = new SharedFlags();
}
