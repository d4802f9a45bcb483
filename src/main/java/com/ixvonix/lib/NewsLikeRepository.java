package com.ixvonix.lib;

/** The news page's like store: a new like is announced to the lists that show liked posts. */
public final class NewsLikeRepository implements NewsLikeStore {
    /** Tells the observing lists that the likes changed. */
    public final NewsLikeChangeTracker changeTracker = new NewsLikeChangeTracker();

    /** Announces a change of the likes to every observer of {@link #changes}. */
    public static final class NewsLikeChangeTracker {
        public final androidx.lifecycle.MutableLiveData<Long> changes = new androidx.lifecycle.MutableLiveData<>();

        public void notifyChanged() {
            changes.postValue(System.currentTimeMillis());
        }
    }
}
