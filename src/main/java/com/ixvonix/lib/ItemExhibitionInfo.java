package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

/** One picture of the exhibition strip: its row {@link #type} (0 for a picture) and the task brief. */
public final class ItemExhibitionInfo {
    public final int type;
    public final PaintingTaskBrief brief;

    public ItemExhibitionInfo(int type, PaintingTaskBrief brief) {
        this.type = type;
        this.brief = brief;
    }

    /** Kotlin's default-argument form: bit 1 of defaultsMask leaves type at 0. */
    public ItemExhibitionInfo(int type, PaintingTaskBrief brief, int defaultsMask, Object marker) {
        this((defaultsMask & 1) != 0 ? 0 : type, brief);
    }
}
