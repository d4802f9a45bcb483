// Stand-in for Fetch2's downloader response: whether the server answered with success, and the body.
package com.ixvonix.lib;

import java.io.InputStream;

public class DownloadResponse {
    public final int code;
    public final boolean isSuccessful;
    public final InputStream byteStream;

    public DownloadResponse(int code, InputStream byteStream) {
        this.code = code;
        this.isSuccessful = code >= 200 && code < 300;
        this.byteStream = byteStream;
    }
}
