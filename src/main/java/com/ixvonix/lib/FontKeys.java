package com.ixvonix.lib;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Field names read from a font entry.
 */
public abstract class FontKeys {
    /**
     * Built once when the class loads; the four names must match the keys in the font entry
     * exactly.
     */
    public static final JsonReader.Options fontKeyList;

    static  {
        fontKeyList = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
    }
}
