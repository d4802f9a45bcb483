// Stand-in for Smaato's VAST tracking entry (com.smaato.sdk.video.vast.model.Tracking).
package com.smaato.sdk.video.vast.model;

public class Tracking {
    public String url;
}
