/*
 * Shows one painting task as a preview tile with a loading indicator, a lock mask and a lock icon.
 * setTask stores the brief and picks a preview source from its ExecuteStatus. A processing task
 * loads from a path built by PaintingTask.Companion, a done task prefers its finished preview, and
 * an untouched task uses its plain preview. Each branch clears the image and shows the loading
 * view, then posts a runnable to the image view, so the load runs later on the UI thread. setLock
 * works apart from the task: it sets only the mask drawable, the lock icon and the flag getLocked
 * reads.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.bolts.h;
import com.ixvonix.lib.ContextUtil;
import com.ixvonix.lib.DrawableRes;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.ViewIdRes;
import com.ixvonix.lib.LayoutRes;
import com.ixvonix.lib.ProcessingPreviewRunnable;
import com.ixvonix.lib.PreviewLoadRunnable;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConstellationsTaskView extends ConstraintLayout {

    @NotNull
    public final AppCompatImageView previewImage;

    @NotNull
    public final ItemLoadingView loadingView;

    @NotNull
    public final AppCompatImageView maskImage;

    @NotNull
    public final AppCompatImageView lockIcon;

    @Nullable
    public PaintingTaskBrief taskBrief;
    /**
     * Written only by setLock, and false until setLock is first called.
     */
    public boolean locked;

    public ConstellationsTaskView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        KotlinChecks.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(LayoutRes.layout_constellations_task_wallpaper, this, true);
        View findViewById = findViewById(ViewIdRes.iv_preview);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.previewImage = (AppCompatImageView) findViewById;
        View findViewById2 = findViewById(ViewIdRes.animation_view);
        KotlinChecks.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.loadingView = (ItemLoadingView) findViewById2;
        View findViewById3 = findViewById(ViewIdRes.iv_mask);
        KotlinChecks.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.maskImage = (AppCompatImageView) findViewById3;
        View findViewById4 = findViewById(ViewIdRes.iv_lock);
        KotlinChecks.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.lockIcon = (AppCompatImageView) findViewById4;
    }

    public final boolean getLocked() {
        return this.locked;
    }

    @Nullable
    public final PaintingTaskBrief getTaskBrief() {
        return this.taskBrief;
    }

    /**
     * The mask switches between the lock and unlock drawables. The lock icon is VISIBLE when
     * locked and GONE otherwise.
     */
    public final void setLock(boolean locked) {
        this.locked = locked;
        this.maskImage.setImageResource(locked ? DrawableRes.img_constellation_task_mask_lock : DrawableRes.img_constellation_task_mask_unlock);
        this.lockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
    }

    public final void setTask(@NotNull PaintingTaskBrief taskBrief) {
        KotlinChecks.checkNotNullParameter(taskBrief, "taskBrief");
        this.taskBrief = taskBrief;
        // The brief is stored first, so getTaskBrief reflects the new task even before its preview
        // arrives.
        setPreview(taskBrief);
    }

    /**
     * Public entry for loading any preview string for a task type. This method only shows the
     * loading view; hiding it is not done here.
     */
    public final void showPreview(int taskType, String str) {
        String str2 = str;
        ItemLoadingView itemLoadingView = this.loadingView;
        itemLoadingView.setVisibility(View.VISIBLE);
        AppCompatImageView appCompatImageView = this.previewImage;
        // Resource 0 clears the drawable, so the previous image is not shown while the new one
        // loads.
        appCompatImageView.setImageResource(0);
        if (ContextUtil.isValidContext(appCompatImageView.getContext())) {
            // PreviewLoadRunnable gets this view, the task type, the source and the code 4;
            // FuriousRacingTaskView posts the same runnable with 9.
            appCompatImageView.post(new PreviewLoadRunnable(this, taskType, str2, 4));
        }
    }

    private final void setPreview(PaintingTaskBrief paintingTaskBrief) {
        ExecuteStatus executeStatus = paintingTaskBrief.getExecuteStatus();
        // Only Processing, Done and None have cases; any other status reaches the default branch,
        // which throws.
        switch (executeStatus) {
            case Processing:
                PaintingTask.Companion companion = PaintingTask.Companion;
                Context context = getContext();
                KotlinChecks.checkNotNullExpressionValue(context, "getContext(...)");
                // The path is derived from the task id rather than from the brief's preview
                // strings, and this view uses it without checking that a file is there.
                String previewPath = companion.getPreviewPath(context, paintingTaskBrief.getId());
                // The status is re-read here; inside this case it equals Processing, so the
                // runnable receives true.
                boolean isProcessing = paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Processing;
                int taskType = paintingTaskBrief.getTaskType();
                AppCompatImageView appCompatImageView = this.previewImage;
                appCompatImageView.setImageResource(0);
                this.loadingView.setVisibility(View.VISIBLE);
                // With an invalid context nothing is posted, so the tile is left with an empty
                // image and a visible loading view.
                if (ContextUtil.isValidContext(appCompatImageView.getContext())) {
                    appCompatImageView.post(new ProcessingPreviewRunnable(this, taskType, previewPath, isProcessing, 2));
                    return;
                }
                return;
            case Done:
                String previewFinish = paintingTaskBrief.getPreviewFinish();
                // When no finished preview is recorded, getPreviewFinish() returns null and the
                // plain preview from getPreview(false, false) is used instead.
                if (previewFinish == null) {
                    previewFinish = paintingTaskBrief.getPreview(false, false);
                }
                showPreview(paintingTaskBrief.getTaskType(), previewFinish);
                return;
            case None:
                String preview = paintingTaskBrief.getPreview(false, false);
                showPreview(paintingTaskBrief.getTaskType(), preview);
                return;
            default:
                throw new h();
        }
    }
}
