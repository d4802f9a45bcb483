/*
 * Implements the task adapter's click interface for the event detail screen by forwarding
 * selection and click events to the activity's EventTaskListener. Every other callback is empty,
 * so long clicks, header and footer clicks, scrolling, reloads and image clicks do nothing here.
 * showGuide passes this object to the guide highlighter as its listener.
 */
package com.norsalix.art.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.PaintingTaskAdapter;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskCardListener implements PaintingTaskAdapter.OnTaskClickListener {
    public final ModuleEventDetailActivity activity;

    public TaskCardListener(ModuleEventDetailActivity host) {
        this.activity = host;
    }

    /**
     * Selection reaches refreshTask, which starts the task only when immediately is true.
     */
    @Override
    public final void onTaskSelected(@NotNull PaintingTaskBrief task, boolean immediately) {
        KotlinIntrinsics.checkNotNullParameter(task, "task");
        this.activity.eventTaskListener.refreshTask(task, immediately);
    }

    /**
     * The position is dropped; EventTaskListener decides from the task alone.
     */
    @Override
    public final void onTaskClick(int position, @NotNull PaintingTaskBrief task) {
        KotlinIntrinsics.checkNotNullParameter(task, "task");
        this.activity.eventTaskListener.onTaskClick(task);
    }

    @Override
    public final void onLongClickStateChanged(boolean state, @Nullable View destView, @Nullable View tvResetTop) {
    }

    @Override
    public final void onHeaderClick() {
    }

    @Override
    public final void onListScrolled(float scrollY, float scrollYRatio) {
    }

    @Override
    public final void taskLongClick(@NotNull int[] itemLocation, @NotNull PaintingTaskBrief task, int height, boolean isShowNative, @NotNull Bitmap bitmap, boolean isAlbum) {
    }

    @Override
    public final void onFooterClick() {
    }

    @Override
    public final void onReload() {
    }

    @Override
    public final void onUnlockHalloweenPicsClick() {
    }

    @Override
    public final void onExploreMoreClick() {
    }

    /**
     * Only the null check runs, so an image click has no effect.
     */
    @Override
    public final void onTaskImageClick(int position, @NotNull PaintingTaskBrief task) {
        KotlinIntrinsics.checkNotNullParameter(task, "task");
    }
}
