package com.ixvonix.lib;

import com.norsalix.art.model.Section;

/** Told once a section has been painted. */
public interface SectionPaintCallback {
    void onSectionPainted(Section section);
}
