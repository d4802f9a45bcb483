/*
 * Holds analytics reporting, ad and card event helpers, tab-indicator geometry and several fixed
 * interface implementations in one class; eventType only changes what create() builds. Reporting
 * flows from the entry points into dispatchEvent. dispatchEvent either schedules a task for
 * TaskFinishedActivity_onCreate or calls reportEventWithUserType, which tags the bundle as a new
 * or old user and passes it to reportEvent. reportEvent logs to Firebase Analytics, can also post
 * the event to the report API and record it for EventReportActivity, and keeps a gallery-click
 * counter in EventTracker preferences. Per-id click counts built by recordEventClick wait in
 * AnalyticsHolder.eventReport until uploadEventReport sends them, at most every ten minutes unless
 * forced.
 */
package com.ixvonix.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import coil.memory.MemoryCache
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsApi
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsClient
import com.google.firebase.installations.InstallationTokenResult as AuthToken
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.tasks.await
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.DeveloperActivity
import com.norsalix.art.activity.EventReportActivity
import com.norsalix.art.model.ReportEvent
import com.norsalix.art.model.ReportEventItem
import com.norsalix.art.request.ReportEventApi
import java.io.File
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executor
import kotlin.math.min
import kotlin.reflect.KClass
import org.json.JSONArray

/**
 * The chunk-iterator and memory-cache overrides behave the same for every eventType; only create()
 * branches on it.
 */
