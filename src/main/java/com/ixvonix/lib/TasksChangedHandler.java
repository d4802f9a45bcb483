package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.JourneyTaskListFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A journey stage's picture list arrived (a ViewState carrying the list on success): the grid
 * shows it and the stage's progress becomes the number of its pictures finished; on a failed page
 * the grid offers a reload. Either way the loading view hides.
 */
public final class TasksChangedHandler implements Function1<Object, Unit> {
    public final JourneyTaskListFragment fragment;
    public final FragmentActivity activity;
    public final String stageTag;

    public TasksChangedHandler(JourneyTaskListFragment fragment, FragmentActivity activity, String stageTag) {
        this.fragment = fragment;
        this.activity = activity;
        this.stageTag = stageTag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        Object data = value instanceof ViewState ? ((ViewState) value).data : value;
        if (fragment.taskAdapter != null) {
            if (data instanceof List) {
                fragment.taskAdapter.showLoadError(false);
                fragment.taskAdapter.submitList((List<PaintingTaskBrief>) data);
                saveStageProgress((List<PaintingTaskBrief>) data);
            } else if (value instanceof ViewState && ((ViewState) value).status == ResultStatus.ERROR) {
                fragment.taskAdapter.showLoadError(true);
            }
        }
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    /** The stage's progress is the number of its pictures finished, as the list tells it. */
    private void saveStageProgress(List<PaintingTaskBrief> tasks) {
        if (fragment.currentStage == null) {
            return;
        }
        int finished = 0;
        for (PaintingTaskBrief task : tasks) {
            if (task.getExecuteStatus() == ExecuteStatus.Done) {
                finished++;
            }
        }
        fragment.currentStage.saveProgress(activity, finished);
    }
}
