/*
 * Turns one final load result into the racing dialog's contents. Any value that is not a
 * ViewState, and the LOADING status, is ignored, so nothing changes until a finished result
 * arrives. A finished result first hides the loading indicator. It then either ends the dialog, or
 * walks the paged snapshot to place the tasks before refreshing the dialog's progress and colour
 * button.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.model.FuriousRacingEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.FuriousRacingTaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * The furious racing event's pictures reach its dialog: the poster becomes the current task, the
 * six pieces go to the task views in list order, the event keeps their ids, and the progress and
 * colour button follow. A failed load closes the dialog with a toast.
 */
public final class RacingTaskObserver implements Observer<Object> {
    public final FuriousRacingEventFragment fragment;
    public final FragmentActivity activity;

    public RacingTaskObserver(FuriousRacingEventFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (!(value instanceof ViewState) || ((ViewState) value).status == ResultStatus.LOADING) {
            return;
        }
        ViewState state = (ViewState) value;
        fragment.hideLoading();
        // A successful state whose data is not a PagedList is handled like ERROR.
        if (state.status == ResultStatus.ERROR || !(state.data instanceof PagedList)) {
            Toast.makeText(activity, StringRes.toast_message_failed_to_fetch_picture, Toast.LENGTH_SHORT).show();
            fragment.dismissAllowingStateLoss();
            return;
        }
        // snapshot() gives a fixed copy of the loaded items, so pages loading later do not change
        // this loop.
        List<PaintingTaskBrief> tasks = ((PagedList<PaintingTaskBrief>) state.data).snapshot();
        List<String> ids = new ArrayList<>();
        FuriousRacingTaskView[] views = {fragment.racingTaskView1, fragment.racingTaskView2, fragment.racingTaskView3,
                fragment.racingTaskView4, fragment.racingTaskView5, fragment.racingTaskView6};
        // piece counts only the tasks placed in views. For example, [A, poster, B] puts A in the
        // first view and B in the second, because the poster does not advance piece.
        int piece = 0;
        for (PaintingTaskBrief task : tasks) {
            if (task == null) {
                continue;
            }
            // Every non-null task's id is kept, including the poster and any pieces past the sixth
            // view.
            ids.add(task.getId());
            if (FuriousRacingEventInfo.POSTER_ID.equals(task.getId())) {
                fragment.currentTask = task;
            } else if (piece < views.length && views[piece] != null) {
                views[piece].setTask(task);
                views[piece].setOnClickListener(fragment.clickListener);
                piece++;
            }
        }
        // The shared id list is stored before refreshProgress and updateColorButton run.
        FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().updateTaskIdList(ids);
        fragment.refreshProgress();
        fragment.updateColorButton();
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
    }
}
