package com.ixvonix.lib;

/**
 * Keyed callbacks that await a result for a context and accept the resumed value.
 */
public interface SuspendCallbacks extends KeyedItem {
	Object awaitResult(ExecutionContext context);

	void resumeWith(Object obj);
}
