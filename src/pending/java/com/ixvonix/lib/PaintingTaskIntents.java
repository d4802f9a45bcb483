package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;

import com.norsalix.art.model.PaintingTaskBrief;

/** The intent that opens the painting screen for a task, with the screen it was opened from. */
public final class PaintingTaskIntents {
    private PaintingTaskIntents() {
    }

    public static Intent createIntent(Context context, PaintingTaskBrief brief, String from) {
        return new Intent(context, com.norsalix.art.activity.PaintingTaskActivity.class)
                .putExtra("extra_id", brief.getId())
                .putExtra("from", from);
    }
}
