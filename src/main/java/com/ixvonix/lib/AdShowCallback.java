package com.ixvonix.lib;

import android.util.Log;

import com.norsalix.art.activity.PaintingTaskActivity;

/**
 * What the painting screen hears from a full-screen ad it shows. Kind 0 is the progress
 * interstitial shown while the screen exits (the exit goes on by itself); kinds 1 to 10 are the
 * unlock ads shown over the loading view when the screen opens: once such an ad closes or fails to
 * show, the loading view goes as soon as the task is ready.
 */
public final class AdShowCallback extends AdListener {
    private static final String[] PLACES = {
            "progress_inter", "premium_unlock", "unlock_inter", "unlock_reward", "unlock_inter",
            "unlock_reward", "daily_unlock", "group_inter", "event_unlock", "premium_unlock", "hint_reward"};

    public final PaintingTaskActivity activity;
    public final int kind;

    public AdShowCallback(PaintingTaskActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onShow() {
        Log.d("AdShowCallback", PLACES[kind] + " shown");
    }

    @Override
    public void onFailed(String errorMsg) {
        if (kind != 0) {
            activity.hideLoadingWhenReady();
        }
    }

    @Override
    public void onClosed() {
        if (kind != 0) {
            activity.hideLoadingWhenReady();
        }
    }
}
