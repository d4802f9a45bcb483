/*
 * Passes invoke through to the function the activity's getViewModelFactory returns, so the factory
 * comes from the activity at the moment the lazy view model asks for it.
 */
package com.ixvonix.lib;

import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.EventPropsStoreActivity;

import kotlin.jvm.functions.Function0;

/** Hands the event props store's view-model factory to its ViewModelLazy. */
public final class EventPropsStoreFactoryProducer implements Function0<ViewModelProvider.Factory> {
    public final EventPropsStoreActivity activity;

    public EventPropsStoreFactoryProducer(EventPropsStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getViewModelFactory().invoke();
    }
}
