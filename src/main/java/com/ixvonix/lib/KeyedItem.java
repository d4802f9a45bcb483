/*
 * A coroutine context element that exposes the key it is stored under.
 */
package com.ixvonix.lib;

import kotlin.coroutines.CoroutineContext;

public interface KeyedItem extends CoroutineContext.Element {

    CoroutineContext.Key getKey();
}
