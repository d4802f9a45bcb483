package com.ixvonix.lib;

/**
 * Takes a list mapped off the main thread (as onSuccess), or the error that stopped it.
 */
public interface ListConsumer extends DataSubscriber {
}
