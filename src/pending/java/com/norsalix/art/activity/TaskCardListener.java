package com.norsalix.art.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.PaintingTaskAdapter;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Card actions coming from the guide dialog. Only refresh and click are forwarded to
 * EventTaskListener; every other action is ignored.
 */
public final class TaskCardListener implements PaintingTaskAdapter.OnTaskActionListener {
    public final ModuleEventDetailActivity activity;

    public TaskCardListener(ModuleEventDetailActivity host) {
        this.activity = host;
    }

    /**
     * With immediately set to false nothing happens; see EventTaskListener.refreshTask.
     */
    @Override
    public final void onRefreshTask(@NotNull PaintingTaskBrief task, boolean immediately) {
        KotlinIntrinsics.checkNotNullParameter(task, "task");
        this.activity.eventTaskListener.refreshTask(task, immediately);
    }

    @Override
    public final void onItemClick(int position, @NotNull PaintingTaskBrief task) {
        KotlinIntrinsics.checkNotNullParameter(task, "task");
        this.activity.eventTaskListener.onTaskClick(task);
    }

    @Override
    public final void onSwipeChanged(boolean state, @Nullable View destView, @Nullable View tvResetTop) {
    }

    @Override
    public final void onDragStart() {
    }

    @Override
    public final void onScrolled(float scrollY, float scrollYRatio) {
    }

    @Override
    public final void onPreview(@NotNull int[] itemLocation, @NotNull PaintingTaskBrief task, int height, boolean isShowNative, @NotNull Bitmap bitmap, boolean isAlbum) {
    }

    @Override
    public final void onDragEnd() {
    }

    @Override
    public final void onPageChanged() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFocusChanged() {
    }

    @Override
    public final void onItemLongClick(int position, @NotNull PaintingTaskBrief task) {
        // A long press only checks its argument and opens nothing.
        KotlinIntrinsics.checkNotNullParameter(task, "task");
    }
}
