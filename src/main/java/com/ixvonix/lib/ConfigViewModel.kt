package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * The remote config for a screen: [configData] holds the config manager (its fetched values or
 * the in-app defaults), made for the application's context when the model is created.
 */
class ConfigViewModel(application: Application) : AndroidViewModel(application) {
    val configData: LiveData<FirebaseRemoteConfigManager> =
        MutableLiveData(FirebaseRemoteConfigManager.getInstance(application))
}
