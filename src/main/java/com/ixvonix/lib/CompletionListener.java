package com.ixvonix.lib;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * When the delivery of a message intent finishes, either way, releases the wake lock taken for it
 * (kind 19).
 */
public final class CompletionListener implements OnCompleteListener<Object> {
    private final Intent intent;
    private final int kind;

    public CompletionListener(Intent intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        WakeLocks.completeWakefulIntent(intent);
    }
}
