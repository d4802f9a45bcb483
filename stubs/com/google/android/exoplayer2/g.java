// Stand-in for ExoPlayer's media-period queue under the shrunk name another ExoPlayer build gives it
// (com.google.android.exoplayer2.g): only the analytics collector it reports its queue to.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

public class g {
    public final AnalyticsCollector c;

    public g(AnalyticsCollector c) {
        this.c = c;
    }
}
