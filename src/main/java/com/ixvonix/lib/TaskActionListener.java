package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Told what the user does with the pictures of a task list: taps, long presses, selects, scrolls,
 * refreshes and finishes them, and when the list's panel is dismissed.
 */
public interface TaskActionListener {
    void onItemClick(int position, PaintingTaskBrief task);

    void onTaskLongPress(PaintingTaskBrief task, Point point);

    void onTaskSelected(PaintingTaskBrief task, boolean selected);

    void onTaskFinished(int[] pixels, PaintingTaskBrief task, int position, boolean firstFinish, Bitmap bitmap,
            boolean fromList);

    void onTaskUpdated(PaintingTaskBrief task);

    void onScroll(float dx, float dy);

    void onRefresh();

    void onDismiss();
}
