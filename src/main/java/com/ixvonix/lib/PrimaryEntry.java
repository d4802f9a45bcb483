package com.ixvonix.lib;

/**
 * A registry entry of the primary kind.
 */
public interface PrimaryEntry {
}
