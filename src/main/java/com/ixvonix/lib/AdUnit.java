package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * One ad unit of an ad network, named by its ad id. Subclasses load and show the network's ad; the
 * base keeps the load state: failed loads are retried a few times when {@code retryOnFailure} is
 * set, and a successful load clears the count and records the ad's price.
 */
public abstract class AdUnit implements AdLoadable {
    /** Failed loads in a row after which no further retry is made. */
    public static final int MAX_RETRIES = 3;

    /** Delay before the first retry; it doubles with each further one. */
    public static final long RETRY_DELAY_MS = 5000L;

    public final String adId;

    public final boolean retryOnFailure;

    /** Failed loads since the last success or reset. */
    public int failedLoads;

    /** The price reported with the last loaded ad (0 when the network reports none). */
    public double price;

    public AdUnit(String adId, boolean retryOnFailure) {
        this.adId = adId;
        this.retryOnFailure = retryOnFailure;
    }

    /** True for a banner-type unit, shown inside a screen rather than full screen. */
    public abstract boolean isBanner();

    @Override
    public abstract boolean isLoaded();

    /** Drops the loaded ad. */
    public abstract void release();

    /** Loads again from a clean load state, reporting to no one. */
    public abstract void reload(Context context);

    @Override
    public abstract void load(Context context, AdListener adListener);

    @Override
    public abstract void show(Activity activity, AdListener adListener);

    /** Forgets earlier failed loads. */
    public void resetLoadState() {
        failedLoads = 0;
    }

    /** A load succeeded. */
    public void handleLoaded(double price) {
        this.price = price;
        failedLoads = 0;
    }

    /**
     * A load failed (the listener has been told already). With retries on and fewer than
     * {@link #MAX_RETRIES} failures in a row, a new load without listener is scheduled.
     */
    public void handleLoadFailure(Context context, String errorMsg, AdListener adListener) {
        failedLoads++;
        if (!retryOnFailure || failedLoads >= MAX_RETRIES || context == null) {
            Log.d("AdUnit", "Ad(" + adId + ") gives up after " + failedLoads + " failed loads: " + errorMsg);
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        long delay = RETRY_DELAY_MS << (failedLoads - 1);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isLoaded()) {
                load(appContext, null);
            }
        }, delay);
    }
}
