package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/** The add-widget guide's view model; the guide keeps its reward state in preferences. */
public final class AddWidgetViewModel extends ViewModel {
}
