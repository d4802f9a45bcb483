/*
 * Callback with one method for a failure and one for a success result.
 */
package com.ixvonix.lib;

public interface ResultCallback2 {
    void onError(Throwable error);

    void onSuccess(Object result);
}
