// Stand-in for a Moloco internal (com.moloco.sdk.internal.publisher.w): reports the initialization status.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;

import kotlin.Unit;

public final class w {
    private w() {
    }

    /** Tells the listener the status. */
    public static Object b(MolocoInitializationListener listener, MolocoInitStatus status) {
        listener.onMolocoInitializationStatus(status);
        return Unit.INSTANCE;
    }
}
