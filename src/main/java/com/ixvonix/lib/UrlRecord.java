/*
 * Holds a URL together with an int type and a start timestamp, each set once in the constructor.
 */
package com.ixvonix.lib;

import java.net.URL;

public final class UrlRecord {
    public final int type;
    public final URL url;
    public final long urlStartTimestamp;

    public UrlRecord(int i, URL url, long j) {
        this.type = i;
        this.urlStartTimestamp = j;
        this.url = url;
    }
}
