// Stand-in for a PubMatic OpenWrap ad size (com.pubmatic.sdk.common.POBAdSize).
package com.pubmatic.sdk.common;

public final class POBAdSize {
    public static final POBAdSize BANNER_SIZE_320x50 = new POBAdSize(320, 50);

    private final int width;
    private final int height;

    public POBAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
