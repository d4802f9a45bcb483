package com.ixvonix.lib;

import android.content.Context;

/** A context handed to code that needs one (the crash reporter's platform check); the app's when asked statically. */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    public static Context getContext() {
        return AppContextHelper.getContext();
    }
}
