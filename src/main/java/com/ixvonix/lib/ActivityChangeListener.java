package com.ixvonix.lib;

import android.content.SharedPreferences;

import com.norsalix.art.activity.EventStoreActivity;

/** Preference changes a screen follows, by kind: 1 the event store relocks its props when unlimited props change. */
public final class ActivityChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object activity;
    public final int kind;

    public ActivityChangeListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (kind == 1 && "prefIsUnlimitedPropsCount".equals(key)) {
            ((EventStoreActivity) activity).updatePropsLock();
        }
    }
}
