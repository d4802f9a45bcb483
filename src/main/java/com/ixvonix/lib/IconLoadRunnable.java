package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.view.DailyRewardsItemView;

import android.content.Context;

/**
 * Loads an item's icon once the screen is laid out, one kind per use. Kind 13 (coin bonus screen,
 * encrypted packs): the picture's finished image is found by its task id.
 */
public final class IconLoadRunnable implements Runnable {
    private final int kind;
    private final String taskId;
    private final Context context;
    private final DailyRewardsItemView itemView;

    public IconLoadRunnable(int kind, String taskId, Context context, DailyRewardsItemView itemView) {
        this.kind = kind;
        this.taskId = taskId;
        this.context = context;
        this.itemView = itemView;
    }

    @Override
    public void run() {
        if (kind == 13 && taskId != null) {
            itemView.setIcon(PaintingTask.Companion.getFinishedImagePath(context, taskId));
        }
    }
}
