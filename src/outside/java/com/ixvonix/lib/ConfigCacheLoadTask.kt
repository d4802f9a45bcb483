/*
 * Reads a cached config JSON named configName from the config_cache directory, parses it with
 * Gson, and reports the outcome to the activity on the main thread. A missing directory or any
 * exception reports failure, a missing file reports no cache, and a parsed result goes to
 * onGetCacheSuccess.
 */
package com.ixvonix.lib

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File reads and parsing run on the caller's dispatcher; only the three callbacks switch to Main.
 */
suspend fun loadConfigCache(activity: TaskFinishedWithRecommendListActivity, configName: String) {
    try {
        // Prefer the tracked context, then the provider's, then the application's
        val context: Context = ContextHolder.contextRef?.get() as Context?
            ?: AppContextProvider.getContext()
            ?: PaintingApplication.appContext!!
        val file = FileUtils.getFile(context, "config_cache")
        if (!file.exists()) {
            withContext(Dispatchers.Main) {
                onGetFailed(activity)
            }
            return
        }
        var file1 = File(file, configName)
        if (!file1.exists()) {
            withContext(Dispatchers.Main) {
                onGetNoCache(activity)
            }
            return
        }
        var cache = FileUtils.readAllContentFromFile(file1.absolutePath)

        // The target type comes from ConfigCacheTypeToken, and malformed JSON throws into the
        // catch, which reports failure.
        var beanList = Gson().fromJson<Any>(cache, ConfigCacheTypeToken().type)
        withContext(Dispatchers.Main) {
            onGetCacheSuccess(beanList, activity)
        }


    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            onGetFailed(activity)
        }
        if (Random.nextInt(0, 100) < 100) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
