package com.ixvonix.lib;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.common.collect.ImmutableMap;

/** The ad playback states and content timeline that a server-side ad insertion source is given. */
public final class AdInsertionData {
    public final ImmutableMap<Object, AdPlaybackState> adPlaybackStates;
    public final Timeline contentTimeline;

    public AdInsertionData(ImmutableMap<Object, AdPlaybackState> adPlaybackStates, Timeline contentTimeline) {
        this.adPlaybackStates = adPlaybackStates;
        this.contentTimeline = contentTimeline;
    }
}
