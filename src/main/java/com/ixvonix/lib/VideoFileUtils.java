package com.ixvonix.lib;

import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * Local video files of the finish screen.
 */
public final class VideoFileUtils {
    private VideoFileUtils() {
    }

    /**
     * The video's displayed size as (height, width), with its rotation applied; null when the file
     * cannot be read as a video.
     */
    public static ValuePair<Integer, Integer> getVideoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String r = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (w == null || h == null) {
                return null;
            }
            int width = Integer.parseInt(w);
            int height = Integer.parseInt(h);
            int rotation = r != null ? Integer.parseInt(r) : 0;
            if (rotation == 90 || rotation == 270) {
                return new ValuePair<>(width, height);
            }
            return new ValuePair<>(height, width);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing left to free.
            }
        }
    }

    /** Marks the video as just used, so clearing old files keeps it. */
    public static void prepareVideo(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
        }
    }
}
