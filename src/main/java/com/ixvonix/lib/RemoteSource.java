package com.ixvonix.lib;

/**
 * The server side of the login data.
 */
public interface RemoteSource {
}
