/*
 * Annotation carrying one string key, kept at runtime so reflection can read it.
 */
package com.ixvonix.lib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigKey {
    String value();
}
