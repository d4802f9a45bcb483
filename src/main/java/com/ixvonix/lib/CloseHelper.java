package com.ixvonix.lib;

/**
 * Closes a resource at the end of a use block. When the block failed, a failure to close is
 * added to the block's exception instead of replacing it.
 */
public final class CloseHelper {
    private CloseHelper() {
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) throws Exception {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
