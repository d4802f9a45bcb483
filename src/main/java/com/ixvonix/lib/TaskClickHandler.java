package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.view.PuzzleEventTaskView;

/**
 * Clicks of the puzzle event screen, by kind: 0 a puzzle piece (its task), 1 close, 2 the colour
 * button and 3 the poster preview (both open the gift poster once it may be coloured).
 */
public final class TaskClickHandler implements View.OnClickListener {
    public final PuzzleEventActivity activity;
    public final int kind;

    public TaskClickHandler(PuzzleEventActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (view instanceof PuzzleEventTaskView && ((PuzzleEventTaskView) view).getTaskBrief() != null) {
                    activity.onTaskClick(((PuzzleEventTaskView) view).getTaskBrief());
                }
                break;
            case 1:
                activity.finish();
                break;
            case 2:
            case 3:
                activity.onGiftPosterClick();
                break;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
