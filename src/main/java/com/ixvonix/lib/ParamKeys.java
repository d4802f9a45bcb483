/*
 * Lets a Lottie JSON reader match these six keys by index, with nm at index 0.
 */
package com.ixvonix.lib;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ParamKeys {
   public static final JsonReader.Options KEYS;

   static {
      KEYS = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
   }
}
