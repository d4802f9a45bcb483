// Stand-in for Fetch2's parallel file downloader: the state its slices share while they download.
package com.ixvonix.lib;

import com.tonyodev.fetch2.database.DownloadInfo;

public class DownloadTask {
    private final DownloadInfo downloadInfo;
    public final Downloader downloader;
    public final InterruptMonitor interruptMonitor;
    public final String tempDirectory;
    public final FetchConfigBuilder logger = new FetchConfigBuilder();
    public final Object lock = new Object();
    public OutputResource output;
    public DownloadDelegate delegate;
    public volatile boolean interrupted;
    public volatile boolean terminated;
    public boolean totalUnknown;
    public long downloaded;
    public long progressInterval = 2000L;
    public int blockCount;
    public volatile Throwable downloadError;
    private int slicesDone;

    public DownloadTask(DownloadInfo downloadInfo, Downloader downloader, InterruptMonitor interruptMonitor, String tempDirectory) {
        this.downloadInfo = downloadInfo;
        this.downloader = downloader;
        this.interruptMonitor = interruptMonitor;
        this.tempDirectory = tempDirectory;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    /** One slice has ended (done, failed or stopped); the last one wakes whoever waits for all. */
    public void onSliceDone() {
        synchronized (lock) {
            slicesDone++;
            if (slicesDone >= blockCount) {
                lock.notifyAll();
            }
        }
    }

    public boolean allSlicesDone() {
        synchronized (lock) {
            return slicesDone >= blockCount;
        }
    }

    /** The download this task runs. */
    public DownloadInfo getDownload() {
        return downloadInfo;
    }

    /** Who is told about the download's progress; null until one is set. */
    public DownloadDelegate getInfoProvider() {
        return delegate;
    }
}
