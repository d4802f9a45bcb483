/*
 * Shows a panel with a preview of one painting task, sliding it in from the right and later out
 * again. setPaintingTaskThenShow stores the task brief and loads its preview image, from a local
 * file when one exists and from the task's preview source otherwise. showIfUnseen then makes the
 * panel visible, plays the slide-in and adds the task id to a stored set. When the slide-in ends,
 * a follow-up action on this view is scheduled five seconds later. hideView slides the panel out
 * and makes it invisible at the end; the background drawable is kept only while the panel is
 * visible.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.ContextChecks;
import com.ixvonix.lib.FileChecks;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.Listener;
import com.ixvonix.lib.PreferenceStore;
import com.ixvonix.lib.PrefsGuard;
import com.ixvonix.lib.RequestBuilders;
import com.ixvonix.lib.ViewActionRunnable;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeepPaintingView extends ConstraintLayout {

    @Nullable
    public AppCompatImageView previewView;
    /**
     * showIfUnseen needs this brief and does nothing while it is null.
     */
    @Nullable
    public PaintingTaskBrief paintingTaskBrief;

    public KeepPaintingView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        KotlinIntrinsics.checkNotNullParameter(context, "context");

        LayoutInflater.from(context).inflate(R.layout.layout_keep_painting, this, true);
        previewView = (AppCompatImageView) findViewById(R.id.iv_preview);
        // The panel starts invisible, so nothing shows until showIfUnseen runs.
        setVisibility(INVISIBLE);
    }

    /**
     * The panel turns INVISIBLE only when the slide-out ends, so it stays visible during the 1000
     * ms of motion.
     */
    public static final void hideView(KeepPaintingView view) {
        view.startAnimation(view.getHideAnimation());
    }

    public static final void showIfUnseen(KeepPaintingView view) {
        // A view that is not in a window is left untouched, and its id is not recorded.
        if (!view.isAttachedToWindow()) {
            return;
        }
        PaintingTaskBrief paintingTaskBrief = view.paintingTaskBrief;
        if (paintingTaskBrief == null) {
            return;
        }
        view.setVisibility(VISIBLE);
        view.startAnimation(view.getShowAnimation());

        String taskId = paintingTaskBrief.getId();

        KotlinIntrinsics.checkNotNullParameter(taskId, "taskId");
        PrefsGuard.ensureInitialized();

        // Record the task id in the set of already shown tasks.
        String key = "prefKeepPaintingShownSet";
        // The set is read, extended and written back under one key; adding an id that is already
        // present leaves the set the same.
        HashSet shownSet = PreferenceStore.getStringSet(key);
        shownSet.add(taskId);
        PreferenceStore.putStringSet(key, shownSet);
    }

    private Animation getHideAnimation() {
        // TranslateAnimation offsets are relative to the view's own position. X moves from 0 to
        // the measured width, so a 300 px wide panel slides 300 px right over one second. The two
        // Y values are equal, so there is no vertical motion, and a width of 0 gives no motion at
        // all.
        Animation animation = new TranslateAnimation(0, getMeasuredWidth(),
                getTranslationY(), getTranslationY());
        animation.setDuration(1000L);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(@NotNull Animation animation) {
                KotlinIntrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public final void onAnimationEnd(@NotNull Animation animation) {
                KotlinIntrinsics.checkNotNullParameter(animation, "animation");
                // A view animation does not move the view itself, so without this the panel would
                // reappear in place once the slide-out ends.
                KeepPaintingView.this.setVisibility(View.INVISIBLE);
            }

            @Override
            public final void onAnimationRepeat(@NotNull Animation animation) {
                KotlinIntrinsics.checkNotNullParameter(animation, "animation");
            }
        });
        return animation;
    }

    private Animation getShowAnimation() {
        // The reverse of the slide-out: it starts one width to the right and ends at the laid-out
        // position.
        Animation animation = new TranslateAnimation(getMeasuredWidth(), 0,
                getTranslationY(), getTranslationY());
        animation.setDuration(1000L);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(@NotNull Animation animation) {
                KotlinIntrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public final void onAnimationEnd(@NotNull Animation animation) {
                KotlinIntrinsics.checkNotNullParameter(animation, "animation");
                (new Handler()).postDelayed(new ViewActionRunnable(KeepPaintingView.this, 5), 5000L);
            }

            @Override
            public final void onAnimationRepeat(@NotNull Animation animation) {
                KotlinIntrinsics.checkNotNullParameter(animation, "animation");
            }
        });
        return animation;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onVisibilityChanged(@NotNull View changedView, int visibility) {
        KotlinIntrinsics.checkNotNullParameter(changedView, "changedView");
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            setBackgroundResource(R.drawable.img_keep_painting_view);
        } else {
            setBackgroundResource(0);
        }
    }

    public final void setPaintingTaskThenShow(@NotNull PaintingTaskBrief paintingTask) {
        KotlinIntrinsics.checkNotNullParameter(paintingTask, "paintingTask");
        paintingTaskBrief = paintingTask;

        if (getContext() == null) {
            setVisibility(INVISIBLE);
            return;
        }

        PaintingTaskBrief mTask = this.paintingTaskBrief;
        AppCompatImageView thumbnail = previewView;
        if (mTask == null || thumbnail == null) {
            setVisibility(INVISIBLE);
            return;
        }
        Listener listener = new Listener(this);
        PaintingTask.Companion companion = PaintingTask.Companion;
        Context context = getContext();
        KotlinIntrinsics.checkNotNullExpressionValue(context, "context");
        String previewLocalPath = companion.getPreviewPath(context, mTask.getId());

        // The local preview is used only if its path is non-empty and the file exists; otherwise
        // the task's preview is loaded instead.
        if (!TextUtils.isEmpty(previewLocalPath) && FileChecks.exists(previewLocalPath)) {
            AppCompatImageView view = previewView;
            // Glide refuses loads for a destroyed activity, so the load is skipped when the
            // context check fails.
            if (this.getContext() == null || view == null || !ContextChecks.isAlive(this.getContext())) {
                return;
            }
            // Memory and disk caching are both off, so each call reads the local file as it is now
            // and not an earlier cached decode.
            RequestBuilders.prepare(Glide.with(this.getContext())
                    .load(previewLocalPath)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(listener).into(view);
            return;
        }

        AppCompatImageView view = previewView;
        // Both load paths give the request the same listener, which holds this view.
        String preview = mTask.getPreview(false, true);
        if (this.getContext() == null || view == null || !ContextChecks.isAlive(this.getContext())) {
            return;
        }
        Glide.with(this.getContext()).load(preview).listener(listener).into(view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("bolts", KeepPaintingView.this, ev);
        boolean r = super.dispatchTouchEvent(ev);
        return r;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean isAnalyticsOpen = false;
        if (!isAnalyticsOpen)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else
            setMeasuredDimension(0, 0);
    }
}
