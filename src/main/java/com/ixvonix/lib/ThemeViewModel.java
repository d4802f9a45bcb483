package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the state of the theme request for its screen; request callbacks post into liveData.
 */
public final class ThemeViewModel extends ViewModel {
    public final MutableLiveData<ViewState> liveData = new MutableLiveData<>();
}
