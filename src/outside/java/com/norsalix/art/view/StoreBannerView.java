/*
 * Rotates a banner on a java.util.Timer tied to the host lifecycle. On ON_RESUME it builds a fresh
 * BannerTask and schedules it on a new Timer every 5 seconds; on ON_PAUSE it cancels both and
 * clears the fields. Resume cancels any leftover timer and task first, so at most one pair runs at
 * a time. Timer tasks run on the timer's own background thread, not the UI thread.
 */
package com.norsalix.art.view;

import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvonix.lib.BannerTask;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Timer;

import org.jetbrains.annotations.Nullable;

public final class StoreBannerView extends ConstraintLayout implements LifecycleObserver {
    /**
     * switch to next banner after BANNER_TASK_SWITCH_TIME ms
     */
    private static final int BANNER_TASK_SWITCH_TIME = 5 * 1000;
    public static final int DEFAULT_INDEX = 0;

    @Nullable
    public Timer timer;
    @Nullable
    public BannerTask timerTask;

    protected StoreBannerView() {
        super(null, null);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.cancel();
        }
        Timer timer3 = this.timer;
        if (timer3 != null) {
            timer3.purge();
        }
        // The task is cancelled as well as the timer, so a run already underway does not come back
        // for another period.
        BannerTask bannerTask = this.timerTask;
        if (bannerTask != null) {
            bannerTask.cancel();
        }
        // Clearing both fields lets the next onResume skip its cancel steps and drops the timer's
        // reference to the task and, through it, to this view.
        this.timer = null;
        this.timerTask = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        BannerTask bannerTask = this.timerTask;
        if (bannerTask != null) {
            bannerTask.cancel();
        }
        // A new task is created on every resume because a TimerTask cannot be scheduled again once
        // it has been scheduled or cancelled.
        this.timerTask = new BannerTask(this);
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.cancel();
        }
        Timer timer3 = this.timer;
        if (timer3 != null) {
            timer3.purge();
        }
        // A fresh Timer is needed as well, since a cancelled Timer rejects new tasks.
        Timer timer4 = new Timer();
        // The first switch comes after 5000 ms, then every 5000 ms at a fixed delay after each
        // run.
        timer4.schedule(this.timerTask, (long) BANNER_TASK_SWITCH_TIME, (long) BANNER_TASK_SWITCH_TIME);
        this.timer = timer4;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
