package com.ixvonix.lib

import android.content.Context
import android.os.Bundle

/**
 * The analytics calls of the screens, under the names they use, sent through the app's event
 * reporter ([EventLogger]): events with or without parameters, ad events and image clicks
 * counted in the event report.
 */
class Analytics {
    companion object {
        @JvmField
        val appContext: Context? = AppContextHelper.getContext()

        @JvmField
        val logger: EventLogger = AnalyticsHolder.logger

        /** The same calls, for the callers that reach them through `Analytics.tracker`. */
        @JvmField
        val tracker: Companion = this

        fun logEvent(bundle: Bundle?, eventName: String) {
            EventLogger.dispatchEvent(bundle, eventName)
        }

        fun logEvent(eventName: String) {
            EventLogger.reportEventName(eventName)
        }

        fun logEventWithParams(bundle: Bundle?, eventName: String) {
            EventLogger.dispatchEvent(bundle, eventName)
        }

        fun logBundleEvent(bundle: Bundle?, eventName: String) {
            EventLogger.dispatchEvent(bundle, eventName)
        }

        fun logSimpleEvent(eventName: String) {
            EventLogger.reportEventName(eventName)
        }

        /** Counts a click on the image in the event report. */
        fun logTaskClick(id: String) {
            EventLogger.recordEventClick(id)
        }

        fun logImageClick(id: String) {
            EventLogger.recordEventClick(id)
        }

        /** A rewarded ad shown for [label]. */
        fun logAdShow(label: String) {
            EventLogger.reportAdEvent(AdEventCode.AD_EVENT_CODE_DISPLAYED, type = label)
        }

        fun logAdEvent(
            adEventCode: AdEventCode,
            isReward: Boolean = true,
            type: String = "",
            placement: String = "",
            params: Bundle? = null
        ) {
            EventLogger.reportAdEvent(adEventCode, isReward, type, placement, params)
        }
    }
}
