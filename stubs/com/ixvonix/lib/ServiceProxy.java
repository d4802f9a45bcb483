// Stand-in for Fetch2's client: the handler doing the work and the main-thread handler results come back on.
package com.ixvonix.lib;

public class ServiceProxy {
    public final Object service;
    public final Object mainHandler;

    public ServiceProxy(Object service, Object mainHandler) {
        this.service = service;
        this.mainHandler = mainHandler;
    }
}
