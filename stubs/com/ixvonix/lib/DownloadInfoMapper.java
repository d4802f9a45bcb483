// Stand-in for Fetch2's download-to-record mapper: copies a download's id, address and file into a DownloadInfo.
package com.ixvonix.lib;

import com.tonyodev.fetch2.database.DownloadInfo;

public final class DownloadInfoMapper {
    private DownloadInfoMapper() {
    }

    public static DownloadInfo toDownloadInfo(DownloadInfo download, DownloadInfo info) {
        info.b = download.b;
        info.a = download.a;
        info.c = download.c;
        return info;
    }
}
