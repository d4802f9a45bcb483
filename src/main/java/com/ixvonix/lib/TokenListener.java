package com.ixvonix.lib;

/**
 * Told the token once it has been fetched.
 */
public interface TokenListener {
    void onTokenReceived(String token);
}
