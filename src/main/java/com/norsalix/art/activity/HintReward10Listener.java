/*
 * On confirm, passes 10 to the hint view model's useHints and shows the reward badge with that
 * count; dismissing does nothing.
 */
package com.norsalix.art.activity;

import com.norsalix.art.activity.fragment.RewardDialog;

public final class HintReward10Listener implements RewardDialog.Listener {
	public final CheckInActivity hostActivity;

	public HintReward10Listener(CheckInActivity hostActivity) {
		this.hostActivity = hostActivity;
	}

	@Override
	public final void onConfirm(boolean video) {
		int hints = 10;
		hostActivity.hintViewModel.useHints(hints);
		CheckInActivity.showRewardNotify(hostActivity, hints);
	}

	@Override
	public final void onDismiss() {
	}
}
