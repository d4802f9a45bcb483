package com.ixvonix.lib;

/** A value that becomes available later (a deferred component); {@link #get} reads it. */
public interface AdEvent {
    Object get();
}
