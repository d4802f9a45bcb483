// Stand-in for Fetch2's download delegate: told how far each slice of a download has come.
package com.ixvonix.lib;

import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlockInfo;

public interface DownloadDelegate {
    void onBlockUpdated(DownloadInfo download, DownloadBlockInfo block, int totalBlocks);
}
