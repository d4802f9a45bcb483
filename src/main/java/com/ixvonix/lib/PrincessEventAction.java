package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.view.PrincessEventTaskView;

/**
 * Clicks of the princess event dialog: kind 0 close; kind 1 a task view. A finished task opens its
 * detail dialog; a locked one (not yet won with hearts) does nothing; an unlocked one opens
 * directly for a purchaser, and otherwise after a rewarded ad ({@link CallbackAdapter} kind 9
 * shows it once loaded, or answers a failure with a toast).
 */
public final class PrincessEventAction implements View.OnClickListener {
    public final int kind;
    public final PrincessEventDialogFragment fragment;

    public PrincessEventAction(PrincessEventDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.dismissAllowingStateLoss();
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        PaintingTaskBrief task = view instanceof PrincessEventTaskView ? ((PrincessEventTaskView) view).getTaskBrief() : null;
        if (activity == null || task == null) {
            return;
        }
        String taskId = task.getId();
        if (task.getExecuteStatus() == ExecuteStatus.Done) {
            // The child fragment manager is usable only while attached; a task being processed
            // gets no dialog.
            if (fragment.isAdded() && !fragment.processingTaskIds.contains(taskId)) {
                TaskDetailDialog dialog = TaskDetailDialog.newInstance(taskId, task);
                dialog.setCancelable(false);
                FragmentManager manager = fragment.getChildFragmentManager();
                dialog.show(manager, "task_detail_dialog");
            }
            return;
        }
        if (!PrincessEventInfo.Companion.getPrincessEventInfo().getUnlockedTaskIdList().contains(taskId)) {
            return;
        }
        BillingViewModel billing = fragment.billingViewModel;
        if (billing != null && billing.isPurchased()) {
            fragment.startPaintingTask(task);
            return;
        }
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.VISIBLE);
        }
        fragment.lifecycleHelper.load(activity, new CallbackAdapter(fragment, activity, task, 9));
    }
}
