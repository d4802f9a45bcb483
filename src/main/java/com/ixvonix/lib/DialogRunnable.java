package com.ixvonix.lib;

import android.content.Context;
import android.widget.Toast;

import com.norsalix.art.activity.fragment.TaskDetailDialog;

/** Follow-ups posted to a dialog's view; kind 2: the task detail dialog shows the message as a toast. */
public final class DialogRunnable implements Runnable {
    private final int kind;
    private final Object dialog;
    private final String message;

    public DialogRunnable(int kind, Object dialog, String message) {
        this.kind = kind;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void run() {
        if (kind == 2) {
            Context context = ((TaskDetailDialog) dialog).getContext();
            // A dialog already closed has nothing to show the message on.
            if (context != null && message != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
