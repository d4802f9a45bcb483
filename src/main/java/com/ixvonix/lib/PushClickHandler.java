package com.ixvonix.lib;

/**
 * What a push dialog's colour button opens: {@link #host} is the fragment that showed the dialog,
 * {@link #payload} the push's task id.
 */
public final class PushClickHandler {
    public final Object host;
    public final Object payload;

    public PushClickHandler(Object host, Object payload) {
        this.host = host;
        this.payload = payload;
    }
}
