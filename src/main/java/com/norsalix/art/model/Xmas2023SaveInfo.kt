/*
 * Holds the Christmas 2023 event's persistent state as one Gson-serialized JSON string under a
 * single preference key. The companion lazily loads one shared instance on first access. Callers
 * change its fields and then call save, which writes the whole object back as JSON.
 */
package com.norsalix.art.model

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ixvonix.lib.PrefsUtils as PrefsStringUtils
import com.ixvonix.lib.PrefsUtils

class Xmas2023SaveInfo(
    @SerializedName("checkInDaySet")
    var checkInDaySet: Set<Int> = LinkedHashSet<Int>(),
    @SerializedName("finishTaskIdSet")
    var finishTaskIdSet: Set<String> = LinkedHashSet<String>(),
    @SerializedName("claimedLevelSet")
    var claimedLevelSet: Set<Int> = LinkedHashSet<Int>(),
    @SerializedName("submittedEmail")
    var submittedEmail: String = "",
    @SerializedName("shownGuideDialog")
    var shownGuideDialog: Boolean = false,
    @SerializedName("shownSubmitDialog")
    var shownSubmitDialog: Boolean = false,
    @SerializedName("collectRemainingReward")
    var collectRemainingReward: Boolean = false,
) {

    fun save(context: Context) {
        val key = getSavedKey()
        val value = Gson().toJson(this)

        // Below Android O the write goes through PrefsUtils. From O on it goes straight to the
        // app's private misc_prefs SharedPreferences with apply, which commits asynchronously.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PrefsUtils.putString("misc_prefs", key, value)
        } else {
            context.applicationContext
                .getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply()
        }
    }

    /**
     * Each of these helpers sets one field and immediately persists the whole object.
     */
    fun saveShownGuideDialog(context: Context) {
        this.shownGuideDialog = true
        this.save(context)
    }

    fun saveShownSubmitDialog(context: Context) {
        this.shownSubmitDialog = true
        this.save(context)
    }

    fun saveSubmitEmail(context: Context, email: String) {
        this.submittedEmail = email
        this.save(context)
    }

    companion object {
        /**
         * The object is loaded once per process, and later saves write from this same instance
         * rather than a reread copy. A missing key reads as "{}".
         */
        val saveInfo: Xmas2023SaveInfo by lazy {
            try {
                val json = PrefsStringUtils.getString(getSavedKey(), "{}")
                Gson().fromJson(json, Xmas2023SaveInfo::class.java)
            } catch (e: Exception) {
                // Any read or parse failure falls back to an instance with all default values
                // instead of propagating.
                Xmas2023SaveInfo()
            }
        }

        private fun getSavedKey(): String = "prefXmas2023SaveInfo"
    }

}
