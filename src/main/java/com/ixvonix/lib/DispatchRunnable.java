// Stand-in for the SDK internals' small posted tasks (Fetch2 result delivery, Crashlytics user-id write), kind 13.
package com.ixvonix.lib;

import java.util.List;

public class DispatchRunnable implements Runnable {
    public final int kind;
    public final ResultCallback callback;
    public final List list;
    public final UserMetadataStore metadata;

    /** Delivers the list to the callback. */
    public DispatchRunnable(int kind, ResultCallback callback, List list) {
        this.kind = kind;
        this.callback = callback;
        this.list = list;
        this.metadata = null;
    }

    /** Writes the user id that changed. */
    public DispatchRunnable(UserMetadataStore metadata, int kind) {
        this.kind = kind;
        this.callback = null;
        this.list = null;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        if (metadata != null) {
            // The id is written: the store's mark of a pending write is cleared.
            String id = metadata.userId.getReference();
            metadata.userId.compareAndSet(id, id, true, false);
        } else if (callback != null) {
            callback.onResult(list);
        }
    }
}
