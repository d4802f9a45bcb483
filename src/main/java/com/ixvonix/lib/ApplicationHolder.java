package com.ixvonix.lib;

import android.app.Application;

/** The running application, set once by the application's onCreate in every process. */
public final class ApplicationHolder {
    public static Application app;

    private ApplicationHolder() {
    }
}
