package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the state of the search request for its screen; request callbacks post into liveData.
 */
public final class SearchViewModel extends ViewModel {
    public final MutableLiveData<ViewState> liveData = new MutableLiveData<>();
}
