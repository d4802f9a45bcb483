package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Clicks of the princess event video prompt: kind 0 closes it, kind 1 (the "get hearts" button)
 * shows the loading view and loads the rewarded ad, which {@link AdListenerWrapper} kind 16 shows
 * once loaded, or answers with a toast when it fails.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final PrincessEventGuideDialog dialog;

    public DialogClickListener(PrincessEventGuideDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismissAllowingStateLoss();
                return;
            case 1:
                FragmentActivity activity = dialog.getActivity();
                // A detached dialog has no activity to show the ad in.
                if (activity == null) {
                    return;
                }
                if (dialog.loadingView != null) {
                    dialog.loadingView.setVisibility(View.VISIBLE);
                }
                dialog.presenter.load(activity, new AdListenerWrapper(16, dialog, activity));
                return;
            default:
        }
    }
}
