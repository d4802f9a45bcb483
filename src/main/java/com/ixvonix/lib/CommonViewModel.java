package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/**
 * The daily card screen's own view model; the screen keeps no state in it.
 */
public final class CommonViewModel extends ViewModel {
}
