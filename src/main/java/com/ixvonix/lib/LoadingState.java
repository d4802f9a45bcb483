package com.ixvonix.lib;

/**
 * A flag shared between a background task and the code that follows it (a Kotlin BooleanRef):
 * element is the flag itself; active and allReady are the same kind of flag where callers name it
 * so (allReady starts true and is AND-ed with each result).
 */
public final class LoadingState {
    public volatile boolean element;
    public volatile boolean active;
    public volatile boolean allReady = true;
}
