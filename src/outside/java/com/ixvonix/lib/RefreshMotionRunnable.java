/*
 * Finishes a load-more on a refresh layout in two passes of the same runnable, split by mCount.
 * The first pass settles the layout's state and, when a footer is loading, switches it to
 * LOAD_FINISH and reposts itself after the frame delay. The second pass gets the footer's finish
 * delay, computes the spinner offset, replays pending touch events and posts a MotionStepRunnable.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshMotionRunnable implements Runnable {
    /**
     * A value of 0 selects the first pass; the count is raised only just before the self-repost.
     */
    public int mCount = 0;
    public final boolean mFromUser;
    public final int mFrameDelaTime;
    public final boolean mForceNotify;
    public final SmartRefreshLayout mRefreshLayout;

    public RefreshMotionRunnable(SmartRefreshLayout refreshLayout, int frameDelayTime, boolean forceNotify, boolean fromUser) {
        this.mRefreshLayout = refreshLayout;
        this.mFrameDelaTime = frameDelayTime;
        this.mForceNotify = forceNotify;
        this.mFromUser = fromUser;
    }

    @Override
    public final void run() {
        boolean forceNotify = this.mForceNotify;
        SmartRefreshLayout layout = this.mRefreshLayout;
        if (this.mCount == 0) {
            RefreshPhase state = layout.y0;
            // When y0 is NONE and z0 is LOADING, z0 is reset to NONE and no other state changes
            // are made.
            if (state == RefreshPhase.NONE && layout.z0 == RefreshPhase.LOADING) {
                layout.z0 = RefreshPhase.NONE;
            } else {
                ValueAnimator animator = layout.I0;
                // A running animator during a footer drag, or after a load release, is stopped at
                // once with zero duration before the state is reset.
                if (animator != null && (state.isDragging || state == RefreshPhase.LOAD_RELEASED) && state.isFooter) {
                    animator.setDuration(0L);
                    layout.I0.cancel();
                    layout.I0 = null;
                    if (layout.x0.j(0) == null) {
                        layout.w(RefreshPhase.NONE);
                    } else {
                        layout.w(RefreshPhase.PULL_UP_CANCELED);
                    }
                } else if (state == RefreshPhase.LOADING && layout.t0 != null && layout.u0 != null) {
                    // Let the footer play its finish state first, then run again
                    this.mCount++;
                    layout.w0.postDelayed(this, (long)this.mFrameDelaTime);
                    layout.w(RefreshPhase.LOAD_FINISH);
                    return;
                }
            }
            if (forceNotify) {
                layout.y(true);
            }
        } else {
            // t0 and u0 were checked non-null before mCount was raised. A delay of
            // Integer.MAX_VALUE skips all remaining work.
            int finishDelay = layout.t0.c(layout, this.mFromUser);
            if (finishDelay < Integer.MAX_VALUE) {
                boolean followFooter = forceNotify && layout.I && layout.c < 0 && layout.u0.a();
                int spinner = layout.c;
                // For example, spinner -300 with j0 200 and the footer followed gives -300 -
                // max(-300, -200) = -100; when the footer is not followed, the offset is the whole
                // -300.
                int offset = spinner - (followFooter ? Math.max(spinner, -layout.j0) : 0);
                if (layout.o || layout.d0) {
                    long now = System.currentTimeMillis();
                    if (layout.o) {
                        // Replay the touch at the new position so the ongoing drag continues smoothly
                        float touchY = layout.j = layout.l;
                        layout.e = layout.c - offset;
                        layout.o = false;
                        float shift = layout.H ? offset : 0;
                        float touchX = layout.k;
                        float downY = touchY + shift + layout.b * 2;
                        SmartRefreshLayout.d(layout, MotionEvent.obtain(now, now, 0, touchX, downY, 0));
                        SmartRefreshLayout.e(layout, MotionEvent.obtain(now, now, 2, layout.k, layout.l + shift, 0));
                    }
                    if (layout.d0) {
                        layout.c0 = 0;
                        // Action 1 is ACTION_UP, which closes the gesture; actions 0 and 2 above
                        // are DOWN and MOVE.
                        SmartRefreshLayout.f(layout, MotionEvent.obtain(now, now, 1, layout.k, layout.l, 0));
                        layout.d0 = false;
                        layout.e = 0;
                    }
                }
                // The step waits for the finish delay only while the spinner is negative;
                // otherwise it is posted at once.
                layout.w0.postDelayed(new MotionStepRunnable(this, offset, 1), layout.c < 0 ? finishDelay : 0L);
            }
        }
    }
}
