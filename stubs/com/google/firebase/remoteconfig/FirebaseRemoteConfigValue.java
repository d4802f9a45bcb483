// Stand-in for Firebase Remote Config's value holder: a value's text and where it came from.
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

public class FirebaseRemoteConfigValue {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    /** True for 1/true/t/yes/y/on in any case; anything else is false. */
    public boolean asBoolean() {
        return TRUE.matcher(value.trim()).matches();
    }

    /** The text as a whole number, or 0 when it is none. */
    public long asLong() {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The text as a number, or 0 when it is none. */
    public double asDouble() {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** One of FirebaseRemoteConfig's VALUE_SOURCE_ constants. */
    public int getSource() {
        return source;
    }
}
