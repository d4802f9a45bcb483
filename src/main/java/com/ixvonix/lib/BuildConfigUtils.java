package com.ixvonix.lib;

/** The build's configuration, as the generated BuildConfig holds it. */
public final class BuildConfigUtils {
    /** This is a release build. */
    public static final boolean DEBUG = false;

    private BuildConfigUtils() {
    }

    public static boolean isDebug() {
        return DEBUG;
    }
}
