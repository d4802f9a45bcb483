package com.ixvonix.lib;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The background part of logging out (DataSyncManager.loadSavedGames): saves every data type that
 * has local data one last time (isLoadingGames set meanwhile), then waits for the uploads still
 * running to end (isLoadingProgress set meanwhile), so nothing is lost when the account goes; a
 * failed save ends it with an error, and the account stays.
 * defaults is the Kotlin default-argument mask of the call.
 */
public final class SavedGamesQuery implements Callable<Object> {
    private final Context context;
    private final LoadingState isLoadingGames;
    private final LoadingState isLoadingProgress;

    public SavedGamesQuery(Context context, LoadingState isLoadingGames, LoadingState isLoadingProgress, int defaults) {
        this.context = context;
        this.isLoadingGames = isLoadingGames;
        this.isLoadingProgress = isLoadingProgress;
    }

    @Override
    public Object call() throws InterruptedException, IOException {
        isLoadingGames.element = true;
        AtomicReference<Throwable> failure = new AtomicReference<>();
        for (String type : UploadDataJob.SNAPSHOT_TYPES) {
            UploadDataJob.uploadNow(context, type, failure::set, () -> null);
        }
        isLoadingGames.element = false;
        isLoadingProgress.element = true;
        long deadline = System.currentTimeMillis() + CloudSaveService.PENDING_WAIT_MS;
        for (String type : UploadDataJob.SNAPSHOT_TYPES) {
            while (CloudSaveService.pendingWrites(type) > 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(CloudSaveService.PENDING_POLL_MS);
            }
        }
        isLoadingProgress.element = false;
        if (failure.get() != null) {
            throw new IOException("save before log out failed", failure.get());
        }
        return Boolean.TRUE;
    }
}
