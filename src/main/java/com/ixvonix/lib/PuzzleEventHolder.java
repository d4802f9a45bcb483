package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

/**
 * What the puzzle event's finish dialog needs to open the gift poster: the task-finished screen
 * it is shown on, and the poster task's id. The dialog's colour button starts that task from the
 * screen's lifecycle.
 */
public final class PuzzleEventHolder {
    public final TaskFinishedWithRecommendListActivity activity;
    public final String key;

    public PuzzleEventHolder(TaskFinishedWithRecommendListActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }
}
