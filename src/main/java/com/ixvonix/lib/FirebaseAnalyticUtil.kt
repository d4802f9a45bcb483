package com.ixvonix.lib

import android.os.Bundle

/**
 * Analytics calls of the module event screens, sent through the app's event reporter.
 */
class FirebaseAnalyticUtil {
    companion object {
        /** Sends eventName with the given parameters. */
        fun logFireBase(bundle: Bundle?, eventName: String) {
            EventLogger.dispatchEvent(bundle, eventName)
        }

        /** Sends eventName without parameters. */
        fun logFireBaseEvent(eventName: String) {
            EventLogger.reportEventName(eventName)
        }

        /** Counts a click on the card in the event report. */
        fun checkedLogCardView(cardId: String) {
            EventLogger.recordEventClick(cardId)
        }
    }
}
