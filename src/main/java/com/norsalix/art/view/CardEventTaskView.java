/*
 * Shows one painting task's preview inside a card-event frame with border, lock and highlight
 * overlays. The card_task_type attribute, read once in the constructor, picks one of two layouts.
 * The same value later decides which event images setCardEvent loads and how setLock toggles the
 * overlays. setTask stores the brief, setPreview picks a source, and the image load itself is
 * posted as a runnable to the preview image. Overlay images load through Glide independently of
 * the preview.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.bolts.h;
import com.ixvonix.lib.DialogFactory;
import com.ixvonix.lib.ProcessingPreviewRunnable;
import com.ixvonix.lib.PreviewLoadRunnable;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.GlideExtensions;
import com.ixvonix.lib.GlideImageTarget;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.LayoutRes;
import com.ixvonix.lib.StyleableRes;
import com.ixvonix.lib.ViewIdRes;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardEventTaskView extends ConstraintLayout {
    /**
     * The view references are final and set once in the constructor; cardEvent and taskBrief stay
     * null until their setters run.
     */
    public final AppCompatImageView borderView;
    public CardEventInfo cardEvent;
    /**
     * highlighted and locked only mirror the last setHighlight and setLock arguments; in this
     * class only their getters read them.
     */
    public boolean highlighted;
    public final AppCompatImageView highlightView;
    public final AppCompatImageView lockView;
    public final ItemLoadingView loadingView;
    public boolean locked;
    public final AppCompatImageView previewImage;
    public PaintingTaskBrief taskBrief;
    /**
     * 0 selects the hidden-task layout and images; any other value selects the wallpaper ones,
     * except in setLock, which acts only for 0 and 1.
     */
    public int taskType;

    public CardEventTaskView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.CardEventTaskView);
        KotlinIntrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        try {
            // A missing attribute yields 0, the hidden-task layout.
            this.taskType = typedArray.getInt(StyleableRes.CardEventTaskView_card_task_type, 0);
        }
        finally {
            // Recycling in finally returns the array even if reading throws; it must not be used
            // afterwards.
            typedArray.recycle();
        }
        // The layout is inflated once here, and each lookup below needs its id present in
        // whichever of the two layouts was chosen.
        LayoutInflater.from(context).inflate(this.taskType == 0 ? LayoutRes.layout_card_event_task_hidden : LayoutRes.layout_card_event_task_wallpaper, this, true);
        View findViewById0 = this.findViewById(ViewIdRes.iv_preview);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById0, "findViewById(...)");
        this.previewImage = (AppCompatImageView)findViewById0;
        View findViewById1 = this.findViewById(ViewIdRes.animation_view);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById1, "findViewById(...)");
        this.loadingView = (ItemLoadingView)findViewById1;
        View findViewById2 = this.findViewById(ViewIdRes.iv_border);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.borderView = (AppCompatImageView)findViewById2;
        View findViewById3 = this.findViewById(ViewIdRes.iv_lock);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.lockView = (AppCompatImageView)findViewById3;
        View findViewById4 = this.findViewById(ViewIdRes.iv_highlight);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.highlightView = (AppCompatImageView)findViewById4;
    }

    /**
     * Example: a Done brief whose getPreviewFinish is null falls back to getPreview(false, false);
     * a Processing brief uses its local preview file only when FileUtils.exists reports it
     * present.
     */
    private final void setPreview(PaintingTaskBrief brief) {
        String preview;
        ExecuteStatus executeStatus = brief.getExecuteStatus();
        switch(executeStatus) {
            case None: {
                preview = brief.getPreview(false, false);
                this.showPreview(brief.getTaskType(), preview);
                return;
            }
            case Processing: {
                PaintingTask.Companion companion = PaintingTask.Companion;
                Context context = this.getContext();
                KotlinIntrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                String previewPath = companion.getPreviewPath(context, brief.getId());
                if(!FileUtils.exists(previewPath)) {
                    preview = brief.getPreview(false, false);
                    this.showPreview(brief.getTaskType(), preview);
                    return;
                }
                boolean processing = brief.getExecuteStatus() == ExecuteStatus.Processing;
                int taskType = brief.getTaskType();
                AppCompatImageView imageView = this.previewImage;
                imageView.setImageResource(0);
                // The loading view shows before the context check, so an invalid context leaves it
                // visible over an empty image.
                this.loadingView.setVisibility(VISIBLE);
                if(!DialogFactory.isValidContext(imageView.getContext())) {
                    return;
                }
                // The runnable gets this view, the task type, the local path and the processing
                // flag; it, not this method, performs the load.
                imageView.post(new ProcessingPreviewRunnable(this, taskType, previewPath, processing, 1));
                return;
            }
            case Done: {
                preview = brief.getPreviewFinish();
                if(preview == null) {
                    preview = brief.getPreview(false, false);
                }
                this.showPreview(brief.getTaskType(), preview);
                return;
            }
            default: {
                throw new h();
            }
        }
    }

    @Nullable
    public final CardEventInfo getEventInfo() {
        return this.cardEvent;
    }

    public final boolean getHighlighted() {
        return this.highlighted;
    }

    public final boolean getLocked() {
        return this.locked;
    }

    @Nullable
    public final PaintingTaskBrief getTaskBrief() {
        return this.taskBrief;
    }

    public final int getTaskType() {
        return this.taskType;
    }

    public final void showPreview(int taskType, String previewUrl) {
        this.loadingView.setVisibility(VISIBLE);
        AppCompatImageView imageView = this.previewImage;
        imageView.setImageResource(0);
        if(!DialogFactory.isValidContext(imageView.getContext())) {
            return;
        }
        imageView.post(new PreviewLoadRunnable(this, taskType, previewUrl, 1));
    }

    /**
     * Each of the three images is chosen by taskType and loaded on its own: a null URL or failed
     * context check skips only that image, and the stored event is replaced either way. For
     * taskType 0 the sources are getLotteryMaskLayer, getBgBorder and getImgUnlock; otherwise they
     * are getLayerWallpaperDynamic, getImgWallpaperUnlockBorder and getLayerWallpaperUnlock.
     */
    public final void setCardEvent(@NotNull CardEventInfo event) {
        String borderUrl;
        String unlockUrl;
        KotlinIntrinsics.checkNotNullParameter(event, "event");
        this.cardEvent = event;
        // Example: with taskType 0 and a null lottery mask layer, the highlight keeps whatever it
        // showed before while the border and lock images still load.
        String highlightUrl = this.taskType == 0 ? event.getLotteryMaskLayer() : event.getLayerWallpaperDynamic();
        if(highlightUrl != null) {
            View highlight = this.highlightView;
            KotlinIntrinsics.checkNotNullParameter(highlight, "view");
            if(DialogFactory.isValidContext(highlight.getContext())) {
                GlideImageTarget highlightTarget = new GlideImageTarget(highlight, 1);
                // Cached on disk with DiskCacheStrategy.ALL, like the border and lock images
                // below.
                GlideExtensions.withDefaults(Glide.with(highlight.getContext()).asDrawable().load(highlightUrl)).diskCacheStrategy(DiskCacheStrategy.ALL).into(highlightTarget);
            }
        }
        if(this.taskType == 0) {
            borderUrl = event.getBgBorder();
        }
        else {
            borderUrl = event.getImgWallpaperUnlockBorder();
        }
        if(borderUrl != null) {
            View border = this.borderView;
            KotlinIntrinsics.checkNotNullParameter(border, "view");
            if(DialogFactory.isValidContext(border.getContext())) {
                GlideImageTarget borderTarget = new GlideImageTarget(border, 1);
                GlideExtensions.withDefaults(Glide.with(border.getContext()).asDrawable().load(borderUrl)).diskCacheStrategy(DiskCacheStrategy.ALL).into(borderTarget);
            }
        }
        if(this.taskType == 0) {
            unlockUrl = event.getImgUnlock();
        }
        else {
            unlockUrl = event.getLayerWallpaperUnlock();
        }
        if(unlockUrl != null) {
            View lock = this.lockView;
            KotlinIntrinsics.checkNotNullParameter(lock, "view");
            if(DialogFactory.isValidContext(lock.getContext())) {
                GlideImageTarget lockTarget = new GlideImageTarget(lock, 1);
                GlideExtensions.withDefaults(Glide.with(lock.getContext()).asDrawable().load(unlockUrl)).diskCacheStrategy(DiskCacheStrategy.ALL).into(lockTarget);
            }
        }
    }

    /**
     * Only visibility changes here; the highlight image itself comes from setCardEvent.
     */
    public final void setHighlight(boolean highlight) {
        this.highlighted = highlight;
        // GONE, not INVISIBLE, so the highlight takes up no space when off.
        this.highlightView.setVisibility((highlight ? View.VISIBLE : View.GONE));
    }

    public final void setLock(boolean lock) {
        this.locked = lock;
        // Example: type 1 and locked hides the border and shows the lock; unlocked reverses both.
        // Type 0 leaves the border alone. Any other type only records the flag.
        switch(this.taskType) {
            case 0: {
                this.lockView.setVisibility((lock ? View.VISIBLE : View.GONE));
                return;
            }
            case 1: {
                this.borderView.setVisibility((lock ? View.GONE : View.VISIBLE));
                this.lockView.setVisibility((lock ? View.VISIBLE : View.GONE));
                return;
            }
            default: {
                return;
            }
        }
    }

    public final void setTask(@NotNull PaintingTaskBrief taskBrief) {
        KotlinIntrinsics.checkNotNullParameter(taskBrief, "taskBrief");
        this.taskBrief = taskBrief;
        this.setPreview(taskBrief);
    }

    /**
     * Only updates the field: the layout inflated in the constructor stays, while later
     * setCardEvent and setLock calls read the new value.
     */
    public final void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
