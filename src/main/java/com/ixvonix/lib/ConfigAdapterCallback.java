package com.ixvonix.lib;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The configs of the remote-config check list by row, and what to do when a config's row is
 * clicked (given the config's key).
 */
public final class ConfigAdapterCallback {
    private final List<?> items;
    public final Function1<String, Unit> onConfigClick;

    public ConfigAdapterCallback(List<?> items, Function1<String, Unit> onConfigClick) {
        this.items = items;
        this.onConfigClick = onConfigClick;
    }

    public Object getConfigItem(int position) {
        return items.get(position);
    }
}
