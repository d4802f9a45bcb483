/*
 * Shows one painting task's preview inside a badge-event frame. setTask stores the brief and picks
 * a preview source from its execute status. showPreview and the processing path both clear the
 * image, show the loading view, and post a runnable to the image view that does the load.
 * setBadgeEvent loads the event's border image through Glide, independently of the preview. The
 * two setters work in either order, and both stored objects stay null until set.
 */
package com.norsalix.art.view;

import android.content.Context;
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
import com.ixvonix.lib.ViewIdRes;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeEventTaskView extends ConstraintLayout {
    public final View borderView;
    /**
     * Null until setBadgeEvent runs; getEventInfo returns it as is.
     */
    public BadgeEventInfo eventInfo;
    public final ItemLoadingView loadingView;
    public final AppCompatImageView previewImage;
    public PaintingTaskBrief taskBrief;

    public BadgeEventTaskView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(LayoutRes.layout_badge_event_task, this, true);
        View findViewById = this.findViewById(ViewIdRes.iv_preview);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.previewImage = (AppCompatImageView)findViewById;
        View findViewById1 = this.findViewById(ViewIdRes.v_border);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById1, "findViewById(...)");
        this.borderView = findViewById1;
        View findViewById2 = this.findViewById(ViewIdRes.animation_view);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.loadingView = (ItemLoadingView)findViewById2;
    }

    /**
     * Chooses by status: None uses getPreview(false, false); Processing prefers the local file
     * from PaintingTask.Companion.getPreviewPath and falls back to getPreview when that file is
     * missing; Done prefers getPreviewFinish and falls back to getPreview when it is null.
     */
    private final void setPreview(PaintingTaskBrief brief) {
        String preview;
        ExecuteStatus executeStatus = brief.getExecuteStatus();
        // A null status makes this switch throw NullPointerException; a status outside the three
        // cases reaches the default throw.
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
                // Clearing first keeps the previous task's image from showing while the new one
                // loads.
                imageView.setImageResource(0);
                this.loadingView.setVisibility(VISIBLE);
                // The loading view is already visible and the image cleared, so a failed context
                // check leaves the view in its loading state with nothing queued.
                if(!DialogFactory.isValidContext(imageView.getContext())) {
                    return;
                }
                imageView.post(new ProcessingPreviewRunnable(this, taskType, previewPath, processing, 0));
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
    public final BadgeEventInfo getEventInfo() {
        return this.eventInfo;
    }

    @Nullable
    public final PaintingTaskBrief getTaskBrief() {
        return this.taskBrief;
    }

    public final void showPreview(int taskType, String previewUrl) {
        this.loadingView.setVisibility(VISIBLE);
        AppCompatImageView imageView = this.previewImage;
        imageView.setImageResource(0);
        if(!DialogFactory.isValidContext(imageView.getContext())) {
            return;
        }
        // Posting defers the load to the view's message queue on the UI thread instead of running
        // it inside this call.
        imageView.post(new PreviewLoadRunnable(this, taskType, previewUrl, 0));
    }

    /**
     * The event is stored even when it has no border URL; a null URL or a context that fails
     * DialogFactory.isValidContext leaves the border view as it was.
     */
    public final void setBadgeEvent(@NotNull BadgeEventInfo event) {
        KotlinIntrinsics.checkNotNullParameter(event, "event");
        this.eventInfo = event;
        String badgeImgBorder = event.getBadgeImgBorder();
        if(badgeImgBorder != null) {
            View view = this.borderView;
            KotlinIntrinsics.checkNotNullParameter(view, "view");
            if(DialogFactory.isValidContext(view.getContext())) {
                GlideImageTarget target = new GlideImageTarget(view, 1);
                // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on
                // disk, so a later load of the same URL can skip the network.
                GlideExtensions.withDefaults(Glide.with(view.getContext()).asDrawable().load(badgeImgBorder)).diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
            }
        }
    }

    public final void setTask(@NotNull PaintingTaskBrief taskBrief) {
        KotlinIntrinsics.checkNotNullParameter(taskBrief, "taskBrief");
        this.taskBrief = taskBrief;
        this.setPreview(taskBrief);
    }
}
