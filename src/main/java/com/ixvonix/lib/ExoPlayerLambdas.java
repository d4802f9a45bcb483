package com.ixvonix.lib;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import java.lang.reflect.Field;

/**
 * ExoPlayer's own function objects that it keeps private, reached by name, for the callers that
 * run them directly.
 */
public final class ExoPlayerLambdas {
    private static Id3Decoder.FramePredicate mp3RequiredFrames;

    private ExoPlayerLambdas() {
    }

    /** Mp3Extractor's filter of the ID3 frames an MP3 needs. */
    public static synchronized boolean mp3RequiredId3Frame(int majorVersion, int id0, int id1, int id2, int id3) {
        if (mp3RequiredFrames == null) {
            try {
                Field field = com.google.android.exoplayer2.extractor.mp3.Mp3Extractor.class
                        .getDeclaredField("REQUIRED_ID3_FRAME_PREDICATE");
                field.setAccessible(true);
                mp3RequiredFrames = (Id3Decoder.FramePredicate) field.get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ExoPlayer's MP3 frame filter is not available", e);
            }
        }
        return mp3RequiredFrames.evaluate(majorVersion, id0, id1, id2, id3);
    }
}
