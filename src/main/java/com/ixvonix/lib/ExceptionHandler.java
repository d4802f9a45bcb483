/*
 * Coroutine context element that receives an exception together with the context it came from.
 */
package com.ixvonix.lib;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
   void handleException(CoroutineContext context, Throwable exception);
}
