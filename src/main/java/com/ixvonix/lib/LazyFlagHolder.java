package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Opens screens from a context (a screen made lazily for an event page, a dialog or a fragment). */
public final class LazyFlagHolder {
    public final Context context;

    public LazyFlagHolder(Context context) {
        this.context = context;
    }

    /** Makes intent startable from the context: a context that is no screen starts it in a new task. */
    public void prepare(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    public void launch(Intent intent) {
        prepare(intent);
        context.startActivity(intent);
    }

    /** How the next screen is entered, set by the list that opens it (5: picked first, 6: picked later; 0: not set). */
    public int state;

    /** Whether the context can still open screens (a screen that is finishing cannot). */
    public boolean isActive() {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /** How the screen opened from here starts (a screen sets it, e.g. from a search result). */
    public int mode;

    /** Whether screens can still be opened from here: while its context is alive. */
    public boolean isEnabled() {
        return ContextUtils.isValidContext(context);
    }

    /** Whether a screen can be opened from here at once (its context is alive), so no ad is shown first. */
    public boolean isReady() {
        return isEnabled();
    }
}