open class EventLogger(
    val eventType: Int
) : ComponentCreator, SymbolEncoder,
    DismissListener,
    InstanceConstructor,
    MediaChunkIterator,
    ImageMemoryCache,
    SerializerCollector,
    InstallationIdFetcher {

    companion object {
        /**
         * Shared instances for event types 1, 2, 4 and 5; only type 2 changes create()'s result,
         * and the others all build a FirebaseInstanceId.
         */
        val TYPE_ONE  = EventLogger(1)
        val TYPE_TWO  = EventLogger(2)
        @JvmStatic val TYPE_FOUR = EventLogger(4)
        @JvmStatic val TYPE_FIVE = EventLogger(5)
        @JvmStatic val lockObject = Any()
        var initialized = false;
        val syncLock = Any()

        var instance: EventLogger? = null

        /**
         * Returns the rectangle the tab indicator should cover for a tab view, in the tab layout's
         * coordinates; a null view yields an all-zero RectF, which updateIndicatorBounds then
         * interpolates from or toward.
         */
        fun getViewBounds(tabLayout: TabLayout, view: View?): RectF {
            // If there is no tab associated with the provided view, return an empty bounds.
            if (view == null) {
                return RectF()
            }

            // When the indicator is not full width and the view is a TabItemView, the rectangle is
            // centred on the tab and sized to its content; otherwise the view's own edges are
            // used.
            if (!tabLayout.isTabIndicatorFullWidth && view is TabItemView) {
                val tab = view
                // left holds the content width, raised to at least 24dp converted to pixels.
                var left = tab.contentWidth
                val height = tab.contentHeight
                val minWidth = DisplayUtils.dpToPx(24, tab.context).toInt()
                if (left < minWidth) {
                    left = minWidth
                }

                // offset and center are the tab's horizontal and vertical midpoints, truncated by
                // integer division; e.g. a 30 px content width on a tab spanning 100 to 200 gives
                // offset 150 and edges 135 to 165, if 30 px meets the minimum.
                val offset: Int = (tab.left + tab.right) / 2
                val center: Int = (tab.top + tab.bottom) / 2
                return RectF(
                    (offset - left / 2).toFloat(),
                    (center - height / 2).toFloat(),
                    (offset + left / 2).toFloat(),
                    (center + height / 2).toFloat()
                )
            } else {
                return RectF(
                    view.left.toFloat(),
                    view.top.toFloat(),
                    view.right.toFloat(),
                    view.bottom.toFloat()
                )
            }
        }

        /* start statics */
        fun adTypeFromName(name: String): AdType {
            // Linear, case-sensitive scan over every AdType; the first typeName match wins.
            for (adType in AdType.values()) {
                if (adType.typeName == name) {
                    return adType
                }
            }
            // An unknown name does not throw: the exception is only printed, and AD_TYPE_INVALID
            // is returned, so callers have to check for it.
            IllegalArgumentException("Invalid ad type string $name").printStackTrace()
            return AdType.AD_TYPE_INVALID

        }

        /**
         * Same exact-match scan as adTypeFromName but with no logging, so a name can be tested
         * before converting it.
         */
        fun isValidAdTypeName(name: String): Boolean {
            for (adType in AdType.values()) {
                if (adType.typeName == name) {
                    return true
                }
            }
            return false
        }

        var appContext: Context? = null

        /**
         * Builds a non-cancelable dialog whose arguments carry the is_puzzle flag.
         */
        fun newPuzzleDialog(isPuzzle: Boolean): EventHistoryDialogFragment {
            val dialog = EventHistoryDialogFragment()
            dialog.isCancelable = false
            val arg = Bundle()
            arg.putBoolean("is_puzzle", isPuzzle)
            dialog.arguments = arg
            return dialog
        }

        @JvmStatic fun reportAdEvent(adEventCode: AdEventCode, isReward: Boolean = true, type: String = "", placement: String = "", params: Bundle? = null) {
            // Rewarded and interstitial ads use separate name sets; the interstitial set has no
            // reward event and yields an empty name.
            val eventName = if (isReward) {
                when (adEventCode) {
                    AdEventCode.AD_EVENT_CODE_SHOULD_SHOW -> "RewardAd_ShouldShow"
                    AdEventCode.AD_EVENT_CODE_DISPLAYED -> "RewardAd_show"
                    AdEventCode.AD_EVENT_CODE_CLICKED -> "Reward_Click"
                    AdEventCode.AD_EVENT_CODE_REWARD -> "Reward_Success"
                }
            } else {
                when (adEventCode) {
                    AdEventCode.AD_EVENT_CODE_SHOULD_SHOW -> "InterAd_ShouldShow"
                    AdEventCode.AD_EVENT_CODE_DISPLAYED -> "InterAd_show"
                    AdEventCode.AD_EVENT_CODE_CLICKED -> "InterAd_Click"
                    AdEventCode.AD_EVENT_CODE_REWARD -> ""
                }
            }

            if (!eventName.isBlank()) {
                // Only should-show and displayed codes are dispatched; click and reward names are
                // resolved but not sent from here, and a blank name is skipped. type is added only
                // when non-blank, and params are merged after it, so a params entry named type
                // overrides it.
                if (adEventCode != AdEventCode.AD_EVENT_CODE_CLICKED && adEventCode != AdEventCode.AD_EVENT_CODE_REWARD) {
                    val bundle = Bundle()
                    if (!type.isBlank()) {
                        bundle.putString("type", type)
                    }
                    if (params != null) {
                        bundle.putAll(params)
                    }
                    dispatchEvent(bundle, eventName)
                }
            }
        }

        /**
         * The first bundle can gain userType and Vuid on its way through dispatchEvent, so
         * TokenTracker receives its own bundle holding only cardName.
         */
        @JvmStatic fun reportCardEvent(eventName: String, cardId: String) {
            val bundle = Bundle()
            bundle.putString("cardName", cardId)
            dispatchEvent(bundle, eventName)

            val tokenBundle = Bundle()
            tokenBundle.putString("cardName", cardId)
            TokenTracker.logEvent(tokenBundle, eventName)
        }

        @JvmStatic
        fun dispatchEvent(bundle: Bundle?, string: String) {

            // TaskFinishedActivity_onCreate is not reported inline: a TaskFinishedReportTask
            // carrying the current user label is launched on the scope built from
            // DispatchersHolder.io, while every other name goes straight to
            // reportEventWithUserType.
            if (string == "TaskFinishedActivity_onCreate") {
                val userLabel = EventTracker.userLabel
                ActivityIntentFactory.launch(
                    ContextUtil.scopeOf(DispatchersHolder.io),
                    null,
                    null,
                    TaskFinishedReportTask(userLabel, null, string, bundle),
                    3
                )
            } else {
                reportEventWithUserType(bundle, string)
            }
        }

        @JvmStatic
        fun reportEventName(eventName: String) {
            // A fresh empty bundle per call, so no parameters leak between events.
            dispatchEvent(Bundle(), eventName)
        }

        /** dispatchEvent under the name the event-reward observers use. */
        @JvmStatic
        fun reportEventWithBundle(bundle: Bundle?, eventName: String) {
            dispatchEvent(bundle, eventName)
        }

        fun reportEventWithUserType(param: Bundle?, eventName: String) {
            // Users installed at least 24 hours ago are tagged old and others new; a caller's
            // bundle is modified in place and keeps the userType key afterwards.
            val userType = if (AnalyticsHolder2.installHours() >= 24) "old" else "new"
            val bundle = param ?: Bundle()
            bundle.putString("userType", userType)

            // Only the listed names get a second, user-type-specific report; any other name yields
            // null and is reported once.
            val eventNameWithUserType : String? = when(eventName) {
                "Gallery_Image_onClick",
                "Gallery_Category_show",
                "TaskFinishedActivity_onCreate",
                "EventPage_Event_onClick",
                "EventPage_Event_onCreate",
                "PaintingTaskActivity_Hint_onClick",
                "Event_Image_onClick",
                "PaintingTaskActivity_onCreate",
                "Gallery_onCreate" -> {
                    StringUtils.concat(eventName, "_", userType)
                }
                else -> null
            }

            // Both reports share one bundle; reportEvent puts Vuid into it again on each call, so
            // the second report is unaffected if the first one removed it.
            reportEvent(bundle, eventName)
            if (eventNameWithUserType != null) {
                reportEvent(bundle, eventNameWithUserType)
            }
        }

        /**
         * Counts clicks per event id in the pending report that uploadEventReport sends; an
         * existing item has its click incremented, and a new id gets ReportEventItem(0, 1).
         */
        fun recordEventClick(id: String) {
            val report = AnalyticsHolder.eventReport
            val eventItem = report.events[id]
            if (eventItem != null) {
                eventItem.click++
            } else {
                report.events[id] = ReportEventItem(0, 1)
            }
        }

        fun reportUnlockPicDisplayed(startTime: Long, unlockType: String) {
            val bundle = BundleUtils.bundleOf("type", unlockType)
            // -1 marks an unknown start time and omits the time parameter; otherwise elapsed whole
            // seconds are sent as a string, e.g. 4500 ms gives "4".
            if (startTime != -1L) {
                val d = (System.currentTimeMillis() - startTime) / 1000
                bundle.putString("time", d.toString())
            }
            dispatchEvent(bundle, "UnlockPic_onAdDisplayed")
        }

        fun reportEvent(bundle: Bundle, eventName: String) {
            // Vuid is added to the caller's bundle first, so it appears in the Firebase event and
            // in the server payload.
            bundle.putString("Vuid", PaintingApplication.processUtils.vuid())

            var eventName = eventName
            
            // Names over 40 characters are logged as errors and cut to their first 40, the
            // Firebase Analytics event-name limit; the truncated name is used for every later
            // step, including the token checks below.
            if (eventName.length > 40) {
                Log.e("EventReporter", "report string length should <= 40, $eventName")
                eventName = eventName.substring(0, 40)
            } else if (DeveloperActivity.debugLogEnabled) {
                Log.v("EventReporter", "reportEvent $eventName $bundle")
            }

            // The context falls back from the cached reference to AppContextHelper to the
            // application context; the final !! throws if none is set.
            val context: Context = (ContextCache.reference?.get() as Context?)
                ?: AppContextHelper.getContext()
                ?: PaintingApplication.appContext!!

            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

            firebaseAnalytics.logEvent(eventName, bundle)

            // With server reporting on, the event is also posted with the bundle rendered by
            // toString(), a timestamp in seconds and the report user id.
            if (AnalyticsHolder.isEventReportEnabled) {
                val currentTime = System.currentTimeMillis() / 1000

                val api = synchronized(ReportApiHolder.lock) {
                    ReportApiHolder.api.value as ReportEventApi
                }
                api.postEvent(
                    ReportEvent(
                        eventName,
                        bundle.toString(),
                        currentTime,
                        AnalyticsHolder.reportUserId.value as String
                    )

                ).enqueue(ReportCallback())
                // Vuid is removed only in this branch, after the Firebase call and the toString()
                // snapshot, so the entry kept in EventReportActivity.reportedEvents lacks it; with
                // server reporting off, the caller's bundle keeps Vuid.
                bundle.remove("Vuid")
                (EventReportActivity.reportedEvents.value as MutableList<ValueBox<Bundle>>).add(ValueBox(eventName, bundle))

            }
            // Each gallery image click increments a persisted counter; counts 4 through 9 report
            // TokenGalleryImageClick3 through TokenGalleryImageClick8, e.g. the fifth click
            // reports TokenGalleryImageClick4, and any other count reports nothing.
            if (eventName == "Gallery_Image_onClick") {
                val count = EventTracker.preferences().getInt("prefLibraryTaskClickCount", 0) + 1
                EventTracker.putInt(count, "prefLibraryTaskClickCount")

                when (count) {
                    4 -> TokenTracker.reportToken(TrackToken.TokenGalleryImageClick3)
                    5 -> TokenTracker.reportToken(TrackToken.TokenGalleryImageClick4)
                    6 -> TokenTracker.reportToken(TrackToken.TokenGalleryImageClick5)
                    7 -> TokenTracker.reportToken(TrackToken.TokenGalleryImageClick6)
                    8 -> TokenTracker.reportToken(TrackToken.TokenGalleryImageClick7)
                    9 -> TokenTracker.reportToken(TrackToken.TokenGalleryImageClick8)
                }
            } else if (eventName == "TaskFinishedActivity_onCreate") {
                // Finish and special-card events each report one fixed token on every occurrence.
                TokenTracker.reportToken(TrackToken.TokenFinishCreate)
            } else if (eventName == "RV_SpecialCard_Show") {
                TokenTracker.reportToken(TrackToken.TokenUnlockAdShow)
            }
        }

        @JvmStatic fun uploadEventReport(force: Boolean) {
            val currentTime = System.currentTimeMillis()
            // Uploads when at least 600000 ms (ten minutes) have passed since the last upload and
            // events are pending, or whenever force is true, since && binds tighter than ||. The
            // timestamp is set before the request, so a failed upload still waits a full interval.
            if (currentTime - AnalyticsHolder.lastUploadTime >= 600000L && !AnalyticsHolder.eventReport.events.isEmpty() || force) {
                AnalyticsHolder.lastUploadTime = currentTime
                val report = AnalyticsHolder.eventReport

                DebugLogSwitch.isEnabled.invoke().let {
                    if (it) {
                        Log.d("EventReporter", "uploadEventReport $report")
                    }
                }
                ReportServiceHolder.instance.getService().postEventReport(report).enqueue(ReportCallback())
            }
        }

        /**
         * Maps -1 to 2 onto network policies; any other value falls back to ALL, the same as 0.
         */
        fun networkPolicyFromInt(i: Int): NetworkPolicy = when (i) {
            -1 -> NetworkPolicy.GLOBAL_OFF
            0 -> NetworkPolicy.ALL
            1 -> NetworkPolicy.WIFI_ONLY
            2 -> NetworkPolicy.UNMETERED
            else -> NetworkPolicy.ALL
        }

        @JvmStatic
        fun uploadCrashReports() {
            // Nothing is read or sent while Facebook data processing is restricted.
            if (com.facebook.internal.Utility.isDataProcessingRestricted) return;

            val reportDirectory = InstrumentUtility.getInstrumentReportDir()
            // A missing report directory yields no files, and only reports whose loaded data is
            // valid are kept.
            val reportFiles: Array<File> = if (reportDirectory == null) emptyArray() else InstrumentUtility.listExceptionReportFiles()

            val files = reportFiles.map {
                InstrumentData.Builder.load(it)
            }

            val validReports = files.filter {
                it.isValid
            }

            // After sorting with ReportOrder(5), at most the first five are sent, e.g. eight valid
            // reports send five; the callback receives the whole sorted list.
            val sortedReports = ListUtils.sortedWith(ReportOrder(5), validReports)

            val array = JSONArray()
            val numReportsToSend = min(sortedReports.size, 5)
            for (index in 0 until numReportsToSend) {
                array.put(sortedReports[index])
            }

            InstrumentUtility.sendReports("crash_reports", array, CrashReportUploadCallback(sortedReports, 1))
        }


        /**
         * Any value other than -1, 0 or 1 maps to NORMAL.
         */
        fun priorityFromInt(i: Int): DownloadPriority = when (i) {
            -1 -> DownloadPriority.LOW
            0 -> DownloadPriority.NORMAL
            1 -> DownloadPriority.HIGH
            else -> DownloadPriority.NORMAL
        }
        /* end statics */
    }

    /**
     * Acts as an already exhausted iterator: next() never advances and every chunk accessor throws
     * NoSuchElementException.
     */
    override fun isEnded(): Boolean = true
    override fun getDataSpec(): DataSpec = throw NoSuchElementException()
    override fun getChunkEndTimeUs(): Long = throw NoSuchElementException()
    override fun getChunkStartTimeUs(): Long = throw NoSuchElementException()
    override fun next(): Boolean = false

    /**
     * Type 2 resolves the qualified Executor from the container and wraps it with
     * ContextUtil.asDispatcher; every other type resolves the FirebaseApp and returns its
     * FirebaseInstanceId. Lookups are cast, so a wrong binding fails with ClassCastException.
     */
    override fun create(v: DependencyContainer): Any =
        when (eventType) {
            2 -> ContextUtil.asDispatcher(v.get(TypeKey(ExecutorQualifier::class.java, Executor::class.java)) as Executor)
            else -> FirebaseInstanceId.getInstance(v.get(TypeKey.ofType(com.google.firebase.FirebaseApp::class.java)) as com.google.firebase.FirebaseApp)
        }

    fun clearMemory() {}

    fun registerContextual(kClass: KClass<*>, typeArgumentsSerializers: List<*>) {}

    /**
     * Rewarded displayed event, with the label sent as type.
     */
    fun reportAdShown(adLabel: String) {
        reportAdEvent(AdEventCode.AD_EVENT_CODE_DISPLAYED, type = adLabel)
    }

    /**
     * Interstitial displayed event; the label goes in as type and placement stays empty.
     */
    fun reportAdDisplayed(adPlacementLabel: String) {
        reportAdEvent(AdEventCode.AD_EVENT_CODE_DISPLAYED, false, adPlacementLabel)
    }

    /**
     * Writes characters as one byte-mode block: a length header, the data characters, then every
     * character randomised into a codeword.
     */
    override fun encode(context: SymbolEncodingContext) {
        val encoded = StringBuilder()
        // Reserves the header slot; it is overwritten with the length later, or stays zero.
        encoded.append('\u0000')
        // Consumes characters until the input ends or the look-ahead at the new position prefers a
        // mode other than 5, which also sets newEncoding to 0.
        while (context.hasMoreCharacters()) {
            // Append the next byte
            encoded.append(context.currentChar())
            context.pos++
            // Stop when the look-ahead no longer picks mode 5
            val message = context.message
            val position = context.pos

            if (SymbolEncodingContext.lookAheadTest(message, position, 5) != 5) {
                context.newEncoding = 0
                break
            }
        }
        val dataCount = encoded.length - 1
        // Required capacity counts the codewords already written, the data characters and one
        // header codeword; remainingCodewords is the spare room in the symbol chosen by
        // updateSymbolInfo.
        val dataCapacity = context.codewords.length + dataCount + 1
        context.updateSymbolInfo(dataCapacity)
        val remainingCodewords = context.symbolInfo.dataCapacity - dataCapacity
        // The length is written only when more input follows or the symbol has room left, so data
        // that exactly fills it keeps a zero header. Up to 249 fits one header codeword, and 250
        // to 1555 use two, e.g. 300 gives 249 + 1 = 250 then 300 % 250 = 50; longer data throws.
        if (context.hasMoreCharacters() || remainingCodewords > 0) {
            if (dataCount <= 249) {
                encoded.setCharAt(0, dataCount.toChar())
            } else if (dataCount <= 1555) {
                encoded.setCharAt(0, (249 + dataCount / 250).toChar())
                encoded.insert(1, (dataCount % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: $dataCount")
            }
        }
        for (i in 0 until encoded.length) {
            // Randomize each codeword by its position in the output
            var randomized = (context.codewords.length + 1) * 149 % 255 + 1 + encoded[i].code
            if (randomized > 255) {
                randomized -= 256
            }
            context.writeCodeword(randomized.toChar())
        }
    }

    /**
     * Returns a new sorted, thread-safe map on each call; with no comparator supplied, the keys
     * must be mutually comparable.
     */
    override fun construct(): Any = ConcurrentSkipListMap<Object, Object>()

    /**
     * Fetches the token and then the id; each failure is logged and leaves its value empty, so the
     * result can hold either value alone or neither.
     */
    suspend fun fetchInstallationId(id: InstallationsApi): InstallationIds {

        var installationId = ""
        var installationToken = ""

        try {
            // false uses the cached token instead of forcing a refresh.
            val installationTokenResult = (id as InstallationsClient).getToken(false).await() as AuthToken
            installationToken = installationTokenResult.token;
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e);
        }
        try {
            installationId = (id as InstallationsClient).getId().await() as String;
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e);
        }
        return InstallationIds(installationId, installationToken)
    }

    /**
     * No-op cache: lookups always miss, and puts, reset and trims keep nothing.
     */
    override fun get2(key: MemoryCache.Key): MemoryCache.Value? = null
    override fun put2(key: MemoryCache.Key, value: Bitmap, extras: Map<*, *>, size: Int) {}
    override fun reset() = Unit
    override fun trimMemory(i: Int) = Unit

    /**
     * Only the horizontal edges are interpolated by fraction between the two tabs' bounds; top and
     * bottom keep the drawable's current values, and a null title contributes an all-zero
     * rectangle.
     */
    fun updateIndicatorBounds(tabLayout: TabLayout, startTitle: View?, endTitle: View?, fraction: Float, mIndicatorDrawable: Drawable) {
        // Update the drawable to the calculated bounds based on the relative "interpolated" position
        // of the indicator.
        val startBounds = getViewBounds(tabLayout, startTitle)
        val endBounds = getViewBounds(tabLayout, endTitle)

        val left = Interpolation.lerp(fraction, startBounds.left.toInt(), endBounds.left.toInt())
        val right = Interpolation.lerp(fraction, startBounds.right.toInt(), endBounds.right.toInt())
        mIndicatorDrawable.setBounds(
            left, mIndicatorDrawable.bounds.top, right, mIndicatorDrawable.bounds.bottom)
    }

    override fun onDismiss() {
        // Hides the event guide through its shared tracker instance.
        EventGuideTracker.instance.hide()
    }

}
