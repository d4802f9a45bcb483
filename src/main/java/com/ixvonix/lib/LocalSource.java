package com.ixvonix.lib;

/**
 * The on-device side of the login data.
 */
public interface LocalSource {
}
