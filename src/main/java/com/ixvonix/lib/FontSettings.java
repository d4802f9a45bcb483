package com.ixvonix.lib;

import android.graphics.Typeface;

/**
 * Font defaults shared by the font text views.
 */
public final class FontSettings {
    /** Style the bundled fonts are drawn in. */
    public static int defaultStyle = Typeface.NORMAL;

    private FontSettings() {
    }
}
