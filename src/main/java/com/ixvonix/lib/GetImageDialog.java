package com.ixvonix.lib;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The princess event's "get image" dialog: the user gets the card named in the "cardName"
 * argument, after a rewarded ad when ads are on and one is ready. {@link #callback} receives the
 * card name once it is earned.
 */
public final class GetImageDialog extends DialogFragment {
    public Callback callback;
    public AdController rewardedAd;

    public static GetImageDialog newInstance(String cardName, AdController rewardedAd, Callback callback) {
        GetImageDialog dialog = new GetImageDialog();
        Bundle args = new Bundle();
        args.putString("cardName", cardName);
        dialog.setArguments(args);
        dialog.rewardedAd = rewardedAd;
        dialog.callback = callback;
        return dialog;
    }

    /** Shows the loaded rewarded ad; the card is handed over when the ad rewards the user. */
    public void showAd() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final String cardName = requireArguments().getString("cardName");
        final Callback cardCallback = callback;
        rewardedAd.show(activity, new AdListener() {
            @Override
            public void onRewarded(int code, String message) {
                if (cardCallback != null) {
                    cardCallback.invoke(cardName);
                }
            }
        });
    }
}
