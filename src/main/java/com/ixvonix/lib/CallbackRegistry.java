package com.ixvonix.lib;

/**
 * Callbacks the screens leave for each other by slot: slot 2 holds the home screen's
 * {@link RefreshCallback}, asked to refresh when a long-press preview closes. An empty slot is
 * null.
 */
public final class CallbackRegistry {
    public static final Object[] callbacks = new Object[4];

    private CallbackRegistry() {
    }
}
