// Stand-in for Fetch2's download processor (only its log tag is read here).
package com.ixvonix.lib;

public final class DownloadProcessor {
    public final String tag;

    public DownloadProcessor(String tag) {
        this.tag = tag;
    }
}
