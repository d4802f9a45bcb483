/*
 * Reacts to check-in grid events by loading pages or showing RewardDialog variants. Each click
 * picks a dialog type and attaches a listener class that applies the reward on confirm.
 * onRewardClaim also picks a painting task to offer, skipping tasks whose ids are already stored
 * under pref2022XmasCheckInRewardTaskIdSet, the set that TaskRewardListener fills.
 */
package com.norsalix.art.activity;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.CheckInTask;
import com.ixvonix.lib.CollectionsUtils;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.PrefsUtils;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.fragment.RewardDialog;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class FestivalAdapterListener implements FestivalAdapter.Listener {

	public final FragmentManager fragmentManager;
	public final CheckInActivity context;
	public final FestivalAdapter adapter;

	public final CheckInActivity hostActivity;

	public FestivalAdapterListener(FestivalAdapter adapter, CheckInActivity hostActivity, FragmentManager fragmentManager, CheckInActivity context) {
		this.adapter = adapter;
		this.hostActivity = hostActivity;
		this.fragmentManager = fragmentManager;
		this.context = context;
	}

	@Override
	public final void onLoadPage(int pageNum) {
		// Shows the loading view first, then launches a CheckInTask for the page on the host's
		// ioScope.
		CheckInActivity hostActivity = this.hostActivity;
		hostActivity.loadingView.setVisibility(View.VISIBLE);
		hostActivity.ioScope.launch(hostActivity, new CheckInTask(hostActivity, pageNum));
	}

	@Override
	public final void onHintReward5Click() {
		// Types 0, 1 and 2 pair with the 5-hint, 10-hint and weekly purchase listeners
		// respectively.
		int typeProto = 0;
		RewardDialog rewardDialog = RewardDialog.RewardDialogFactory.create(typeProto, null);
		rewardDialog.listener = new HintReward5Listener(hostActivity);
		rewardDialog.show(fragmentManager, "check_in_reward");
	}

	@Override
	public final void onHintReward10Click() {
		int typeProto = 1;
		RewardDialog rewardDialog = RewardDialog.RewardDialogFactory.create(typeProto, null);
		rewardDialog.listener = new HintReward10Listener(hostActivity);
		rewardDialog.show(fragmentManager, "check_in_reward");
	}

	@Override
	public final void onWeeklyPurchaseClick() {
		RewardDialog rewardDialog = RewardDialog.RewardDialogFactory.create(2, null);
		rewardDialog.listener = new WeeklyPurchaseListener(context);
		rewardDialog.show(fragmentManager, "check_in_reward");
	}

	@Override
	public final void onRewardClaim(int count, int day) {
		PaintingTaskBrief task = null;
		int typeProto;
		// The dialog type comes from count and day. Count 3 with day 5 gives 5, count 1 gives 3 on
		// any day, count 2 with day 2 gives 4, and count 2 with day 0 returns without a dialog.
		if (count == 3 && day > 0) {
			typeProto = 5;
		} else if (count == 1) {
			typeProto = 3;
		} else if (day > 0) {
			typeProto = 4;
		} else {
			return;
		}

		// A task is looked for only when day is positive; otherwise task stays null and the dialog
		// gets no preview.
		if (day > 0) {
			ArrayList<Object> candidates = new ArrayList<>();

			// tasks not yet painted whose reward was not taken yet
			for (Object element : adapter.tasks) {
				PaintingTaskBrief it = (PaintingTaskBrief) element;

				SharedPreferences sharedPreferences = context.getApplicationContext()
						.getSharedPreferences("misc_prefs", 0);
				Set set = PrefsUtils.getStringSet(sharedPreferences, "pref2022XmasCheckInRewardTaskIdSet");
				HashSet takenIds = new HashSet<>(set);
				boolean taken = takenIds.contains(it.getId());
				if (it.getExecuteStatus() == ExecuteStatus.None && !taken) {
					candidates.add(element);
				}
			}

			// The first candidate whose dateDay equals day wins, else the last candidate, else
			// null when none qualify. dateDay must be null or a decimal integer string, because
			// parseInt throws otherwise.
			PaintingTaskBrief found = null;
			for (Object element : candidates) {
				String dateDay = ((PaintingTaskBrief) element).getDateDay();
				if (dateDay != null && Integer.parseInt(dateDay) == day) {
					found = (PaintingTaskBrief) element;
					break;
				}
			}

			if (found != null) {
				task = found;
			} else {
				task = (PaintingTaskBrief) CollectionsKt.lastOrNull(candidates);
			}
		}

		RewardDialog rewardDialog = RewardDialog.RewardDialogFactory.create(typeProto, task != null ? task.getPreview(false, true) : null);

		String preview;
		// A null task, preview or designer name is reported as an empty string.
		if (task == null || (preview = task.getPreview(false, false)) == null) {
			preview = "";
		}
		String designerName;
		if (task == null || (designerName = task.getDesignerName()) == null) {
			designerName = "";
		}
		PaintingApplication.Reporter.report("", preview, designerName, task != null && task.getTaskType() == 1, null, 48);

		// count travels to TaskRewardListener as the hint amount, which is doubled there when the
		// reward is taken by video.
		rewardDialog.listener = new TaskRewardListener(count, hostActivity, day, task, context, adapter);
		rewardDialog.show(fragmentManager, "check_in_reward");
	}
}
