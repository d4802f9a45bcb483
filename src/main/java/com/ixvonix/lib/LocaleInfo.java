package com.ixvonix.lib;

import java.util.Locale;

/**
 * The device's locale.
 */
public final class LocaleInfo {
    private LocaleInfo() {
    }

    /** The country code of the default locale (e.g. "US"), or null when the locale names none. */
    public static String getCountryIso() {
        String country = Locale.getDefault().getCountry();
        return country == null || country.isEmpty() ? null : country;
    }
}
