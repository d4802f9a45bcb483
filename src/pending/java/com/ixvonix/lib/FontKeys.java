package com.ixvonix.lib;

/**
 * Field names read from a font entry.
 */
public abstract class FontKeys {
    /**
     * Built once when the class loads; the four names must match the keys in the font entry
     * exactly.
     */
    public static final StringSet fontKeyList;

    static  {
        fontKeyList = StringSet.of("fFamily", "fName", "fStyle", "ascent");
    }
}
