package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskListActivity

/**
 * The home screen's answers to its dialogs. Kind 1: the privacy-policy notice was agreed to
 * (logged). Kind 2: the event lock guide leads to the Event tab.
 */
class TaskListDialogListener(
    private val activity: PaintingTaskListActivity,
    private val kind: Int
) : PrivacyPolicyDialog.Listener, EventGuideDialogListener {
    override fun onAgree() {
        if (kind == 1) {
            EventReporter.reportEventName("PrivacyPolicyDialog_Agree_onClick")
        }
    }

    override fun onGoToEvents() {
        if (kind == 2) {
            activity.openEventTab("", "event_lock_guide")
        }
    }
}
