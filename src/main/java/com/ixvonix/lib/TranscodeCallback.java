package com.ixvonix.lib;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * The end of a finish-video preview transcode: the output is moved to {@link #targetPath}, then
 * {@link #listener} (if any) hears true; a failure leaves no preview and the listener hears false.
 */
public final class TranscodeCallback {
    public final Callback2 listener;
    public final String targetPath;

    public TranscodeCallback(Callback2 listener, String targetPath) {
        this.listener = listener;
        this.targetPath = targetPath;
    }

    public void onSuccess(int index, String outputPath) {
        File output = new File(outputPath);
        File target = new File(targetPath);
        boolean moved = output.getAbsolutePath().equals(target.getAbsolutePath()) || output.renameTo(target);
        if (!moved) {
            try {
                FilesKt.copyTo(output, target, true, 8192);
                output.delete();
                moved = true;
            } catch (Exception e) {
                moved = false;
            }
        }
        if (listener != null) {
            listener.invoke(moved);
        }
    }

    public void onFailure(int index, String message) {
        if (listener != null) {
            listener.invoke(Boolean.FALSE);
        }
    }
}
