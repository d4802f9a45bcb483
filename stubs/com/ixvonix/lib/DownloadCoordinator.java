// Stand-in for Fetch2's download manager coordinator (hands downloads to its processor).
package com.ixvonix.lib;

public final class DownloadCoordinator {
    public final DownloadProcessor processor;

    public DownloadCoordinator(DownloadProcessor processor) {
        this.processor = processor;
    }
}
