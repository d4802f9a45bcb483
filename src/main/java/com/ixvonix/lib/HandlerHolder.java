package com.ixvonix.lib;

import android.os.Handler;

/**
 * The handler delayed tasks are posted to, so they can be taken back.
 */
public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
