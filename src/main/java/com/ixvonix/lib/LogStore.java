package com.ixvonix.lib;

/**
 * Where a session's user log lines go.
 */
public interface LogStore {
    void closeLogFile();
}
