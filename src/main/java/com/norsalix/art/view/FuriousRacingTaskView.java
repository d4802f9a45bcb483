/*
 * Shows one painting task as a preview tile with a loading indicator, choosing the preview source
 * from the brief's ExecuteStatus. A processing task uses the file at the path from
 * PaintingTask.Companion when that file exists, and otherwise falls back to the plain preview. A
 * done task prefers its finished preview, and an untouched task uses the plain preview. Each path
 * clears the image and shows the loading view, then posts a runnable to the image view so loading
 * runs later on the UI thread. If the image view's context is not valid, nothing is posted.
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
import com.ixvonix.lib.FileUtils;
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

public final class FuriousRacingTaskView extends ConstraintLayout {

    @NotNull
    public final AppCompatImageView previewImage;

    @NotNull
    public final ItemLoadingView loadingView;

    @Nullable
    public PaintingTaskBrief taskBrief;

    public FuriousRacingTaskView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        KotlinChecks.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(LayoutRes.layout_furious_racing_task_wallpaper, this, true);
        View findViewById = findViewById(ViewIdRes.iv_preview);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.previewImage = (AppCompatImageView) findViewById;
        View findViewById2 = findViewById(ViewIdRes.animation_view);
        KotlinChecks.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.loadingView = (ItemLoadingView) findViewById2;
    }

    @Nullable
    public final PaintingTaskBrief getTaskBrief() {
        return this.taskBrief;
    }

    public final void setTask(@NotNull PaintingTaskBrief taskBrief) {
        KotlinChecks.checkNotNullParameter(taskBrief, "taskBrief");
        this.taskBrief = taskBrief;
        // The brief is stored before the preview load is scheduled, so getTaskBrief returns the
        // new task at once.
        setPreview(taskBrief);
    }

    /**
     * Public entry for loading any preview string for a task type; it shows the loading view but
     * never hides it.
     */
    public final void showPreview(int taskType, String str) {
        String str2 = str;
        ItemLoadingView itemLoadingView = this.loadingView;
        itemLoadingView.setVisibility(View.VISIBLE);
        AppCompatImageView appCompatImageView = this.previewImage;
        // Resource 0 clears the previous image so it does not linger while the new preview loads.
        appCompatImageView.setImageResource(0);
        if (ContextUtil.isValidContext(appCompatImageView.getContext())) {
            // PreviewLoadRunnable gets this view, the task type, the source and the code 9;
            // ConstellationsTaskView passes 4.
            appCompatImageView.post(new PreviewLoadRunnable(this, taskType, str2, 9));
        }
    }

    private final void setPreview(PaintingTaskBrief paintingTaskBrief) {
        ExecuteStatus executeStatus = paintingTaskBrief.getExecuteStatus();
        switch (executeStatus) {
            case Processing:
                PaintingTask.Companion companion = PaintingTask.Companion;
                Context context = getContext();
                KotlinChecks.checkNotNullExpressionValue(context, "getContext(...)");
                String previewPath = companion.getPreviewPath(context, paintingTaskBrief.getId());
                // When no file exists at the processing path, the tile shows the plain preview
                // through showPreview instead of the processing runnable.
                if (!FileUtils.exists(previewPath)) {
                    showPreview(paintingTaskBrief.getTaskType(), paintingTaskBrief.getPreview(false, false));
                    return;
                }
                // The status is re-read here; in this case it equals Processing, so the runnable
                // receives true.
                boolean isProcessing = paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Processing;
                int taskType = paintingTaskBrief.getTaskType();
                AppCompatImageView appCompatImageView = this.previewImage;
                appCompatImageView.setImageResource(0);
                this.loadingView.setVisibility(View.VISIBLE);
                // With an invalid context nothing is posted, so the image stays cleared and the
                // loading view stays visible.
                if (ContextUtil.isValidContext(appCompatImageView.getContext())) {
                    // ProcessingPreviewRunnable gets the code 3 here, where ConstellationsTaskView
                    // passes 2.
                    appCompatImageView.post(new ProcessingPreviewRunnable(this, taskType, previewPath, isProcessing, 3));
                    return;
                }
                return;
            case Done:
                String previewFinish = paintingTaskBrief.getPreviewFinish();
                // A done task without a recorded finished preview falls back to getPreview(false,
                // false).
                if (previewFinish == null) {
                    previewFinish = paintingTaskBrief.getPreview(false, false);
                }
                showPreview(paintingTaskBrief.getTaskType(), previewFinish);
                return;
            case None:
                String preview = paintingTaskBrief.getPreview(false, false);
                showPreview(paintingTaskBrief.getTaskType(), preview);
                return;
            // Any status other than Processing, Done or None throws here.
            default:
                throw new h();
        }
    }
}
