/*
 * Prebuilt Lottie JSON name option sets, one for the key "a" and one for four keys, so a reader
 * can match names by index.
 */
package com.ixvonix.lib;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class KeySets {
    public static final JsonReader.Options singleKeys = JsonReader.Options.of("a");
    public static final JsonReader.Options multiKeys = JsonReader.Options.of("fc", "sc", "sw", "t");
}
