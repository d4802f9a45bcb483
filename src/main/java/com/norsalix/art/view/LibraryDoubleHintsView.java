/*
 * A hint bar that slides in from the left and back out over one second each way. It has a cancel
 * icon that is swapped for a progress bar while loading. show and hide start translate animations
 * whose listeners are given this view. Entering the loading state posts hideRunnable on a handler
 * to run after one second, and leaving it removes any such pending post. The view starts
 * invisible, and show acts only when it is attached and not already visible.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvonix.lib.ViewIdRes;
import com.ixvonix.lib.IndexedAnimationListener;
import com.ixvonix.lib.IndexedClickListener;
import com.ixvonix.lib.IndexedRunnable;
import com.ixvonix.lib.LayoutRes;
import com.ixvonix.lib.LibraryDoubleHintsListener;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LibraryDoubleHintsView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    @NotNull
    public final AppCompatImageView cancelIcon;
    /**
     * Created with the looper of the thread that builds the view, and used only to post and remove
     * hideRunnable.
     */
    @NotNull
    public final Handler handler = new Handler();
    @NotNull
    public final IndexedRunnable hideRunnable;
    @Nullable
    public LibraryDoubleHintsListener listener;
    @NotNull
    public final ProgressBar progressBar;

    public LibraryDoubleHintsView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(LayoutRes.layout_library_double_hints, this, true);
        View cancelView = findViewById(ViewIdRes.iv_cancel);
        this.cancelIcon = (AppCompatImageView) cancelView;
        View progressView = findViewById(ViewIdRes.progress_bar);
        this.progressBar = (ProgressBar) progressView;
        this.cancelIcon.setOnClickListener(new IndexedClickListener(this, 16));
        setLoading(false);
        // INVISIBLE, not GONE: the view keeps its layout size, so the slide distance can use the
        // measured width.
        setVisibility(View.INVISIBLE);
        this.hideRunnable = new IndexedRunnable(this, 20);
    }

    private final Animation getHideAnimation() {
        // Moves from its resting place to minus its measured width. A 300 px wide view ends at x
        // −300, fully off the left edge. y stays at the current translationY throughout.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) (-getMeasuredWidth()), getTranslationY(), getTranslationY());
        translateAnimation.setDuration(1000);
        translateAnimation.setAnimationListener(new IndexedAnimationListener(this, 0));
        return translateAnimation;
    }

    private final Animation getShowAnimation() {
        // The reverse of the hide slide: it starts one width to the left and ends in place. The
        // width is read when the animation is built, so a view still measured at 0 would not
        // visibly move.
        TranslateAnimation translateAnimation = new TranslateAnimation((float) (-getMeasuredWidth()), 0.0f, getTranslationY(), getTranslationY());
        translateAnimation.setDuration(1000);
        translateAnimation.setAnimationListener(new IndexedAnimationListener(this, 1));
        return translateAnimation;
    }

    @Nullable
    public final LibraryDoubleHintsListener getListener() {
        return this.listener;
    }

    public final void hide() {
        startAnimation(getHideAnimation());
    }

    public final void show() {
        // Ignored when the view is detached or already visible, so repeated calls
        // do not restart the slide.
        if (isAttachedToWindow() && getVisibility() != View.VISIBLE) {
            startAnimation(getShowAnimation());
        }
    }

    public final void setLoading(boolean loading) {
        // While loading, the spinner replaces the cancel icon and hideRunnable is queued to run
        // 1000 ms later.
        if (loading) {
            this.cancelIcon.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
            this.handler.postDelayed(this.hideRunnable, 1000);
            return;
        }
        this.cancelIcon.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        // Leaving the loading state drops a queued hideRunnable that has not run yet, so finishing
        // within the second keeps it from firing.
        this.handler.removeCallbacks(this.hideRunnable);
    }

    public final void setListener(@Nullable LibraryDoubleHintsListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return LibraryDoubleHintsView.super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(i, i2);
        }
    }
}
