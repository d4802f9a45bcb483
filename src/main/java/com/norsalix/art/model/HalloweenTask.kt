/*
 * Holds an on/off flag and a start and end date read from JSON, and turns the dates into Calendar
 * values at local midnight. isTimeValid checks that both strings split into three digit-only
 * groups, since the calendar getters call toInt on each group and throw on other text.
 */
package com.norsalix.art.model

import android.text.TextUtils

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName as JsonFieldName

import java.util.Calendar

@JsonObject
data class HalloweenTask(

        @JsonField
        var enable: Boolean = false,

        @JsonFieldName("start_time")
        @JsonField(name = ["start_time"])
        var startTime: String = "",

        @JsonFieldName("end_time")
        @JsonField(name = ["end_time"])
        var endTime: String = "",


        ) {
    /**
     * Expects "year-month-day". For "2023-10-31", month 10 becomes Calendar index 9 because
     * Calendar months start at 0, giving 31 October at 00:00:00 in the default time zone.
     */
    private fun strToCalendar(time: String) = Calendar.getInstance().apply {
        val timeTexts = time.split("-")
        set(Calendar.YEAR, timeTexts[0].toInt())
        set(Calendar.MONTH, timeTexts[1].toInt() - 1)
        set(Calendar.DATE, timeTexts[2].toInt())
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }

    fun isTimeValid(): Boolean {
        return startTime.split("-").let { times ->
            times.size == 3 && times.all { time -> TextUtils.isDigitsOnly(time) }
        } && endTime.split("-").let { times ->
            times.size == 3 && times.all { time -> TextUtils.isDigitsOnly(time) }
        }
    }

    fun getStartTimeCalendar() = strToCalendar(startTime)


    /**
     * A day is added so the whole end date is included, so "2023-10-31" yields 1 November
     * 00:00:00.
     */
    fun getEndTimeCalendar(): Calendar {
        return strToCalendar(endTime).apply {
            add(Calendar.DATE, 1)
        }
    }

}
