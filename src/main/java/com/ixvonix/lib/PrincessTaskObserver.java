package com.ixvonix.lib;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * The princess event's pictures reach its dialog: they go to the task views in list order (the
 * hidden view first), each locked until unlocked with hearts, the event keeps their ids and the
 * buttons follow. A failed load closes the dialog with a toast.
 */
public final class PrincessTaskObserver implements Observer<Object> {
    public final PrincessEventDialogFragment fragment;
    public final FragmentActivity activity;

    public PrincessTaskObserver(PrincessEventDialogFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (!(value instanceof ViewState) || ((ViewState) value).status == ResultStatus.LOADING) {
            return;
        }
        ViewState state = (ViewState) value;
        fragment.hideLoading();
        if (state.status == ResultStatus.ERROR || !(state.data instanceof PagedList)) {
            Toast.makeText(activity, StringRes.toast_message_failed_to_fetch_picture, Toast.LENGTH_SHORT).show();
            fragment.dismissAllowingStateLoss();
            return;
        }
        PrincessEventInfo info = PrincessEventInfo.Companion.getPrincessEventInfo();
        List<String> ids = new ArrayList<>();
        int index = 0;
        for (PaintingTaskBrief task : ((PagedList<PaintingTaskBrief>) state.data).snapshot()) {
            if (task == null || index >= 7) {
                continue;
            }
            ids.add(task.getId());
            PrincessEventTaskView view = fragment.getTaskViewAt(index++);
            if (view != null) {
                view.setTask(task);
                view.setLock(!info.getUnlockedTaskIdList().contains(task.getId()));
                view.setOnClickListener(fragment.eventAction);
                view.setVisibility(View.VISIBLE);
            }
        }
        info.updateTaskIdList(ids);
        fragment.updateButtonStates();
    }
}
