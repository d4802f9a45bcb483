package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the app's bundled fonts, which live in the assets folder "fonts/".
 */
public final class TypefaceUtil {
    private TypefaceUtil() {
    }

    /** The typeface of the font file with the given name in assets/fonts. */
    public static Typeface load(Context context, String fileName) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName);
    }
}
