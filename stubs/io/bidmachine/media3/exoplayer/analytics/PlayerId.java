// Stand-in for BidMachine's bundled media3 PlayerId (io.bidmachine.media3.exoplayer.analytics.PlayerId).
package io.bidmachine.media3.exoplayer.analytics;

public final class PlayerId {
}
