/*
 * Inflates the same cell layout as the princess event cell, keeps its preview, lock, highlight and
 * loading views, and loads a task's picture with Glide, also holding the puzzle event the cell
 * belongs to. setTask chooses the URL and calls loadPreview, which shows the loading view until
 * Glide reports either outcome. setLock, setHighlight and setPuzzleEvent each just store a value,
 * the first two also toggling an overlay.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.LayoutRes;
import com.ixvonix.lib.ViewIdRes;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A picture cell of the puzzle event screen: the task's preview (at most 512 px wide, 16:9 tall for
 * wallpaper tasks), a lock over it while the task is locked and a highlight frame.
 */
public final class PuzzleEventTaskView extends ConstraintLayout {
    public final AppCompatImageView previewImage;
    public final AppCompatImageView lockView;
    public final AppCompatImageView highlightView;
    public final ItemLoadingView loadingView;
    public PaintingTaskBrief taskBrief;
    public boolean locked;
    public boolean highlighted;

    /** The puzzle event the cell belongs to. */
    public PuzzleEventInfo puzzleEvent;

    /**
     * Only stores the event; the preview is not reloaded.
     */
    public void setPuzzleEvent(PuzzleEventInfo event) {
        this.puzzleEvent = event;
    }

    public PuzzleEventTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true puts the layout inside this view, so the lookups below
        // must follow it.
        LayoutInflater.from(context).inflate(LayoutRes.layout_event_task_cell, this, true);
        previewImage = findViewById(ViewIdRes.iv_preview);
        lockView = findViewById(ViewIdRes.iv_lock);
        highlightView = findViewById(ViewIdRes.iv_highlight);
        loadingView = findViewById(ViewIdRes.animation_view);
    }

    @Nullable
    public PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }

    /** Shows the task: its finished picture once done, else its preview. */
    public void setTask(PaintingTaskBrief brief) {
        this.taskBrief = brief;
        String url = brief.getPreviewFinish();
        // With no finished picture the plain preview URL is used instead.
        if (url == null) {
            url = brief.getPreview(false, false);
        }
        loadPreview(brief.getTaskType(), url);
    }

    void loadPreview(int taskType, String url) {
        // An invalid context ends the load before the loading view is shown.
        if (!ContextUtils.isValidContext(previewImage.getContext())) {
            return;
        }
        loadingView.setVisibility(VISIBLE);
        // An unmeasured view (width 0) requests 512; a 400 px wide view requests 400, a 1080 px
        // one is capped at 512.
        int width = previewImage.getWidth() > 0 ? Math.min(previewImage.getWidth(), 512) : 512;
        // For task type 1 a 300 px width gives (int) 533.33 = 533 px high; other types get height
        // equal to width.
        int height = (int) ((taskType == 1 ? 16f / 9f : 1f) * width);
        Glide.with(previewImage.getContext()).load(url).override(width, height)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadingView.setVisibility(GONE);
                        // Hiding the spinner here covers failed loads; returning false keeps
                        // Glide's own failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadingView.setVisibility(GONE);
                        // Returning false means the listener has not consumed the result, so Glide
                        // still sets the drawable on the image.
                        return false;
                    }
                })
                .into(previewImage);
    }

    /**
     * Only the overlay depends on this flag; the loaded picture stays as it is.
     */
    public void setLock(boolean lock) {
        this.locked = lock;
        lockView.setVisibility(lock ? VISIBLE : GONE);
    }

    public void setHighlight(boolean highlight) {
        this.highlighted = highlight;
        highlightView.setVisibility(highlight ? VISIBLE : GONE);
    }
}
