package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.singular.sdk.Singular;

/**
 * The home screen's answers to its prompts, by kind. Kind 1, the privacy notice: once agreed,
 * data may be shared with the attribution service. Kind 2, the event lock guide: the events tab
 * opens.
 */
public final class TaskListDialogListener implements PrivacyPolicyDialog.Listener, EventGuideDialogListener {
    public final PaintingTaskListActivity activity;
    public final int kind;

    public TaskListDialogListener(PaintingTaskListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAgree() {
        if (kind == 1) {
            Singular.limitDataSharing(false);
        }
    }

    @Override
    public void onGoToEvents() {
        if (kind == 2) {
            activity.switchTab(TabInfo.TAB_INFO_EVENT, null, true, false);
        }
    }
}
