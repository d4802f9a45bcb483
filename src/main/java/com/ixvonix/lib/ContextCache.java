package com.ixvonix.lib;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A context kept for code that runs without one at hand; held weakly so no screen is retained.
 * Readers fall back to the application context while it is unset.
 */
public final class ContextCache {
    public static WeakReference<Context> reference;

    private ContextCache() {
    }
}
