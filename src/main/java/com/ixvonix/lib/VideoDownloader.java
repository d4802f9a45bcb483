package com.ixvonix.lib;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Downloads finish videos, one at a time, off the main thread. */
public final class VideoDownloader {
    public static final DownloadClient client = new DownloadClient();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private VideoDownloader() {
    }

    /** Downloads task taskId's video from url into path; the callback hears the outcome. */
    public static void download(String taskId, String url, String path, VideoDownloadCallback callback) {
        worker.execute(() -> {
            try {
                client.download(url, new File(path));
                callback.onDownloaded();
            } catch (IOException e) {
                callback.onFailed(e);
            }
        });
    }
}
