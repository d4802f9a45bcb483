package com.ixvonix.lib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The qualifier of a TypeKey made from a type alone (TypeKey.ofType).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultQualifier {
}
