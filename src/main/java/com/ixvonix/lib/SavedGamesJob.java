package com.ixvonix.lib;

import android.content.Context;

/** Uploads one data type of the cloud save (the job's "extra_type"), with the save cache it was given. */
public final class SavedGamesJob implements Runnable {
    public final Context context;
    public final String type;
    public final TaskDispatcher2 cache;

    public SavedGamesJob(Context context, String type, TaskDispatcher2 cache) {
        this.context = context;
        this.type = type;
        this.cache = cache;
    }

    @Override
    public void run() {
        // Uploads here, blocking, so the job can be finished once the upload has ended.
        new UploadDataJob(context, type, new SyncResultCallback(type, context), null).invoke(null, null);
    }
}
