package com.facebook.bolts;

/**
 * The app's NoWhenBranchMatchedException:
 * Thrown when an exhaustive switch over an enum meets a value it does not know.
 */
public final class h extends RuntimeException {
    public h() {
        super();
    }

    /** The same failure with a message and a reason code, as the download slices raise it. */
    public h(String message, int code) {
        super(message);
    }
}
