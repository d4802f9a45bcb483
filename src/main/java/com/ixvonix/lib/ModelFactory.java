/*
 * ViewModel factory that builds a RewardViewModel from the stored application and key.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;
    public final String modelKey;

    public ModelFactory(Application application, String modelKey) {
        this.application = application;
        this.modelKey = modelKey;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        KotlinChecks.checkParameter(modelClass, "modelClass");
        boolean flag = FeatureFlags.enabled;
        // The requested modelClass is only null-checked; the result is always a RewardViewModel.
        return new RewardViewModel(this.application, this.modelKey);
    }
}
