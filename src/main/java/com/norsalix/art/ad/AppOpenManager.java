/*
 * Keeps app-open ads from the Google Mobile Ads SDK in a cache keyed by ad unit id and tracks
 * which activity is in front. The constructor registers the manager for the application's activity
 * callbacks and as an observer of the process lifecycle, so it starts receiving events as soon as
 * it is built. loadAd asks the SDK for a new ad only when isAdFresh finds no entry for that id
 * younger than four hours. The started and resumed callbacks keep currentActivity pointing at the
 * foreground activity, and destroy clears it.
 */
package com.norsalix.art.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ixvonix.lib.AdListeners;
import com.ixvonix.lib.AppOpenLoadCallback;
import com.ixvonix.lib.CachedAppOpenAd;
import com.norsalix.art.PaintingApplication;

import java.util.Date;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    @NotNull
    public final PaintingApplication application;
    @Nullable
    public Activity currentActivity;
    /**
     * Insertion-ordered map from ad unit id to the cached ad and its load time; isAdFresh reads it
     * by id.
     */
    @NotNull
    public LinkedHashMap<String, CachedAppOpenAd> adCache;
    public boolean isShowingAd;

    public AppOpenManager(@NotNull PaintingApplication paintingApplication) {
        this.application = paintingApplication;
        adCache = new LinkedHashMap<>();
        paintingApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Does nothing while a fresh ad is cached for adId, so repeated calls inside the four-hour
     * window never reach the SDK; otherwise the load result goes to an AppOpenLoadCallback built
     * from this manager, the id and the listener.
     */
    public final void loadAd(@Nullable AdListeners.LoadListener listener, @NotNull String adId) {
        if (!isAdFresh(adId)) {
            AppOpenLoadCallback callback = new AppOpenLoadCallback(this, adId, listener);
            PaintingApplication paintingApplication = this.application;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(paintingApplication, adId, request, callback);
        }
    }

    // A cached ad counts as fresh for four hours after it was loaded
    public final boolean isAdFresh(@NotNull String adId) {
        // A missing entry counts as not fresh, which makes the first loadAd call for any id start
        // a load.
        CachedAppOpenAd cachedAd = adCache.get(adId);
        if (cachedAd != null) {
            long loadTime = cachedAd.loadTime;
            // 1 * 4 * 3600000 is 14,400,000 ms; an ad loaded 3 h 59 min ago passes, and one loaded
            // exactly 4 h ago fails because the test is strict.
            if (new Date().getTime() - loadTime < 1 * 4 * 3600000) {
                return true;
            }
        }
        return false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(@NotNull Activity activity) {
        // Cleared whichever activity is destroyed, not only when it is the stored one; the next
        // start or resume sets it again.
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(@NotNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(@NotNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(@NotNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(@NotNull Activity activity) {
    }
}
