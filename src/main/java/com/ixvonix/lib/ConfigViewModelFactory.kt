/*
 * Gives ViewModelProvider a ConfigViewModel built with the application passed in, whatever class
 * it asks for, cast unchecked to the requested type.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the ConfigViewModel for a screen. */
class ConfigViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ConfigViewModel(application) as T
}
