package com.ixvonix.lib;

/**
 * Builds a log message around one value: prefix, value, suffix ("Task " + id + " is in
 * processing."). The last argument names the message for the callers' null checks; the result is
 * never null.
 */
public final class StringFormatter2 {
    private StringFormatter2() {
    }

    public static String concat(String prefix, Object value, String suffix, String name) {
        return prefix + value + suffix;
    }

    public static String format(String prefix, Object value, String suffix, String name) {
        return concat(prefix, value, suffix, name);
    }

    public static String buildChecked(String prefix, Object value, String suffix, String name) {
        return concat(prefix, value, suffix, name);
    }

    /** Gives a dialog window a plain background of {@code color} and asks for the window feature {@code feature} (1: no title). */
    public static void applyWindowStyle(int color, android.view.Window window, int feature) {
        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
        window.requestFeature(feature);
    }
}
