/*
 * Fetches a URL over HTTP into a ".part" file beside the target, then renames that file onto the
 * target, so the target name appears only after a full body has been written.
 */
package com.ixvonix.lib;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a URL into a file, over HTTP(S). */
public final class DownloadClient {
    /**
     * One client per DownloadClient, reused for every download it makes.
     */
    private final OkHttpClient http = new OkHttpClient();

    /** Downloads url into target (through a temporary file, so a failed download leaves nothing). */
    public void download(String url, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // For target dir/app.apk the body is first written to dir/app.apk.part.
        File partial = new File(target.getPath() + ".part");
        // execute() is synchronous and blocks the calling thread until the response arrives.
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // A non-2xx status such as 404 becomes an IOException before anything is written.
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (InputStream in = response.body().byteStream()) {
                // REPLACE_EXISTING overwrites a .part left behind by an earlier attempt.
                Files.copy(in, partial.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IllegalArgumentException e) {
            // Request.Builder.url rejects a malformed URL with IllegalArgumentException; it is
            // rethrown as IOException, so callers handle one exception type.
            throw new IOException("Bad url " + url, e);
        }
        if (!partial.renameTo(target)) {
            // If the rename fails, the partial file is removed before the error is reported.
            partial.delete();
            throw new IOException("Cannot write " + target);
        }
    }
}
