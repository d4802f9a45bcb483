package com.ixvonix.lib;

/** This install's user id once fetched (AppInitTask kind 2); null or empty until then. */
public final class UserIdHolder {
    public static volatile String id;

    private UserIdHolder() {
    }
}
