// Stand-in for BidMachine's bundled media3 StreamKey (io.bidmachine.media3.common.StreamKey): kept as the bundle it came from.
package io.bidmachine.media3.common;

import android.os.Bundle;

public final class StreamKey {
    private final Bundle values;

    private StreamKey(Bundle values) {
        this.values = values;
    }

    public static StreamKey fromBundle(Bundle bundle) {
        return new StreamKey(new Bundle(bundle));
    }

    public Bundle toBundle() {
        return new Bundle(values);
    }
}
