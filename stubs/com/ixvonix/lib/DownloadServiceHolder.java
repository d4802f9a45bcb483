// Stand-in for Fetch2's download service holder (the object it serves, a DownloadCoordinator).
package com.ixvonix.lib;

public final class DownloadServiceHolder {
    public final Object target;

    public DownloadServiceHolder(Object target) {
        this.target = target;
    }
}
