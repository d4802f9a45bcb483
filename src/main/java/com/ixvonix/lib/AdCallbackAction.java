package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * What an event screen does once the ad it showed before a picture is over (closed, or failed to
 * show, so the player is never stuck): kind picks the screen and what target and argument hold.
 * 0: badge event screen, the picture (loading hidden, picture opened); 1: card event screen, the
 * picture; 2: card event dialog, the host activity (loading hidden, the row of its "task_id"
 * marked, dialog closed); 7: a locked picture's ad dialog, the host activity (its unlock listener
 * gets the "task_id", dialog closed); 8: puzzle event screen, the picture.
 */
public final class AdCallbackAction extends AdListener {
    public final int kind;
    public final Object target;
    public final Object argument;
    private boolean done;

    public AdCallbackAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClosed() {
        finish();
    }

    @Override
    public void onFailed(String errorMsg) {
        finish();
    }

    @SuppressWarnings("unchecked")
    private void finish() {
        if (done) {
            return;
        }
        done = true;
        switch (kind) {
            case 0: {
                BadgeEventActivity activity = (BadgeEventActivity) target;
                activity.hideLoading();
                activity.startTaskActivity((PaintingTaskBrief) argument);
                return;
            }
            case 1: {
                CardEventActivity activity = (CardEventActivity) target;
                CardEventActivity.hideLoadingView(activity);
                activity.openTask(-1, (PaintingTaskBrief) argument);
                return;
            }
            case 2: {
                CardEventDialogFragment dialog = (CardEventDialogFragment) target;
                if (dialog.loadingView != null) {
                    dialog.loadingView.setVisibility(View.GONE);
                }
                Bundle arguments = dialog.getArguments();
                String taskId = arguments != null ? arguments.getString("task_id") : null;
                if (taskId != null && dialog.handler != null) {
                    dialog.handler.highlightTaskRow(8, taskId);
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 7: {
                RewardAdDialog dialog = (RewardAdDialog) target;
                Bundle arguments = dialog.getArguments();
                String taskId = arguments != null ? arguments.getString("task_id") : null;
                if (taskId != null && dialog.unlockListener != null) {
                    dialog.unlockListener.invoke(taskId);
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 8: {
                PuzzleEventActivity activity = (PuzzleEventActivity) target;
                if (activity.loadingView != null) {
                    activity.loadingView.setVisibility(View.GONE);
                }
                activity.openPaintingTask((PaintingTaskBrief) argument);
                return;
            }
            default:
        }
    }
}
