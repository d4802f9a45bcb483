/*
 * A horizontal list that scrolls itself on a background timer and ignores drags on the list
 * itself. startAutoScroll creates a Timer whose task posts a small scrollBy onto the view's
 * thread, and stopTimer cancels it. The timer field is the state shared between starting and
 * stopping. Attaching to a window registers a lifecycle observer that is given this view.
 * Detaching stops the timer and unregisters that same observer.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvonix.lib.AutoScrollLifecycleObserver;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AutoScrollRecyclerView extends FixedSizeRecyclerView {
    public static final int DEFAULT_VALUE = 0;
    @NotNull
    public final AutoScrollLifecycleObserver lifecycleObserver = new AutoScrollLifecycleObserver(this);
    @Nullable
    public LifecycleOwner lifecycleOwner;
    @Nullable
    public Timer timer;

    public AutoScrollRecyclerView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * With no timer running this only clears the field. A cancelled Timer cannot schedule again,
     * so clearing the field makes the next start build a new one.
     */
    public final void stopTimer() {
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.cancel();
        }
        Timer timer3 = this.timer;
        if (timer3 != null) {
            timer3.purge();
        }
        this.timer = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return AutoScrollRecyclerView.super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onAttachedToWindow() {
        AutoScrollRecyclerView.super.onAttachedToWindow();
        // The owner comes from the view tree. If none is found, no observer is registered and
        // lifecycleOwner stays null, so detach has nothing to remove.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
        if (owner != null) {
            this.lifecycleOwner = owner;
            owner.getLifecycle().addObserver(this.lifecycleObserver);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        AutoScrollRecyclerView.super.onDetachedFromWindow();
        // Stopping here keeps scroll tasks from firing at a view that has left the window.
        stopTimer();
        LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
        if (lifecycleOwner2 != null) {
            Lifecycle lifecycle = lifecycleOwner2.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this.lifecycleObserver);
            }
        }
        this.lifecycleOwner = null;
    }

    @Override
    protected void onMeasure(int i, int i2) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(i, i2);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false here and in onTouchEvent means the list never starts a drag or fling of
        // its own, so only the timer moves it.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public AutoScrollRecyclerView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet);
        getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false means items are not laid out
        // in reverse.
        setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
    }

    /**
     * Starts scrolling the list sideways on its own, AUTO_SCROLL_STEP_PX every
     * AUTO_SCROLL_PERIOD_MS, replacing any timer already running. stopTimer ends it.
     */
    public static void startAutoScroll(@NotNull AutoScrollRecyclerView view) {
        // Any running timer is stopped first, so two tasks never scroll the same view at once.
        view.stopTimer();
        Timer timer = new Timer();
        view.timer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the scroll is posted back to
                // the view's thread. At 2 px every 20 ms the list moves about 100 px per second,
                // starting 20 ms after the call.
                view.post(() -> view.scrollBy(AUTO_SCROLL_STEP_PX, 0));
            }
        }, AUTO_SCROLL_PERIOD_MS, AUTO_SCROLL_PERIOD_MS);
    }

    private static final int AUTO_SCROLL_STEP_PX = 2;
    private static final long AUTO_SCROLL_PERIOD_MS = 20L;
}
