package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/**
 * The home screen's task model, kept for the screen's lifetime so its tab pages share it.
 */
public final class TaskViewModel extends ViewModel {
}
