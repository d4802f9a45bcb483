/*
 * Models one leaderboard entry filled in by the JSON mapper, and computes when that ranking next
 * refreshes. frequency picks a daily, weekly or monthly schedule. time is an "HH:mm" clock time
 * read in GMT+8, week names the weekday and day gives the day of the month. The result is
 * formatted in the device's time zone, computed on first access and then cached. Any parse failure
 * is reported to Crashlytics and yields an empty string.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@JsonObject
data class RankingItem(
    @JsonField(name = ["name"])
    var name: String? = null,
    @JsonField(name = ["key"])
    var key: String? = null,
    @JsonField(name = ["bannerImg"])
    var banner: String? = null,
    @JsonField(name = ["comment"])
    var comment: String? = null,
    @JsonField(name = ["frequency"])
    var frequency: Int? = null,
    @JsonField(name = ["logic"])
    var logic: Int? = null,
    @JsonField(name = ["time"])
    var time: String? = null,
    @JsonField(name = ["week"])
    var week: String? = null,
    @JsonField(name = ["day"])
    var day: String? = null,
) {

    companion object {

        private const val FREQUENCY_DAY = 1
        private const val FREQUENCY_WEEK = 2
        private const val FREQUENCY_MONTH = 3

        private const val MONDAY = "Monday"
        private const val TUESDAY = "Tuesday"
        private const val WEDNESDAY = "Wednesday"
        private const val THURSDAY = "Thursday"
        private const val FRIDAY = "Friday"
        private const val SATURDAY = "Saturday"
        private const val SUNDAY = "Sunday"
    }

    /**
     * The value is worked out from the fields as they stand at the first read of updateTime; later
     * changes to time, frequency, week or day do not change it.
     */
    private val updateTimeDelegate = lazy { getNextUpdateTime() }

    // Missing or unknown week names fall back to Monday
    private val targetDayOfWeek get() = when (week) {
        MONDAY -> Calendar.MONDAY
        TUESDAY -> Calendar.TUESDAY
        WEDNESDAY -> Calendar.WEDNESDAY
        THURSDAY -> Calendar.THURSDAY
        FRIDAY -> Calendar.FRIDAY
        SATURDAY -> Calendar.SATURDAY
        SUNDAY -> Calendar.SUNDAY
        else -> Calendar.MONDAY
    }

    /**
     * Returns 0 when key is null or not one of the listed keys, so callers must treat 0 as having
     * no icon.
     */
    fun getIcon(): Int {
        return when (key) {
            "AQGXhiYYNo" -> R.drawable.icon_ranking_title_hot
            "PWMZWl4cmE" -> R.drawable.icon_ranking_title_challenge
            "Xg2-UssdTU" -> R.drawable.icon_ranking_title_time
            "mr_ARu96LR" -> R.drawable.icon_ranking_title_new
            else -> 0
        }
    }

    val updateTime: String
        get() = updateTimeDelegate.value

    /**
     * The time zone is switched before the fields are read, so the same instant is shown in local
     * time. MONTH is zero-based, hence the +1. Only hour and minute are zero-padded: for example,
     * 9 and 5 become "09:05".
     */
    private fun getTimeString(updateTime: Calendar): String {
        updateTime.timeZone = TimeZone.getDefault()
        val year = updateTime.get(Calendar.YEAR)
        val month = updateTime.get(Calendar.MONTH) + 1
        val date = updateTime.get(Calendar.DAY_OF_MONTH)
        val hour = updateTime.get(Calendar.HOUR_OF_DAY)
        val minute = updateTime.get(Calendar.MINUTE)
        val hh = if (hour >= 10) hour else "0$hour"
        val mm = if (minute >= 10) minute else "0$minute"
        return "$year/$month/$date $hh:$mm"
    }

    // The configured time is in GMT+8; the result is shown in the device's time zone
    private fun getNextUpdateTime(): String {
        try {
            // Time "20:30" gives hh=20 and mm=30, and a null time gives 00:00. A non-numeric part
            // throws NumberFormatException, which is caught below.
            val hh = time?.split(":")?.getOrNull(0)?.toInt() ?: 0
            val mm = time?.split(":")?.getOrNull(1)?.toInt() ?: 0
            val today = Calendar.getInstance()
            // Starts from today's date in GMT+8, set to the configured clock time.
            val updateTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
                .apply {
                    set(Calendar.HOUR_OF_DAY, hh)
                    set(Calendar.MINUTE, mm)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }

            if (frequency == FREQUENCY_DAY) {
                // If that instant has already passed, the result moves one day on. For example, at
                // 21:00 GMT+8 with time "20:30", it becomes tomorrow at 20:30 GMT+8.
                if (today.timeInMillis >= updateTime.timeInMillis) {
                    updateTime.timeInMillis = updateTime.timeInMillis + TimeUnit.DAYS.toMillis(1)
                }
                return getTimeString(updateTime)
            } else if (frequency == FREQUENCY_WEEK) {
                // Steps one day at a time until the weekday matches and the instant is in the
                // future. This takes at most 7 steps, the full 7 when today is the target day but
                // its time has passed.
                while (updateTime[Calendar.DAY_OF_WEEK] != targetDayOfWeek || today.timeInMillis >= updateTime.timeInMillis) {
                    updateTime.timeInMillis = updateTime.timeInMillis + TimeUnit.DAYS.toMillis(1)
                }
                return getTimeString(updateTime)
            } else if (frequency == FREQUENCY_MONTH) {
                // A null day becomes 0 and fails the check below; a non-numeric day throws while
                // converting.
                val targetDayOfMonth = day?.toInt() ?: 0
                // getMaximum is the largest value over all months (31), so day 31 passes here, and
                // the loop below then skips months that have no 31st.
                require(targetDayOfMonth in 1..updateTime.getMaximum(Calendar.DAY_OF_MONTH)) { "Invalid day: $day" }
                while (updateTime[Calendar.DAY_OF_MONTH] != targetDayOfMonth || today.timeInMillis >= updateTime.timeInMillis) {
                    updateTime.timeInMillis = updateTime.timeInMillis + TimeUnit.DAYS.toMillis(1)
                }
                return getTimeString(updateTime)
            }
        } catch (e: Exception) {
            // Any failure, including the require above, is recorded here and then falls through to
            // the empty result.
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Parse ranking update time exception: $e"))
        }
        // Also returned when frequency is null or is not one of the three known values.
        return ""
    }
}
