package com.ixvonix.lib;

import java.util.List;

/** {@link AdListProvider} under the name the save-finish view uses. */
public final class AdLocations {
    private AdLocations() {
    }

    public static List<AdWrapper> getAdList(String location) {
        return AdListProvider.getAdList(location);
    }
}
