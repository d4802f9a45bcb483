package com.ixvonix.lib;

import android.widget.Toast;

/** The toast length the app's toasts use unless a call asks for another (Toast.LENGTH_SHORT). */
public final class ToastDefaults {
    public static final int value = Toast.LENGTH_SHORT;

    private ToastDefaults() {
    }
}
