/*
 * Static pass-throughs that forward each EBML element event unchanged to the given
 * MatroskaExtractor's own handler. Code outside the extractor can then drive it as an element
 * reader would: type and level queries, then master start and end around the integer, float,
 * string and binary element calls. Each method only delegates, so failures surface as the
 * extractor's ParserException or IOException.
 */
package com.google.android.exoplayer2.extractor.mkv;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Hands EBML element events to a MatroskaExtractor from outside its class, as the extractor's own
 * inner processor does (the handlers are protected, so this sits in the extractor's package).
 */
public final class MatroskaElements {
    /**
     * Never instantiated; every member is static.
     */
    private MatroskaElements() {
    }

    public static int getElementType(MatroskaExtractor extractor, int id) {
        return extractor.getElementType(id);
    }

    public static boolean isLevel1Element(MatroskaExtractor extractor, int id) {
        return extractor.isLevel1Element(id);
    }

    public static void startMasterElement(MatroskaExtractor extractor, int id, long contentPosition, long contentSize)
            throws ParserException {
        extractor.startMasterElement(id, contentPosition, contentSize);
    }

    public static void endMasterElement(MatroskaExtractor extractor, int id) throws ParserException {
        extractor.endMasterElement(id);
    }

    public static void integerElement(MatroskaExtractor extractor, int id, long value) throws ParserException {
        extractor.integerElement(id, value);
    }

    public static void floatElement(MatroskaExtractor extractor, int id, double value) throws ParserException {
        extractor.floatElement(id, value);
    }

    public static void stringElement(MatroskaExtractor extractor, int id, String value) throws ParserException {
        extractor.stringElement(id, value);
    }

    /**
     * The only handler that is given the input, and the only one declared to throw IOException.
     */
    public static void binaryElement(MatroskaExtractor extractor, int id, int contentSize, ExtractorInput input)
            throws IOException {
        extractor.binaryElement(id, contentSize, input);
    }
}
