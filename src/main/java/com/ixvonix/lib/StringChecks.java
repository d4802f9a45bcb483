package com.ixvonix.lib;

import kotlin.text.StringsKt;

/**
 * String tests as Kotlin's CharSequence extensions.
 */
public final class StringChecks {
    private StringChecks() {
    }

    /** Kotlin's isBlank(): true when empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
