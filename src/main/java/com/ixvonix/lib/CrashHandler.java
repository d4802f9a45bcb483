package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicBoolean;

/** The crash handler of the crash reporter; {@link #handlingException} is set while it handles an uncaught exception. */
public final class CrashHandler {
    public final AtomicBoolean handlingException = new AtomicBoolean(false);
}
