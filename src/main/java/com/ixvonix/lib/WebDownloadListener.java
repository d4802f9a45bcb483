package com.ixvonix.lib;

import android.webkit.DownloadListener;

/**
 * Download listener of the Appluck web view. It holds no context, so a download link does not
 * leave the page: the request is only logged.
 */
public final class WebDownloadListener implements DownloadListener {
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        LogUtil.log("WebDownloadListener", "download not started: " + url);
    }
}
