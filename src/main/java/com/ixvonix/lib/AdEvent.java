package com.ixvonix.lib;

/** A value handed out on request (the SDK components' provider of one dependency). */
public interface AdEvent {
    Object get();
}
