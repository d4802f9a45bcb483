/*
 * Coroutine context element for awaiting a result and resuming with it.
 */
package com.ixvonix.lib;

import kotlin.coroutines.CoroutineContext;

public interface SuspendCallbacks extends CoroutineContext.Element {
	Object awaitResult(CoroutineContext context);

	void resumeWith(Object obj);
}
