/*
 * Describes three seasonal HalloweenTask windows, keyed iap, color_task and color_journey, and
 * reports whether each one is open now. The companion lazily builds one fixed default interval,
 * and every check and display string reads it through instance. Each value is therefore computed
 * once per process, on first access, and does not change as time passes. The JSON form of those
 * defaults is also available as a string.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName
import com.moloco.sdk.internal.b
import com.ixvonix.lib.kk0
import java.util.Date

@JsonObject
data class HalloweenActivityInterval(
    @JsonField
    var iap: HalloweenTask = defaultHalloweenActivityInterval.iap,
    @SerializedName("color_task")
    @JsonField(name = ["color_task"])
    var colorTask: HalloweenTask = defaultHalloweenActivityInterval.colorTask,
    @SerializedName("color_journey")
    @JsonField(name = ["color_journey"])
    var colorJourney: HalloweenTask = defaultHalloweenActivityInterval.colorJourney,
) {
    companion object {

        /**
         * The constructor arguments are positional: iap comes first, then colorTask, then
         * colorJourney.
         */
        private val defaultHalloweenActivityInterval by lazy {
            HalloweenActivityInterval(
                HalloweenTask(false, "2022-10-01", "2022-11-01"),
                HalloweenTask(false, "2022-10-10", "2022-11-01"),
                HalloweenTask(true, "2022-11-20", "2022-12-25")
            )
        }

        private val instance: HalloweenActivityInterval by lazy {
            defaultHalloweenActivityInterval
        }

        /**
         * A task counts as active only when it is enabled and now falls strictly after its start
         * and strictly before its end; a null start or end leaves that side open.
         */
        private fun getHalloweenIntervalByTask(type: HalloweenActivityType): Boolean {
            val task = getTaskByType(type)
            val startTimeCal = task.getStartTimeCalendar()
            val endTimeCal = task.getEndTimeCalendar()
            val halloweenActivityStartTime = startTimeCal.time
            val halloweenActivityEndTime = endTimeCal.time
            if (task.enable) {
                val currentTime = Date()
                if (halloweenActivityEndTime == null || currentTime.before(halloweenActivityEndTime)) {
                    if (halloweenActivityStartTime == null || halloweenActivityStartTime.before(currentTime)) {
                        return true
                    }
                }
            }
            return false
        }

        private fun getTaskByType(type: HalloweenActivityType) = when (type) {
            HalloweenActivityType.IAP -> instance.iap
            HalloweenActivityType.ColorTask -> instance.colorTask
            HalloweenActivityType.ColorJourney -> instance.colorJourney
        }

        /**
         * In each date the hyphens become dots, and the two dates are then joined by a single
         * hyphen, giving start-end in dotted form.
         */
        val iapDateInterval by lazy {
            "${instance.iap.startTime.replace("-", ".")}-${instance.iap.endTime.replace("-", ".")}"
        }

        val journeyDateInterval by lazy {
            "${instance.colorJourney.startTime.replace("-", ".")}-" +
                    instance.colorJourney.endTime.replace("-", ".")
        }

        val isInHalloweenColorTaskInterval by lazy {

            // The checked string is empty, so this always yields false
            if (!"".isNotEmpty() || !getHalloweenIntervalByTask(HalloweenActivityType.ColorTask)) {
                return@lazy false
            }

            val newPlayer = kk0.h0() || kk0.Y() || kk0.a0()
            if (newPlayer) {
                // The milliseconds elapsed since b.f() are integer-divided by one day, so
                // 90,000,000 ms gives 1 and anything below 86,400,000 gives 0.
                val daysNum =
                    ((System.currentTimeMillis() - b.f()) / (86400 * 1000)).toInt()
                if (daysNum == 0) {
                    // excluded within the first 24 hours
                    return@lazy false
                }
            }

            return@lazy true
        }

        /**
         * This is evaluated once on first access, so the IAP window status stays fixed for the
         * rest of the process.
         */
        val isInHalloweenIAPInterval by lazy {
            getHalloweenIntervalByTask(HalloweenActivityType.IAP)
        }

        /**
         * Serializes the built-in defaults, not any parsed data, through the
         * HalloweenActivityInterval mapper.
         */
        fun getDefaultHalloweenActivityIntervalJsonString(): String =
            LoganSquare.serialize(defaultHalloweenActivityInterval)
    }
}
