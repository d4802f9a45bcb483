package com.ixvonix.lib;

/**
 * Something that can be switched on or off.
 */
public interface EnabledState {
    boolean isEnabled();
}
