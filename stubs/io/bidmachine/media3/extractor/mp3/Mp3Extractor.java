// Stand-in for BidMachine's bundled media3 Mp3Extractor (io.bidmachine.media3.extractor.mp3.Mp3Extractor): its ID3 frame filter keeps every frame.
package io.bidmachine.media3.extractor.mp3;

public final class Mp3Extractor {
    private Mp3Extractor() {
    }

    public static boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        return true;
    }
}
