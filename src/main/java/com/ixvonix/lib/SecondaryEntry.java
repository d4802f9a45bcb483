package com.ixvonix.lib;

/**
 * A registry entry of the secondary kind.
 */
public interface SecondaryEntry {
}
