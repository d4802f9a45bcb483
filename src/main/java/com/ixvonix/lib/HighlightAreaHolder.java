package com.ixvonix.lib;

import com.norsalix.art.view.SettingsHighlightAreaItem;

import java.util.List;

/**
 * The highlight-colour choices of the settings screen. dirty records that the user touched the
 * choice, so the screen knows to apply it.
 */
public final class HighlightAreaHolder {
    public final Choices adapter;
    public boolean dirty;

    public HighlightAreaHolder(List<SettingsHighlightAreaItem> items) {
        this.adapter = new Choices(items);
    }

    /** Keeps exactly one of the choices checked. */
    public static final class Choices {
        private final List<SettingsHighlightAreaItem> items;

        public Choices(List<SettingsHighlightAreaItem> items) {
            this.items = items;
        }

        public void onHighlightSelected(SettingsHighlightAreaItem chosen) {
            for (SettingsHighlightAreaItem item : items) {
                item.setChecked(item == chosen);
            }
        }
    }
}
