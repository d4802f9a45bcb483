/*
 * Supplies the default ViewModelProvider.Factory by asking the held AddWidgetActivity for it each
 * time invoke runs.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.AddWidgetActivity;

public final class ViewModelFactoryProvider implements ViewModelFactorySupplier {
    public final AddWidgetActivity activity;

    public ViewModelFactoryProvider(AddWidgetActivity addWidgetActivity) {
        this.activity = addWidgetActivity;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
