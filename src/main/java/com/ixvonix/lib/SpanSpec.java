package com.ixvonix.lib;

/** A grid's layout: how many columns a full row spans (read by SpanSizeLookupImpl). */
public final class SpanSpec {
    public final int spanCount;

    public SpanSpec(int spanCount) {
        this.spanCount = spanCount;
    }
}
