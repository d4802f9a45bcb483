// Stand-in for BidMachine's bundled media3 ProgressiveMediaExtractor (io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor) and its factory.
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;

public interface ProgressiveMediaExtractor {
    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId);
    }
}
