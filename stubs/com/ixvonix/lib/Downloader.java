// Stand-in for Fetch2's downloader: runs a request and closes its response.
package com.ixvonix.lib;

public interface Downloader {
    DownloadResponse execute(RequestData request, InterruptMonitor interruptMonitor);

    void onPreExecute(RequestData request);

    void disconnect(DownloadResponse response);
}
