/*
 * Hands a ViewModelProvider a TaskRelatedViewModel built on the stored application.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the painting screen's TaskRelatedViewModel. */
class TaskRelatedViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so the cast fits only when TaskRelatedViewModel is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskRelatedViewModel(application) as T
}
