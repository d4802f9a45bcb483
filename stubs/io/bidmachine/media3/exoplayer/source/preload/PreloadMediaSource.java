// Stand-in for BidMachine's bundled media3 preload source (io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource).
package io.bidmachine.media3.exoplayer.source.preload;

import io.bidmachine.media3.common.Timeline;

public class PreloadMediaSource {
    public Timeline timeline;

    /** Keeps the timeline the source was prepared with. */
    public static void b(PreloadMediaSource source, Timeline timeline) {
        source.timeline = timeline;
    }
}
