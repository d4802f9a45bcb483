package com.ixvonix.lib;

/** The native-ad loader under the name the event screens use, and a listener that acts only on completion. */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    public static final class Holder {
        public static final NativeAdManager instance = NativeAdManager.instance;

        private Holder() {
        }
    }

    /** Hears only that the ad played through ({@link #onComplete}). */
    public abstract static class SimpleCallback extends AdListener {
        public void onComplete() {
        }

        @Override
        public void onCompleted() {
            onComplete();
        }
    }
}
