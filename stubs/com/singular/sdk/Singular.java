// Stand-in for the Singular attribution SDK: remembers the data-sharing choice, sends nothing.
package com.singular.sdk;

public final class Singular {
    private static volatile boolean limitDataSharing;

    private Singular() {
    }

    public static void limitDataSharing(boolean limit) {
        limitDataSharing = limit;
    }
}
