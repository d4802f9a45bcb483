package com.ixvonix.lib;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * The end of a finish-video download: the video as served is kept at its download path and a
 * playable copy is put at the video path; then the callback hears true (false when either step
 * failed).
 */
public final class VideoDownloadCallback {
    public final RewardViewModel owner;
    public final String downloadPath;
    public final String videoPath;
    public final int resolutionType;
    public final Callback2 callback;

    public VideoDownloadCallback(RewardViewModel owner, String downloadPath, String videoPath, int resolutionType,
                                 Callback2 callback) {
        this.owner = owner;
        this.downloadPath = downloadPath;
        this.videoPath = videoPath;
        this.resolutionType = resolutionType;
        this.callback = callback;
    }

    public void onDownloaded() {
        boolean ok;
        try {
            FilesKt.copyTo(new File(downloadPath), new File(videoPath), true, 8192);
            VideoFileUtils.prepareVideo(videoPath);
            ok = true;
        } catch (Exception e) {
            ok = false;
        }
        if (callback != null) {
            callback.invoke(ok);
        }
    }

    public void onFailed(Exception error) {
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
    }
}
