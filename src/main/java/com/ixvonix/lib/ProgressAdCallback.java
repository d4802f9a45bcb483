/*
 * Every way an ad can end (shown, failed or closed) hides the progress bar of the holder given at
 * construction, so the bar never stays up after the ad.
 */
package com.ixvonix.lib;

import android.view.View;

/** Hides the holder's progress bar once its ad shows, fails or closes. */
public final class ProgressAdCallback extends AdListener {
    private final ProgressAdHolder holder;

    public ProgressAdCallback(ProgressAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onShow() {
        hideProgress();
    }

    @Override
    public void onFailed(String errorMsg) {
        hideProgress();
    }

    @Override
    public void onClosed() {
        hideProgress();
    }

    private void hideProgress() {
        // The holder's bar is a public, mutable field that may be null, so it is read fresh at
        // each event and skipped when absent.
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.GONE);
        }
    }
}
