/*
 * Sequence that pairs source with a predicate and an inverted flag; each iterator() call builds a
 * new FilteringIterator from this object.
 */
package com.ixvonix.lib;

import java.util.Iterator;

public final class FilteringIterable implements LazySequence {
    public final LazySequence source;
    public final Callback2 predicate;
    public final boolean inverted;

    public FilteringIterable(LazySequence source, boolean inverted, Callback2 predicate) {
        // A null predicate is rejected at construction.
        NullChecks.checkParameter(predicate, "predicate");
        this.source = source;
        this.inverted = inverted;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
