package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.PrincessEventInfo;

/**
 * The princess event video's show: the dialog's loading view hides once the video shows or
 * fails, a watched video gives the hearts of one draw, and the dialog closes when the video is
 * closed.
 */
public final class LoadingAdCallback extends AdListener {
    private final PrincessEventGuideDialog dialog;

    public LoadingAdCallback(PrincessEventGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow() {
        hideLoading();
    }

    @Override
    public void onFailed(String errorMsg) {
        hideLoading();
    }

    @Override
    public void onRewarded(int code, String message) {
        PrincessEventInfo.Companion.getPrincessEventInfo().addHeart(PrincessEventInfo.HEARTS_PER_DRAW);
    }

    @Override
    public void onClosed() {
        hideLoading();
        dialog.dismissAllowingStateLoss();
    }

    private void hideLoading() {
        if (dialog.loadingView != null) {
            dialog.loadingView.setVisibility(View.GONE);
        }
    }
}
