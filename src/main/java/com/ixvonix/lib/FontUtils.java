package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Font loading as the Kotlin companion object exposes it.
 */
public final class FontUtils {
    public static final Companion Companion = new Companion();

    private FontUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The typeface of the bundled font file with the given name. */
        public Typeface getTypeface(Context context, String fileName) {
            return TypefaceUtil.load(context, fileName);
        }
    }
}
