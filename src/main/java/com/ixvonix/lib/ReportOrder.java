package com.ixvonix.lib;

import com.facebook.internal.instrument.InstrumentData;

import java.util.Comparator;

/** Orderings of crash-report lists, one per kind. Kind 5: instrument reports by their own order (newest first). */
public final class ReportOrder implements Comparator<Object> {
    public final int kind;

    public ReportOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind != 5) {
            throw new IllegalStateException("No ordering known for ReportOrder kind " + kind);
        }
        return ((InstrumentData) first).compareTo((InstrumentData) second);
    }
}
