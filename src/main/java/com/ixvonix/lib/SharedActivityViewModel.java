package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/**
 * The journey screens' activity-scoped view model; the stage dialog fetches it but keeps no state
 * in it.
 */
public final class SharedActivityViewModel extends ViewModel {
}
