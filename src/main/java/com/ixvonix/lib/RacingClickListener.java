package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.FuriousRacingTaskView;

/**
 * Clicks of the furious racing event dialog: kind 0 a task view (opens or unlocks its task), 1
 * close, 2 the colour button and 3 the poster preview, which both open the poster task while the
 * colour button is enabled (every task finished, or purchased).
 */
public final class RacingClickListener implements View.OnClickListener {
    public final int kind;
    public final FuriousRacingEventFragment fragment;

    public RacingClickListener(FuriousRacingEventFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                PaintingTaskBrief task = view instanceof FuriousRacingTaskView ? ((FuriousRacingTaskView) view).getTaskBrief() : null;
                // A task view not yet bound has nothing to open.
                if (task != null) {
                    fragment.onTaskClicked(task);
                }
                return;
            }
            case 1:
                fragment.dismissAllowingStateLoss();
                return;
            default: {
                PaintingTaskBrief poster = fragment.currentTask;
                View colorButton = fragment.colorButtonText;
                if (poster != null && colorButton != null && colorButton.isEnabled()) {
                    fragment.openTaskPage(poster);
                }
            }
        }
    }
}
