// Stand-in for BidMachine's bundled media3 ad-insertion source (io.bidmachine.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource).
package io.bidmachine.media3.exoplayer.source.ads;

import com.ixvonix.lib.AdInsertionCallback;

import io.bidmachine.media3.common.Timeline;

public class ServerSideAdInsertionMediaSource {
    public Timeline contentTimeline;

    /** Keeps the new content timeline and tells the callback, if any. */
    public static void a(ServerSideAdInsertionMediaSource source, AdInsertionCallback callback, Timeline timeline) {
        source.contentTimeline = timeline;
        if (callback != null) {
            callback.onContentTimelineChanged(timeline);
        }
    }
}
