package com.ixvonix.lib;

/**
 * Fixed key sets, built once when the class loads.
 */
public abstract class KeySets {
    public static final StringSet singleKeys = StringSet.of("a");
    public static final StringSet multiKeys = StringSet.of("fc", "sc", "sw", "t");
}
