package com.ixvonix.lib;

import com.norsalix.art.view.SettingsAnimEffectItem;

import java.util.List;

/**
 * The thumbnail animation-effect choices of the settings screen. dirty records that the user
 * changed the choice, so the screen knows to apply it.
 */
public final class AnimEffectSettingsHolder {
    public final EffectSelector effectSelector;
    public boolean dirty;

    public AnimEffectSettingsHolder(List<SettingsAnimEffectItem> items) {
        this.effectSelector = new EffectSelector(items);
    }

    /** Keeps exactly one of the choices checked. */
    public static final class EffectSelector {
        private final List<SettingsAnimEffectItem> items;

        public EffectSelector(List<SettingsAnimEffectItem> items) {
            this.items = items;
        }

        public void select(SettingsAnimEffectItem chosen) {
            for (SettingsAnimEffectItem item : items) {
                item.setChecked(item == chosen);
            }
        }
    }
}
