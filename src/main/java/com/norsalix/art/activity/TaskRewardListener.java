/*
 * Applies a check-in reward chosen in RewardDialog. On confirm it grants the hint amount and, for
 * a day reward, records the offered task's id under pref2022XmasCheckInRewardTaskIdSet so
 * onRewardClaim skips that task later. On dismiss it opens the offered task for painting and
 * records its id the same way. A toast reports a missing task, and the adapter is refreshed after
 * a record so the grid reflects the change.
 */
package com.norsalix.art.activity;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.ToastUtils;

import com.norsalix.art.activity.fragment.RewardDialog;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashSet;

public final class TaskRewardListener implements RewardDialog.Listener {
	public final int amount;
	public final CheckInActivity hostActivity;
	public final int day;
	public final PaintingTaskBrief task;
	public final CheckInActivity context;
	public final FestivalAdapter adapter;

	public TaskRewardListener(int amount, CheckInActivity activity, int day, PaintingTaskBrief task, CheckInActivity context, FestivalAdapter adapter) {
		this.amount = amount;
		this.hostActivity = activity;
		this.day = day;
		this.task = task;
		this.context = context;
		this.adapter = adapter;
	}

	@Override
	public final void onConfirm(boolean video) {
		// Example: amount 3 confirmed by video gives 6 hints; an amount of 0 grants nothing and
		// shows no badge.
		int hints = amount;
		if (video) {
			hints *= 2;
		}

		if (hints > 0) {
			this.hostActivity.hintViewModel.useHints(hints);
			CheckInActivity.showRewardNotify(this.hostActivity, hints);
		}

		// Adding an id that is already in the set leaves it unchanged, so confirming and then
		// dismissing stores the task only once.
		if (day > 0) {
			PaintingTaskBrief task = this.task;
			CheckInActivity context = this.context;
			if (task != null) {
				HashSet<String> taskIdSet = PrefUtils.getStringSet(context, "pref2022XmasCheckInRewardTaskIdSet");
				taskIdSet.add(task.getId());
				PrefUtils.putStringSet(context, "pref2022XmasCheckInRewardTaskIdSet", taskIdSet);
			} else {
				String message = hostActivity.getString(R.string.toast_message_reward_pic_failed);
				ToastUtils.Companion.makeText(context, message, 1).show();
			}
			adapter.refresh();
		}
	}

	@Override
	public final void onDismiss() {
		CheckInActivity hostActivity = this.hostActivity;
		CheckInActivity context = this.context;

		PaintingTaskBrief task = this.task;
		if (task != null) {
			CheckInActivity.startPaintingTask(hostActivity, task);

			HashSet<String> taskIdSet = PrefUtils.getStringSet(context, "pref2022XmasCheckInRewardTaskIdSet");
			taskIdSet.add(task.getId());
			PrefUtils.putStringSet(context, "pref2022XmasCheckInRewardTaskIdSet", taskIdSet);
			adapter.refresh();
		} else {
			String message = hostActivity.getString(R.string.toast_message_cannot_start_painting);
			ToastUtils.Companion.makeText(context, message, 1).show();
		}
	}
}
