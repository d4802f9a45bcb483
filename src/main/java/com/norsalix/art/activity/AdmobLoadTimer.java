package com.norsalix.art.activity;

import android.os.CountDownTimer;

import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.ad.AdManager;

/**
 * Waits up to 7 s for the daily card's unlock interstitial, checking every tick: once it is ready
 * it shows to the callback; when time runs out the overlay hides and the callback opens the
 * picture without an ad.
 */
public final class AdmobLoadTimer extends CountDownTimer {
    private final DailyDetailActivity activity;
    private final DailyDetailActivity host;
    private final AdmobUnlockCallback callback;

    public AdmobLoadTimer(DailyDetailActivity activity, DailyDetailActivity host, AdmobUnlockCallback callback, long interval) {
        super(7000L, interval);
        this.activity = activity;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (host.isFinishing() || !AdManager.isAdReady(host, PaintingTaskListFragment.unlockAdLocations)) {
            return;
        }
        cancel();
        DailyDetailActivity.setLoadingAdVisible(activity, false);
        if (!AdManager.showAd(host, "unlock", PaintingTaskListFragment.unlockAdLocations, callback)) {
            callback.open();
        }
    }

    @Override
    public void onFinish() {
        DailyDetailActivity.setLoadingAdVisible(activity, false);
        callback.open();
    }
}
