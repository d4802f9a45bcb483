// Stand-in for ExoPlayer's progressive media period under the shrunk name another ExoPlayer build gives it
// (com.google.android.exoplayer2.source.n): the fields its seek-map callback sets.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;

public class n {
    /** Told of the source's duration, seekability and liveness. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public final Listener h;
    public IcyHeaders s;
    public boolean w;
    public SeekMap z;
    public long A;
    public boolean B;
    public int C;
    public boolean G;
    public boolean prepared;

    public n(Listener listener) {
        this.h = listener;
    }

    /** Finishes preparing once a seek map is known, unless released. */
    public void e() {
        if (!w && !prepared && z != null) {
            prepared = true;
        }
    }
}
