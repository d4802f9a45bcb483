package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * One ad placement of a screen: its ad sources in waterfall order, its show frequency and whether
 * its shows count for the shared show time. A load tries the sources in turn until one loads,
 * guarded by a timeout; a show plays the first loaded source through CallbackAdapter kind 0, which
 * records the show time and resets the frequency counter (on the reward for an AdUnit).
 */
public class AdController {
    /** How long a load may take before it is reported as a timeout. */
    public static final long LOAD_TIMEOUT_MS = 10000L;

    public final String placementId;
    /** Replaced when the remote ad order changes (the loader is released first). */
    public List<AdLoadable> sources;
    public final AdFrequencyConfig frequencyConfig;
    public final AdTimingState timingConfig;

    /** True while a load is under way; the timeout timer stops once it is false. */
    public boolean active;

    /** The activity of the screen while it is resumed. */
    public Activity activity;

    private GameCountdownTimer timeout;

    /** The listeners and the finished flag of the load under way. */
    private List<AdListener> listeners;
    private Ref.BooleanRef running;

    public AdController(String placementId, List<AdLoadable> sources, AdFrequencyConfig frequencyConfig, AdTimingState timingConfig) {
        this.placementId = placementId;
        this.sources = sources;
        this.frequencyConfig = frequencyConfig;
        this.timingConfig = timingConfig;
    }

    /** The first source with a loaded ad, or null. */
    public AdLoadable loadedSource() {
        for (AdLoadable source : sources) {
            if (source.isLoaded()) {
                return source;
            }
        }
        return null;
    }

    public boolean isLoaded() {
        return loadedSource() != null;
    }

    /** A loaded ad that the show frequency allows at this chance (counted when {@code countChance}). */
    public boolean canShow(boolean countChance) {
        return frequencyConfig.allowsShow(countChance) && isLoaded();
    }

    /** Loads the placement's ad; the listener hears once: loaded, failed or "timeout". */
    public void load(Activity activity, AdListener listener) {
        AdLoadable loaded = loadedSource();
        if (loaded != null) {
            if (listener != null) {
                listener.onLoaded(loaded);
            }
            return;
        }
        if (active) {
            if (listener != null) {
                listeners.add(listener);
            }
            return;
        }
        active = true;
        List<AdListener> heard = new ArrayList<>();
        if (listener != null) {
            heard.add(listener);
        }
        listeners = heard;
        AdListener all = new AdListener() {
            @Override
            public void onLoaded(Object ad) {
                for (AdListener each : heard) {
                    each.onLoaded(ad);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                for (AdListener each : heard) {
                    each.onFailed(errorMsg);
                }
            }
        };
        AdSystemRecord.report(placementId, LoadState.Loading, null);
        Ref.BooleanRef finished = new Ref.BooleanRef();
        running = finished;
        Ref.ObjectRef result = new Ref.ObjectRef();
        timeout = new GameCountdownTimer(this, finished, result, all, LOAD_TIMEOUT_MS, 500L);
        timeout.start();
        loadFrom(0, activity.getApplicationContext(), finished, result, all);
    }

    private void loadFrom(int index, Context context, Ref.BooleanRef finished, Ref.ObjectRef result, AdListener listener) {
        sources.get(index).load(context, new AdListener() {
            @Override
            public void onLoaded(Object ad) {
                result.element = ad;
                active = false;
                if (!finished.element) {
                    finished.element = true;
                    if (listener != null) {
                        listener.onLoaded(ad);
                    }
                    AdSystemRecord.report(placementId, LoadState.Loaded, null);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (index + 1 < sources.size() && !finished.element) {
                    loadFrom(index + 1, context, finished, result, listener);
                    return;
                }
                active = false;
                if (!finished.element) {
                    finished.element = true;
                    if (listener != null) {
                        listener.onFailed(errorMsg);
                    }
                    AdSystemRecord.report(placementId, LoadState.Failed, errorMsg);
                }
            }
        });
    }

    /** Shows the first loaded source; the listener hears "Ad not loaded" when there is none. */
    public void show(Activity activity, AdListener listener) {
        AdLoadable source = loadedSource();
        if (source == null) {
            listener.onFailed("Ad not loaded");
            return;
        }
        source.show(activity, new CallbackAdapter(listener, this, source, 0));
    }

    /** The screen came back: it is remembered, and an ad is loaded ahead of the next show. */
    public void resume(Activity activity) {
        this.activity = activity;
        load(activity, null);
    }

    public void pause() {
        this.activity = null;
    }

    /** The screen is gone: a running load stops reporting. */
    public void destroy() {
        activity = null;
        active = false;
        if (running != null) {
            running.element = true;
        }
        if (timeout != null) {
            timeout.cancel();
            timeout = null;
        }
    }

    /** The calls below are the calls above under the names some callers use. */
    public void attach(Activity activity, AdListener listener) {
        load(activity, listener);
    }

    /**
     * The event screens' ad step: the listener hears the ad loaded (and shows it itself) or failed,
     * as their listeners (puzzle and card pictures, history events, the events tab) expect.
     */
    public void showAd(Activity activity, AdListener listener) {
        load(activity, listener);
    }

    public boolean isAdReady(boolean countChance) {
        return canShow(countChance);
    }

    public boolean canShowAd(boolean countChance) {
        return canShow(countChance);
    }

    public boolean shouldShow(boolean countChance) {
        return canShow(countChance);
    }

    public boolean isAvailable(boolean countChance) {
        return canShow(countChance);
    }

    public void release() {
        destroy();
    }

    /** Whether the show frequency allows an ad at this chance, loaded or not (counted when {@code countChance}). */
    public boolean isReady(boolean countChance) {
        return frequencyConfig.allowsShow(countChance);
    }

    /** Loads the ad for a show at once: the listener shows it when it hears it loaded (or hears the failure). */
    public void loadAndShow(Activity activity, AdListener listener) {
        load(activity, listener);
    }
}
