/*
 * Closes the journey task list dialog when its close button is clicked.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.JourneyTaskListFragment;

/**
 * Close button of the journey task list (kind 25): closes the dialog.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final JourneyTaskListFragment fragment;

    public DispatchClickListener(JourneyTaskListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only kind 25 closes the dialog. dismissAllowingStateLoss still closes it after the
        // activity has saved its state, where dismiss would throw.
        if (kind == 25) {
            fragment.dismissAllowingStateLoss();
        }
    }
}
