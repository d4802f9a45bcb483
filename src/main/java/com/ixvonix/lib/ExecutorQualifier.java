package com.ixvonix.lib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifies the background executor among the executors a component container offers. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExecutorQualifier {
}
