/*
 * Creates HintViewModel instances for a ViewModelProvider, handing each one the application given
 * to the constructor. A request for any class that cannot hold a HintViewModel is refused with an
 * exception.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the hint view model for the application. */
public final class HintViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public HintViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel or AndroidViewModel
        // gets a HintViewModel too.
        if (modelClass.isAssignableFrom(HintViewModel.class)) {
            return (T) new HintViewModel(application);
        }
        // Any other class, such as an unrelated ViewModel subclass, ends here.
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
