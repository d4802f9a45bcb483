// Stand-in for BidMachine's bundled media3 Mp4Extractor (io.bidmachine.media3.extractor.mp4.Mp4Extractor): its track hook keeps the track as it is.
package io.bidmachine.media3.extractor.mp4;

public final class Mp4Extractor {
    private Mp4Extractor() {
    }

    public static Track c(Track track) {
        return track;
    }
}
