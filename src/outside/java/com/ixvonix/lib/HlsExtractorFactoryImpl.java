/*
 * Factory for HLS chunk extractors that passes every argument unchanged to the static
 * MediaParserHlsMediaChunkExtractor.a and returns what it produces, so this class adds no choices
 * of its own.
 */
package com.ixvonix.lib;

import android.net.Uri;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.util.TimestampAdjuster;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.hls.HlsExtractorFactory;
import io.bidmachine.media3.exoplayer.hls.HlsMediaChunkExtractor;
import io.bidmachine.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import io.bidmachine.media3.extractor.ExtractorInput;

import java.util.List;
import java.util.Map;

public final class HlsExtractorFactoryImpl implements HlsExtractorFactory {
    @Override
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) {
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }
}
