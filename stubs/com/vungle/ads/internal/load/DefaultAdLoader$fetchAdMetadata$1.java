// Stand-in for Vungle's metadata fetch callback (com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1).
package com.vungle.ads.internal.load;

public final class DefaultAdLoader$fetchAdMetadata$1 {
    private DefaultAdLoader$fetchAdMetadata$1() {
    }

    /** Records the failed metadata fetch on the loader. */
    public static void a(DefaultAdLoader loader, Throwable error) {
        loader.metadataError = error;
    }
}
