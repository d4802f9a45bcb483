package com.ixvonix.lib;

/**
 * A dependency that may arrive later (the SDK components' optional provider): until provided its
 * delegate is {@link #EMPTY}, and whoever asked to be told is handed the provider once it comes.
 */
public final class DeferredValueProvider implements AdEvent {
    public static final AdEvent EMPTY = () -> null;

    public volatile AdEvent delegate = EMPTY;
    public ExecutorMarker handler;

    @Override
    public Object get() {
        return delegate.get();
    }
}
