// Stand-in for Crashlytics' report sender as the merged code names it: the request whose payload is the DataTransport context to flush.
package com.ixvonix.lib;

public class UploadTrigger {
    public final RequestData request;

    public UploadTrigger(RequestData request) {
        this.request = request;
    }
}
