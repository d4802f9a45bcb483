package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

/**
 * Offers a locked picture of an event dialog ("preview_url", "task_id", "task_type" arguments):
 * its preview, a reward button that plays the unlock ad (RewardAdClickAction; the watched ad hands
 * the task id to unlockListener, which opens the task) and a close button.
 */
public final class RewardAdDialog extends BaseDialogFragment {
    public Function1 unlockListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.dialog_unlock_all_event, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String previewUrl = arguments != null ? arguments.getString("preview_url") : null;
        String taskId = arguments != null ? arguments.getString("task_id") : null;
        if (previewUrl != null && ContextUtils.isValidContext(getContext())) {
            Glide.with(this).load(previewUrl).into((ImageView) view.findViewById(ViewIdRes.iv_preview));
        }
        view.findViewById(ViewIdRes.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        rewardedAd.load(requireActivity(), null);
        view.findViewById(ViewIdRes.tv_unlock_all).setOnClickListener(v -> FuriousRacingEventFragmentFactory.launch(
                LifecycleOwnerKt.getLifecycleScope(this), null, null, new RewardAdClickAction(this, taskId, v, null), 3));
    }

    /** Shows the unlock ad (AdListenerWrapper kind 17 shows it once loaded). */
    public final AdController adShowController = AdControllerFactory.create();

    /** The unlock ad failed (the caller has told the player): the offer closes. */
    public static void handleFailure(RewardAdDialog dialog) {
        dialog.dismissAllowingStateLoss();
    }

    /** The unlock place's rewarded ad that the reward button plays; it loads when the dialog shows. */
    public final RewardedAd rewardedAd = new RewardedAd("unlock");

    /** Told the task key when the reward button is tapped before the ad has loaded. */
    public EventTaskLoader onNotLoaded;

    /** Plays the loaded unlock ad; once it is watched to the end, the task id goes to unlockListener. */
    @SuppressWarnings("unchecked")
    public void showRewardedAd() {
        Bundle arguments = getArguments();
        String taskId = arguments != null ? arguments.getString("task_id") : null;
        rewardedAd.show(requireActivity(), new AdListener() {
            @Override
            public void onRewarded(int code, String message) {
                if (unlockListener != null && taskId != null) {
                    unlockListener.invoke(taskId);
                }
            }
        });
    }
}
