/*
 * Hands the ViewModel provider a PicturePackViewModel for the pack id and asking screen given at
 * construction.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the PicturePackViewModel of one pack for one screen. */
class PicturePackViewModelFactory(
    private val application: Application,
    private val packId: String,
    private val from: String
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked, hence the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PicturePackViewModel(application, packId, from) as T
}
