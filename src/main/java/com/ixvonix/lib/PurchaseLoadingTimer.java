package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import com.norsalix.art.activity.BasePromotionActivity;

/**
 * Limits how long a store screen shows its purchase loading view: if the store has not answered
 * within TIMEOUT_MS, the loading view is hidden.
 */
public final class PurchaseLoadingTimer {
    public static final long TIMEOUT_MS = 30_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BasePromotionActivity activity;
    private Runnable timeout;

    /** The screen whose loading view this timer hides. */
    public void attach(BasePromotionActivity activity) {
        this.activity = activity;
    }

    /** (Re)starts the wait; a running one is replaced. */
    public void startTimeout(BasePromotionActivity activity) {
        stopTimeout();
        this.activity = activity;
        timeout = () -> {
            timeout = null;
            BasePromotionActivity screen = this.activity;
            if (screen != null && !screen.isFinishing()) {
                screen.hideLoadView();
            }
        };
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    public void stopTimeout() {
        if (timeout != null) {
            handler.removeCallbacks(timeout);
            timeout = null;
        }
    }
}
