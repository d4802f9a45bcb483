/*
 * Finishes the badge fade by setting the host's reward view to GONE (8), so once alpha reaches 0
 * the view no longer takes layout space or touches.
 */
package com.norsalix.art.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ixvonix.lib.KotlinIntrinsics;
import com.norsalix.art.view.RewardNotifyView;

import org.jetbrains.annotations.NotNull;

public final class RewardHideListener extends AnimatorListenerAdapter {
	public final CheckInActivity hostActivity;

	public RewardHideListener(CheckInActivity activity) {
		this.hostActivity = activity;
	}

	@Override
	public final void onAnimationEnd(@NotNull Animator animation) {
		KotlinIntrinsics.checkNotNullParameter(animation, "animation");

		RewardNotifyView notifyView = this.hostActivity.rewardNotifyView;
		notifyView.setVisibility(8);
	}
}
