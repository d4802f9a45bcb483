// Stand-in for an Amazon Publisher Services bid size (com.amazon.device.ads.DTBAdSize).
package com.amazon.device.ads;

/** A banner size in dp with the Amazon slot it bids for. */
public final class DTBAdSize {
    private final int width;
    private final int height;
    private final String slotUUID;

    public DTBAdSize(int width, int height, String slotUUID) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
    }

    @Override
    public String toString() {
        return width + "x" + height + " " + slotUUID;
    }
}
