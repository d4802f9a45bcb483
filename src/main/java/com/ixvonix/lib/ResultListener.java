package com.ixvonix.lib;

/** Receives the result of a background call: a list of items, or the Throwable it failed with. */
public interface ResultListener {
    void onResult(Object result);
}
