package com.ixvonix.lib;

import android.view.View;

/**
 * Told when a panel's views are ready, and when the panel is shown or hidden.
 */
public interface ViewCallback {
    void onViewsReady(boolean ready, View content, View anchor);

    void onShown();

    void onHidden();
}
