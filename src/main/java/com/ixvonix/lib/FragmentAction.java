package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ConstellationsTaskView;

/**
 * Clicks of the constellations dialog: kind 0 a task view (a locked one only says so; an open one
 * opens or unlocks its task), kind 1 close.
 */
public final class FragmentAction implements View.OnClickListener {
    public final int kind;
    public final ConstellationsFragment fragment;

    public FragmentAction(ConstellationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            fragment.dismissAllowingStateLoss();
            return;
        }
        if (!(view instanceof ConstellationsTaskView)) {
            return;
        }
        ConstellationsTaskView taskView = (ConstellationsTaskView) view;
        if (taskView.getLocked()) {
            ToastMaker.makeText(view.getContext(), StringRes.constellation_locked, 0).show();
            return;
        }
        PaintingTaskBrief task = taskView.getTaskBrief();
        if (task != null) {
            fragment.onTaskClicked(task);
        }
    }
}
