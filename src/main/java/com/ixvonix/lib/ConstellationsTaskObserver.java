/*
 * Fills the constellations dialog once its picture list arrives. Loading states are ignored, and
 * any other state hides the loading view. An error, or data that is not a PagedList, closes the
 * dialog with a toast. Otherwise each non-null task in the list snapshot goes to the fragment's
 * next task view, locked unless its id is among the fragment's unlocked tasks. The share buttons
 * are updated afterward.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ConstellationsTaskView;

/**
 * The constellations event's pictures reach its dialog: one per sign, in list order, each locked
 * until unlocked with a rewarded ad. A failed load closes the dialog with a toast.
 */
public final class ConstellationsTaskObserver implements Observer<Object> {
    public final ConstellationsFragment fragment;
    public final FragmentActivity activity;

    public ConstellationsTaskObserver(ConstellationsFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        // Values that are not a ViewState are dropped too, and they leave the loading view
        // showing.
        if (!(value instanceof ViewState) || ((ViewState) value).status == ResultStatus.LOADING) {
            return;
        }
        ViewState state = (ViewState) value;
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
        if (state.status == ResultStatus.ERROR || !(state.data instanceof PagedList)) {
            Toast.makeText(activity, StringRes.toast_message_failed_to_fetch_picture, Toast.LENGTH_SHORT).show();
            fragment.dismissAllowingStateLoss();
            return;
        }
        int index = 0;
        for (PaintingTaskBrief task : ((PagedList<PaintingTaskBrief>) state.data).snapshot()) {
            // index moves on only after a view is filled. A null task is skipped without using up
            // a view. When a view is missing, the next task tries the same index. So with tasks A,
            // null, C, task C lands in view 1.
            ConstellationsTaskView view = task != null ? fragment.getTaskView(index) : null;
            if (view == null) {
                continue;
            }
            index++;
            view.setTask(task);
            view.setLock(!isUnlocked(task.getId()));
            view.setOnClickListener(fragment.action);
        }
        fragment.updateShareButtons();
    }

    boolean isUnlocked(String taskId) {
        for (UnlockTaskInfo info : fragment.unlockedTasks) {
            if (taskId.equals(info.taskId)) {
                return true;
            }
        }
        return false;
    }
}
