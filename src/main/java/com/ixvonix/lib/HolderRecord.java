package com.ixvonix.lib;

/**
 * Pairs a list entry with the holder that shows it; records sort by the holder's position.
 */
public class HolderRecord {
    public final PositionedHolder holder;

    public HolderRecord(PositionedHolder holder) {
        this.holder = holder;
    }

    /** Something placed in a sorted list. */
    public interface PositionedHolder {
        int getSortPosition();
    }

    /** What the record is filed under; a lookup finds the record by it. */
    public RecordKey key;
}
