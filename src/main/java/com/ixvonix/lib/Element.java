package com.ixvonix.lib;

/**
 * Marker type with no members of its own.
 */
public interface Element {
}
