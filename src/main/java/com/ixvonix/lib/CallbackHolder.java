package com.ixvonix.lib;

/** Holds the listener a yes/no result is passed on to; with none set, results are dropped. */
public final class CallbackHolder {
    public ValueListener listener;
}
