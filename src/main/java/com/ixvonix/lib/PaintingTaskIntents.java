package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The intents that open the painting screen for a task (with the screen it was opened from) and
 * the home screen on its events tab.
 */
public final class PaintingTaskIntents {
    private PaintingTaskIntents() {
    }

    public static Intent createIntent(Context context, PaintingTaskBrief brief, String from) {
        return createIntent(context, brief.getId(), from);
    }

    public static Intent createIntent(Context context, String taskId, String from) {
        return new Intent(context, PaintingTaskActivity.class)
                .putExtra("extra_id", taskId)
                .putExtra("from", from);
    }

    /** The home screen on its events tab, opening the event eventKey (when given) as from. */
    public static Intent createEventTabIntent(Context context, String from, String eventKey) {
        return new Intent(context, PaintingTaskListActivity.class)
                .putExtra("key_move_to_page", TabInfo.TAB_INFO_EVENT.ordinal())
                .putExtra("key_from", from)
                .putExtra("key_move_to_subpage_key", eventKey)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /** The home screen on its gallery tab, where painting earns an event's rewards, as from. */
    public static Intent createTaskListIntent(Context context, String from) {
        return new Intent(context, PaintingTaskListActivity.class)
                .putExtra("key_move_to_page", TabInfo.TAB_INFO_LIBRARY.ordinal())
                .putExtra("key_from", from)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
