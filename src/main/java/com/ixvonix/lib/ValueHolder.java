package com.ixvonix.lib;

import android.app.Dialog;

/** Links a prompt to the screen that shows it; the screen clears its pending dialog once the prompt is answered. */
public final class ValueHolder {
    /** The screen's side: the dialog it is waiting on, if any. */
    public static final class Owner {
        public Dialog pendingDialog;
    }

    public final Owner owner;

    public ValueHolder(Owner owner) {
        this.owner = owner;
    }
}
