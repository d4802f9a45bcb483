package com.ixvonix.lib;

/**
 * An entry registered under an id in a namespace's map; the map's remove hands it back.
 */
public interface RegisteredScope {
}
