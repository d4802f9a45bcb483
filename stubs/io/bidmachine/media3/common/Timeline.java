// Stand-in for BidMachine's bundled media3 Timeline (io.bidmachine.media3.common.Timeline).
package io.bidmachine.media3.common;

public class Timeline {
    public int windowCount;
}
