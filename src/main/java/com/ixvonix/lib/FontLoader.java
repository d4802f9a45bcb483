package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads the app's fonts from assets/fonts, once each.
 */
public final class FontLoader {
    private FontLoader() {
    }

    public static final class Companion {
        private static final HashMap<String, Typeface> cache = new HashMap<>();

        private Companion() {
        }

        /** The font assets/fonts/name; the bold default font when the app does not ship it. */
        public static synchronized Typeface getTypeface(Context context, String name) {
            Typeface typeface = cache.get(name);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
                } catch (RuntimeException missing) {
                    LogUtil.log("FontLoader", "font not found: " + name);
                    typeface = Typeface.DEFAULT_BOLD;
                }
                cache.put(name, typeface);
            }
            return typeface;
        }
    }
}
