// Stand-in for a transport request as Fetch2's downloader and DataTransport's uploads pass it: address, byte range, segment and an opaque payload.
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Map;

public class RequestData {
    public final int id;
    public final String url;
    public final String file;
    public final Map<String, String> headers = new HashMap<>();
    public final int segment;
    /** What the request carries for its sender (for DataTransport: the TransportContext). */
    public Object payload;

    public RequestData(int id, String url, String file, int segment) {
        this.id = id;
        this.url = url;
        this.file = file;
        this.segment = segment;
    }
}
