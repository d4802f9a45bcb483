/*
 * Each invoke returns a new factory whose create builds an EventPropsStoreViewModel over the
 * activity's Application, whatever class is requested, cast unchecked to the asked type.
 */
package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.EventPropsStoreActivity;

import kotlin.jvm.functions.Function0;

/** Makes the factory of the event props store's {@link EventPropsStoreViewModel} (kind 0). */
public final class EventPropsStoreFactoryProvider implements Function0<ViewModelProvider.Factory> {
    public final EventPropsStoreActivity activity;
    public final int kind;

    public EventPropsStoreFactoryProvider(EventPropsStoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // getApplication is read only when create runs, so the activity must be attached
                // by the time the model is first requested.
                return (T) new EventPropsStoreViewModel(activity.getApplication());
            }
        };
    }
}
