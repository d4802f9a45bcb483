package com.ixvonix.lib;

/**
 * The log store of no session: keeps nothing, so there is nothing to close.
 */
public final class NoOpLogStore implements LogStore {
    @Override
    public void closeLogFile() {
        // Nothing is open.
    }
}
