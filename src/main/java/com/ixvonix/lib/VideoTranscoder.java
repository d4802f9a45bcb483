package com.ixvonix.lib;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes the smaller preview copies of finish videos, off the main thread. No video compression
 * library is part of this build, so each source is written out as it is (at its own size) under its
 * output name, in the app's "transcode" cache folder, and the callback hears where.
 */
public final class VideoTranscoder {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private VideoTranscoder() {
    }

    public static void transcode(Context context, List<Uri> sources, TranscodeRequest request, OutputConfig output,
                                 TranscodeCallback callback) {
        Context app = context.getApplicationContext();
        worker.execute(() -> {
            File dir = new File(app.getCacheDir(), "transcode");
            dir.mkdirs();
            for (int i = 0; i < sources.size(); i++) {
                String name = i < output.names.size() ? output.names.get(i) : request.tag + "_" + i + ".mp4";
                File target = new File(dir, name);
                try (InputStream in = app.getContentResolver().openInputStream(sources.get(i));
                     OutputStream out = new FileOutputStream(target)) {
                    if (in == null) {
                        throw new java.io.IOException("Cannot open " + sources.get(i));
                    }
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    target.delete();
                    callback.onFailure(i, String.valueOf(e.getMessage()));
                    continue;
                }
                callback.onSuccess(i, target.getPath());
            }
        });
    }
}
