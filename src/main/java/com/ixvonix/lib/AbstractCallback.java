/*
 * Abstract callback with one hook that receives a result object and one that signals completion.
 */
package com.ixvonix.lib;

public abstract class AbstractCallback {
    public abstract void onResult(Object result);

    public abstract void onComplete();
}
