/*
 * Static setup that sets ZERO to 0, builds a stack frame named with a _COROUTINE. prefix from the
 * frame it runs in, and resolves two class names with fixed fallbacks.
 */
package com.ixvonix.lib;

public abstract class StackTraceRecoveryHelper {
   public static final int ZERO;

   static {
      ZERO = 0;
      Throwable exception = new Exception();
      String simpleName = MathUtils.class.getSimpleName();
      // Index 0 of a fresh exception's trace is this initializer, so the frame borrows its file
      // name and line number.
      StackTraceElement element = exception.getStackTrace()[0];
      new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
      // Class names fall back to the Kotlin names when they cannot be resolved
      Object baseContinuationName;
      try {
         baseContinuationName = SuspendContinuationBase.class.getCanonicalName();
      } catch (Throwable e) {
         baseContinuationName = ResultChecks.createFailure(e);
      }
      // A failure value from the catch selects the literal name; otherwise the looked-up name is
      // used as the String.
      String baseContinuationClassName = (String) (ResultUtils.failureOf(baseContinuationName) != null
            ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : baseContinuationName);
      Object recoveryName;
      try {
         recoveryName = StackTraceRecoveryHelper.class.getCanonicalName();
      } catch (Throwable e) {
         recoveryName = ResultChecks.createFailure(e);
      }
      String recoveryClassName = (String) (ResultUtils.failureOf(recoveryName) != null
            ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : recoveryName);
   }
}
