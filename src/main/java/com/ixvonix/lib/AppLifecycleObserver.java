package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.norsalix.art.activity.BaseActivity;

/**
 * Observers of the process lifecycle, one per kind. Kind 1 (added by the application) stamps
 * BaseActivity.lastBackgroundTime when the app leaves the foreground, which the application's
 * onActivityStarted compares against to flag a long absence.
 */
public final class AppLifecycleObserver implements LifecycleEventObserver {
    public final Application app;
    public final int kind;

    public AppLifecycleObserver(Application app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind == 1 && event == Lifecycle.Event.ON_STOP) {
            BaseActivity.lastBackgroundTime = System.currentTimeMillis();
        }
    }
}
