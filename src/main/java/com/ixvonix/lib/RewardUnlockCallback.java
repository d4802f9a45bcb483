package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The rewarded ad that unlocks one task of an event screen. kind names the screen: 3 the
 * constellations event, 4 the racing event, 6 the princess event. Once the ad has paid its reward
 * and closed, the task is stored as unlocked and opened; the loading view goes away either way.
 */
public final class RewardUnlockCallback extends AdListener {
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    public final int kind;
    public final Object owner;
    public final PaintingTaskBrief task;
    public boolean rewarded;

    public RewardUnlockCallback(int kind, Object owner, PaintingTaskBrief task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onRewarded(int code, String message) {
        rewarded = true;
    }

    @Override
    public void onFailed(String errorMsg) {
        hideLoading();
    }

    @Override
    public void onClosed() {
        hideLoading();
        if (!rewarded) {
            return;
        }
        String taskId = task.getId();
        WRITER.execute(() -> AppDatabaseHolder.INSTANCE.getDatabase().unlockTaskDao().insert(new UnlockTaskInfo(taskId)));
        switch (kind) {
            case 3:
                ((ConstellationsFragment) owner).startTaskActivity(task);
                return;
            case 4:
                ((FuriousRacingEventFragment) owner).openTaskPage(task);
                return;
            case 6:
                ((PrincessEventDialogFragment) owner).startPaintingTask(task);
                return;
            default:
        }
    }

    private void hideLoading() {
        switch (kind) {
            case 3: {
                View loadingView = ((ConstellationsFragment) owner).loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                return;
            }
            case 4:
                ((FuriousRacingEventFragment) owner).hideLoading();
                return;
            case 6:
                ((PrincessEventDialogFragment) owner).hideLoading();
                return;
            default:
        }
    }
}
