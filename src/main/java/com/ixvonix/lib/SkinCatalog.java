package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

/** The colouring skins the settings page can offer, by the value a SettingsSkinItem carries. */
public final class SkinCatalog {
    /** How many skins there are (the UI test screen's "unlock all" counts 12). */
    static final int COUNT = 12;

    public static final LazyValue3 allSkins = LazyCreators.lazy(() -> {
        List<Integer> skins = new ArrayList<>();
        for (int value = 0; value < COUNT; value++) {
            skins.add(value);
        }
        return skins;
    });

    private SkinCatalog() {
    }
}
