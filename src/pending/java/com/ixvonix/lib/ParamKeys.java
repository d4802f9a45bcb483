package com.ixvonix.lib;

public abstract class ParamKeys {
   public static final StringSet KEYS;

   static {
      // Fixed key set, built once at class load and shared by every user.
      KEYS = StringSet.of("nm", "c", "o", "fillEnabled", "r", "hd");
   }
}
