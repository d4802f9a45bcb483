package com.ixvonix.lib;

/**
 * Receives a throwable together with the context it was raised in, and is also addressable as a
 * KeyedItem.
 */
public interface ExceptionHandler extends KeyedItem {
   void handleException(ExecutionContext context, Throwable exception);
}
