// Stand-in for BidMachine's bundled media3 Id3Decoder (io.bidmachine.media3.extractor.metadata.id3.Id3Decoder): only its frame predicate type.
package io.bidmachine.media3.extractor.metadata.id3;

public final class Id3Decoder {
    private Id3Decoder() {
    }

    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
