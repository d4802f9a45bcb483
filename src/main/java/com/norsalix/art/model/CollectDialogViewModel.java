package com.norsalix.art.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The home screen's collect hint, shared by the screen and its gallery page: the page marks when
 * the hint starts showing and clears the mark when a preview takes over; while the hint is due
 * the screen holds back its own dialogs (privacy notice, launch promotion).
 */
public final class CollectDialogViewModel extends AndroidViewModel {
    private boolean startShowing;

    public CollectDialogViewModel(Application application) {
        super(application);
    }

    public void setStartShowing(boolean showing) {
        startShowing = showing;
    }

    public boolean canShowCollectHint() {
        return startShowing;
    }
}
