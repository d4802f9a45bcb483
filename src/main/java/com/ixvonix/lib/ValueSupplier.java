/*
 * Single-method contract that yields an untyped value on each request.
 */
package com.ixvonix.lib;

public interface ValueSupplier {
	Object get();
}
