package com.ixvonix.lib;

import android.view.View;

/**
 * A rewarded ad offered behind a progress bar: {@link #progressBar} shows while the ad loads and
 * {@link #adController} loads and shows it (AdListenerWrapper kind 11).
 */
public final class ProgressAdHolder {
    public View progressBar;
    public final AdController adController;

    public ProgressAdHolder(View progressBar, AdController adController) {
        this.progressBar = progressBar;
        this.adController = adController;
    }
}
