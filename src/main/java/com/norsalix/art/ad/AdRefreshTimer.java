package com.norsalix.art.ad;

import android.os.Handler;
import android.os.Looper;

/**
 * Refreshes a banner slot every {@code intervalSec} seconds while posted: the owner posts
 * {@link #refreshRunnable} on {@link #handler}, and each run asks the callback to refresh and posts
 * the next run.
 */
public class AdRefreshTimer {
    public interface Callback {
        void onRefresh();
    }

    public final long intervalSec;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Callback callback;

    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            Callback c = callback;
            if (c != null) {
                c.onRefresh();
            }
            handler.postDelayed(this, intervalSec * 1000L);
        }
    };

    public AdRefreshTimer(long intervalSec) {
        this.intervalSec = intervalSec;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
