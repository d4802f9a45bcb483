package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.List;

/**
 * The tabs the home screen's bottom bar shows, in the order of the tab views in its container.
 */
public final class TabRepository {
    public static final MutableLiveData<List<TabInfo>> tabs =
            new MutableLiveData<>(Arrays.asList(TabInfo.values()));

    private TabRepository() {
    }
}
