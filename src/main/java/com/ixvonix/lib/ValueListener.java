package com.ixvonix.lib;

/** Hears a yes/no value. */
public interface ValueListener {
    void invoke(Boolean value);
}
