package com.ixvonix.lib;

/** Loading of the player's collected pictures. */
public final class CollectDataLoader {

    private CollectDataLoader() {
    }

    /** Hears the result of a load. */
    public interface LoadCallback<T> {
        void onSuccess(T result);

        void onError(Throwable e);
    }
}
