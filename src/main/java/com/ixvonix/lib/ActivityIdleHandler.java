package com.ixvonix.lib;

import android.os.MessageQueue;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.ad.AdManager;

/**
 * Work a fragment defers until its activity is idle, one kind per fragment. Kind 1 (ranking tab):
 * while new-card ads are on, the "unlock_new" ad is loaded ahead of the first tap.
 */
public final class ActivityIdleHandler implements MessageQueue.IdleHandler {
    private final int kind;
    private final Object fragment;
    private final FragmentActivity activity;

    public ActivityIdleHandler(int kind, Object fragment, FragmentActivity activity) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public boolean queueIdle() {
        if (kind == 1 && AdSwitch.enabled && !activity.isFinishing()) {
            AdManager.loadAd(AdManager.INSTANCE, activity, "unlock_new", UnlockAdLocations.newCard);
        }
        return false;
    }
}
