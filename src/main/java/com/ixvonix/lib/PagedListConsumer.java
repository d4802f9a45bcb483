package com.ixvonix.lib;

/**
 * Takes a paged list mapped off the main thread (as onSuccess), or the error that stopped it.
 */
public interface PagedListConsumer extends DataSubscriber {
}
