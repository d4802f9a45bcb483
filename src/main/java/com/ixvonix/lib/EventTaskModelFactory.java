/*
 * Builds an EventTaskModel for a ViewModelProvider from the application and theme id it holds. The
 * theme id becomes the model's module key.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the module event detail screen's {@link EventTaskModel} for one module theme.
 */
public final class EventTaskModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;
    public final String themeId;

    public EventTaskModelFactory(Application application, String themeId) {
        this.application = application;
        this.themeId = themeId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        KotlinChecks.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is not consulted, and each call returns a new EventTaskModel. The cast is
        // only correct when EventTaskModel is the class requested.
        return (T) new EventTaskModel(application, themeId);
    }
}
