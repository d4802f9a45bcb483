package com.norsalix.art.activity;

import com.ixvonix.lib.EventTracker;
import com.ixvonix.lib.PurchaseManager;
import com.ixvonix.lib.WeeklyPurchase;

import com.norsalix.art.activity.fragment.RewardDialog;

/**
 * On confirm, starts the weekly purchase flow. It records the week start time only when none is
 * stored (0), so repeated confirmations keep the first time. It then disables the PurchaseManager
 * instance, starts the purchase and logs it. Dismissing does nothing.
 */
public final class WeeklyPurchaseListener implements RewardDialog.Listener {
	public final CheckInActivity hostActivity;

	public WeeklyPurchaseListener(CheckInActivity hostActivity) {
		this.hostActivity = hostActivity;
	}

	@Override
	public final void onConfirm(boolean video) {
		CheckInActivity context = hostActivity;
		if (EventTracker.getLong(context, "pref2022XmasCheckInRewardWeekStartTime") == 0L) {
			EventTracker.putLong(context, "pref2022XmasCheckInRewardWeekStartTime", System.currentTimeMillis());
		}

		PurchaseManager.instance.setEnabled(false);
		WeeklyPurchase.Companion.startPurchase();
		WeeklyPurchase.logPurchase("4.99usd_week");
	}

	@Override
	public final void onDismiss() {
	}
}
