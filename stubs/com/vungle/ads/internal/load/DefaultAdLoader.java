// Stand-in for Vungle's ad loader (com.vungle.ads.internal.load.DefaultAdLoader).
package com.vungle.ads.internal.load;

public class DefaultAdLoader {
    public Throwable metadataError;
}
