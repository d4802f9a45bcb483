/*
 * Holds a date window read from JSON as "start_time" and "end_time" strings in year-month-day form
 * separated by "-". isInDuration tests the current time against the window, and getTimeString
 * formats both ends. Both methods catch any parse error, report it for a sampled share of cases,
 * and return false or an empty string.
 */
package com.norsalix.art.model

import android.content.Context
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName as JsonName
import kotlin.random.Random as RandomSource
import com.ixvonix.lib.StringUtils
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.Calendar

data class ActivityDuration(@JsonName("start_time") var startTime: String? = null,
                            @JsonName("end_time") var endTime: String? = null) {
    fun isInDuration(): Boolean {
        try {
            // A window with a missing end is never active.
            if (startTime == null || endTime == null) {
                return false
            }

            val start = StringUtils.split(startTime!!, "-")
            val end = StringUtils.split(endTime!!, "-")

            val startCal = Calendar.getInstance()
            // Calendar months are zero-based, so a month part of "3" becomes index 2. Fewer than
            // three parts or a non-number throws.
            startCal.set(start[0].toInt(), start[1].toInt() - 1, start[2].toInt(), 0, 0, 0)

            val endCal = Calendar.getInstance()
            endCal.set(end[0].toInt(), end[1].toInt() - 1, end[2].toInt(), 23, 59, 59)

            val now = Calendar.getInstance()
            // The range is inclusive, and the end is set to 23:59:59, so the whole end day counts.
            return now.timeInMillis in startCal.timeInMillis..endCal.timeInMillis

        } catch (e: Exception) {
            // Report a sampled share of non-fatal errors
            val manager = FirebaseRemoteConfigManager.getInstance()
            val ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
            // nextInt(0, 100) yields 0 to 99, so a ratio of 20 reports about one error in five,
            // and a ratio of 100 reports every error.
            if ((if (ratio <= 0L) 100L else ratio).toInt() > RandomSource.Default.nextInt(0, 100)) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return false
        }

    }

    fun getTimeString(context: Context): String {
        try {
            if (startTime == null || endTime == null) {
                return ""
            }

            val start = StringUtils.split(startTime!!, "-")
            val end = StringUtils.split(endTime!!, "-")

            // Only month and day are formatted, without the zero-based shift, so a month part of
            // "03" shows as 3.
            return context.getString(R.string.voting_activity_time,
                start[1].toInt(), start[2].toInt(), end[1].toInt(), end[2].toInt())

        } catch (e: Exception) {
            // Report a sampled share of non-fatal errors
            val manager = FirebaseRemoteConfigManager.getInstance()
            val ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
            if ((if (ratio <= 0L) 100L else ratio).toInt() > RandomSource.Default.nextInt(0, 100)) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return ""
        }
    }
}
