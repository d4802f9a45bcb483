// Stand-in for BidMachine's bundled media3 MP4 track (io.bidmachine.media3.extractor.mp4.Track).
package io.bidmachine.media3.extractor.mp4;

public final class Track {
}
