package com.ixvonix.lib;

/**
 * Told that an ad network finished starting up.
 */
public interface InitializationListener {
    void onInitializeSuccess();
}
