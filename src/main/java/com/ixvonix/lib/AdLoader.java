package com.ixvonix.lib;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * A named full-screen ad place of the app (hint reward, exit interstitial, unlock, ...): an
 * {@link AdController} whose sources the remote ad order may replace. A load with no source fails at
 * once; a loaded ad is announced to the {@link AdManager} listeners.
 */
public class AdLoader extends AdController {
    /** True for a rewarded place, false for an interstitial one. */
    public final boolean rewarded;

    public AdLoader(String placementId, List<? extends AdLoadable> sources, boolean rewarded, long freq) {
        // A place that may show at every chance keeps no show counter.
        super(placementId, new ArrayList<>(sources), new AdFrequencyConfig(freq > 1 ? placementId : null, freq),
                new AdTimingState(!rewarded));
        this.rewarded = rewarded;
    }

    @Override
    public void load(Activity activity, AdListener listener) {
        if (sources == null || sources.isEmpty()) {
            if (listener != null) {
                listener.onFailed("no ad source");
            }
            return;
        }
        super.load(activity, new AdListener() {
            @Override
            public void onLoaded(Object ad) {
                if (listener != null) {
                    listener.onLoaded(ad);
                }
                AdManager.notifyLoaded(placementId);
            }

            @Override
            public void onFailed(String errorMsg) {
                if (listener != null) {
                    listener.onFailed(errorMsg);
                }
            }
        });
    }

    /** Loads ahead of use (the same as {@link #load}). */
    public void preload(Activity activity, AdListener listener) {
        load(activity, listener);
    }

    /**
     * Whether this place may show an ad at this chance: ads are on and the show frequency allows
     * it (the chance is counted when {@code countChance}).
     */
    public boolean isEnabled(boolean countChance) {
        return AdConfig.adEnabled && isReady(countChance);
    }

    /** Drops the loaded ads of the sources and stops a running load. */
    @Override
    public void release() {
        for (AdLoadable source : sources) {
            if (source instanceof AdUnit) {
                ((AdUnit) source).release();
            }
        }
        super.release();
    }

    /**
     * An ad listener under the names the task screens use: loaded, failed to load, closed. The
     * reward arrives through {@link AdListener#onRewarded}.
     */
    public abstract static class Listener extends AdListener {
        public void onAdLoaded(Object result) {
        }

        public void onAdLoadFailed(String message) {
        }

        public void onAdShown() {
        }

        public void onAdClosed() {
        }

        @Override
        public void onLoaded(Object ad) {
            onAdLoaded(ad);
        }

        @Override
        public void onFailed(String errorMsg) {
            onAdLoadFailed(errorMsg);
        }

        @Override
        public void onShow() {
            onAdShown();
        }

        @Override
        public void onClosed() {
            onAdClosed();
        }
    }
}
