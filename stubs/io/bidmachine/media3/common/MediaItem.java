// Stand-in for BidMachine's bundled media3 MediaItem (io.bidmachine.media3.common.MediaItem): only its subtitle configuration, kept as its bundle.
package io.bidmachine.media3.common;

import android.os.Bundle;

public final class MediaItem {
    private MediaItem() {
    }

    public static final class SubtitleConfiguration {
        private final Bundle values;

        private SubtitleConfiguration(Bundle values) {
            this.values = values;
        }

        public static SubtitleConfiguration fromBundle(Bundle bundle) {
            return new SubtitleConfiguration(new Bundle(bundle));
        }

        public Bundle toBundle() {
            return new Bundle(values);
        }
    }
}
