/*
 * Behaviour is chosen by the integer kind set in each constructor, with first and second holding
 * the two objects that kind works on. Depending on kind it acts in one of several roles: a
 * Retrofit callback that turns badge, event and gif responses into view states through Rx sources;
 * a serializer cache keyed by class and type arguments; a flow source that wraps its collector in
 * a ForwardingSink; a view binding root; a cross-process file lock; a send-or-delete step for
 * cached crash reports; or a Firebase messaging dispatcher that starts or binds a service. The
 * companion holds the lazy singleton, the shared ServiceBinder guarded by bindLock, and a shared
 * NoOpLogStore. Most methods cast first and second to the types their kind expects, so calling a
 * method on an instance built for another kind throws at the cast.
 */
package com.ixvonix.lib

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.stats.WakeLock
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.norsalix.art.model.BadgeData
import com.norsalix.art.model.BadgeList
import com.norsalix.art.model.EventAllItemList
import com.norsalix.art.model.EventItemList
import com.norsalix.art.model.GifInfoList
import com.norsalix.art.request.ResultData

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaskDispatcher : Callback<Any?>, ParametrizedSerializerCache, SerializerCache, SuccessContinuation<Any?, Any?>,
    FlowSource, OnSuccessListener<Any?>, ViewBinding, DataSubscriber {

    /**
     * Selects the behaviour: collect, getRoot, onFailure, onResponse and onSuccess branch on it,
     * while the other methods assume it from the constructor or factory that built the instance.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Primary object for the kind, for example the file channel for 16, the root layout for 26 and
     * 27, the context for 1, the upstream source for collect, or the cached WAKE_LOCK result on
     * the singleton.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary object for the kind, for example the file lock for 16, the executor for 1, the
     * serializer cache for 11 and 12, the DataSubscriber that receives mapped response data, or
     * the cached ACCESS_NETWORK_STATE result on the singleton.
     */
    @JvmField
    var second: Any? = null

    companion object {
        /**
         * Created lazily by getInstance; its first and second start null and are filled by the two
         * permission checks.
         */
        @JvmField
        var instance: TaskDispatcher? = null

        /**
         * Created on the first bindToService call while bindLock is held, then reused for every
         * later send in the process.
         */
        @JvmField
        var serviceBinder: ServiceBinder? = null

        /**
         * Monitor that makes the check-and-create of serviceBinder atomic, so two threads binding
         * at once still share one binder.
         */
        @JvmField
        val bindLock = Any()

        /**
         * Shared fallback log store; both CrashFileStore constructors start with it as second.
         */
        @JvmField
        val noOpLogStore = NoOpLogStore()

        /**
         * Opens or creates generatefid.lock in the app files directory and blocks until
         * FileChannel.lock grants an exclusive lock, returning a kind-16 instance that owns the
         * channel and lock; releaseLock must be called to free both. On IOException, Error or
         * OverlappingFileLockException (thrown when this process already holds an overlapping
         * lock), the error is logged, whatever was acquired is released and closed, and null is
         * returned, so callers must handle running without the lock.
         */
        @JvmStatic
        fun acquireProcessLock(context: Context): TaskDispatcher? {
            // Declared outside the try so the cleanup below can tell how far acquisition got
            // before the failure.
            var channel: FileChannel? = null
            var lock: FileLock? = null
            var error: Throwable? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // If this throws, lock stays null and only the channel needs closing below.
                lock = channel.lock()
                return TaskDispatcher(16, channel, lock)
            } catch (e: IOException) {
                error = e
            } catch (e: Error) {
                error = e
            } catch (e: OverlappingFileLockException) {
                error = e
            }
            // The error is logged rather than rethrown; the caller sees only the null result.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }

        /**
         * Synchronized, so concurrent first calls still create a single kind-0 instance;
         * bindToService uses it only for its cached permission check.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): TaskDispatcher {
            if (instance == null) {
                val dispatcher = TaskDispatcher(0)
                dispatcher.first = null
                dispatcher.second = null
                instance = dispatcher
            }
            return instance!!
        }

        /**
         * Inflates the placeholder layout without attaching it to parent and wraps it as a kind-26
         * binding, storing the FrameLayout in both fields; a null inflation result throws
         * NullPointerException naming rootView.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TaskDispatcher {
            val view: View? = inflater.inflate(LayoutIds.fragment_placeholder_layout, parent, false)
            if (view == null) {
                throw NullPointerException("rootView")
            }
            // Assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here.
            val layout = view as FrameLayout
            return TaskDispatcher(26, layout, layout)
        }

        /**
         * Sends the intent through the shared ServiceBinder. With foreground true the send may
         * hold a wake lock, and the returned task is already complete with -1 rather than waiting
         * for delivery; with foreground false the send task is continued on a TaskExecutor by
         * ResultContinuation, and that continued task is returned.
         */
        @JvmStatic
        fun bindToService(context: Context, intent: Intent, foreground: Boolean): Task<*> {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Binding to service")
            }
            val binder: ServiceBinder
            synchronized(bindLock) {
                if (serviceBinder == null) {
                    serviceBinder = ServiceBinder(context)
                }
                binder = serviceBinder!!
            }
            if (foreground) {
                // The wake-lock path needs WAKE_LOCK; without it the intent is sent plainly and no
                // lock is taken.
                if (getInstance().hasWakeLockPermission(context)) {
                    val lock: Any = WakeLocks.lock
                    synchronized(lock) {
                        // The wake lock is created once per process and made reference counted, so
                        // each acquire needs a matching release.
                        if (WakeLocks.wakeLock == null) {
                            val wakeLock = WakeLock(context, 1, "wake:com.google.firebase.iid.WakeLockHolder")
                            WakeLocks.wakeLock = wakeLock
                            wakeLock.setReferenceCounted(true)
                        }
                        // The extra marks an intent that already holds a wake-lock reference; it
                        // is read before being set, so sending the same intent again does not
                        // acquire a second time.
                        val alreadyHeld = intent.getBooleanExtra(
                            "com.google.firebase.iid.WakeLockHolder.wakefulintent",
                            false
                        )
                        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                        if (!alreadyHeld) {
                            WakeLocks.wakeLock.acquire(WakeLocks.acquireTimeout)
                        }
                        // A CompletionListener built from this intent is attached so it runs when
                        // the send completes, still inside the wake-lock monitor.
                        binder.send(intent).addOnCompleteListener(CompletionListener(intent, 19))
                    }
                } else {
                    binder.send(intent)
                }
                // Callers on the foreground path get -1 at once, independent of the outcome of the
                // send.
                return Tasks.forResult(-1)
            }
            return binder.send(intent).continueWith(TaskExecutor(0), ResultContinuation(15))
        }
    }

    /**
     * Sets only kind and leaves first and second null, as getInstance relies on for its permission
     * caches.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * General constructor used by the factories, for example acquireProcessLock passes kind 16
     * with the channel and lock.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /** Kind 29: delivers the mapped server data to the server-data state of [first] (a MultiTypeCallback). */
    constructor(first: Any?, kind: Int) : this(kind, first, null)

    /**
     * Kind 20 registry: first is the monitor that clear and remove synchronize on, and second the
     * insertion-ordered map they change; namespace is not stored.
     */
    constructor(namespace: String) {
        kind = 20
        first = Any()
        second = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Kind 27 binding: getRoot returns rootView and second keeps the list; container and icon are
     * not kept.
     */
    constructor(rootView: LinearLayout, container: LinearLayout, icon: AppCompatImageView, list: RecyclerView) {
        kind = 27
        first = rootView
        second = list
    }

    /**
     * Kind 2: starts with the shared no-op log store as second until the session constructor below
     * picks a real one.
     */
    constructor(fileStore: CrashFileStore) {
        kind = 2
        first = fileStore
        second = noOpLogStore
    }

    /**
     * Kind 5: creates an ad view for sdk and size and adds it to container immediately, so it is
     * already in the view tree when the constructor returns.
     */
    constructor(sdk: AppLovinSdk, size: AppLovinAdSize, container: FrameLayout, context: Context) {
        kind = 5
        val view = AppLovinAdView(sdk, size, context)
        first = view
        second = container
        container.addView(view)
    }

    /**
     * Kind 11: getSerializer resolves serializers through a per-class cache built from factory.
     */
    constructor(factory: SingleArgFunction) {
        kind = 11
        first = factory as Function<*>
        second = ClassSerializerCache(factory)
    }

    /**
     * Closes the shared no-op store's log file and keeps the no-op store when sessionId is null;
     * otherwise second becomes a queue-file store on the session's userlog file.
     */
    constructor(fileStore: CrashFileStore, sessionId: String?) : this(fileStore) {
        val store: LogStore = noOpLogStore
        store.closeLogFile()
        second = store
        if (sessionId != null) {
            val file = fileStore.sessionFile(sessionId, "userlog")
            second = QueueFileLogStore(file)
        }
    }

    /**
     * Kind 1 for processIntent: first is the context, second the executor that runs the
     * start-service chain.
     */
    constructor(context: Context) {
        kind = 1
        first = context
        second = TaskExecutor(0)
    }

    /**
     * Kind 12: getParametrizedSerializer looks serializers up by class and then by type list,
     * calling factory on a miss.
     */
    constructor(factory: TwoArgFunction) {
        kind = 12
        first = factory as Function<*>
        second = ClassParametrizedCache()
    }

    /**
     * Kind 19 detects the development platform once, at construction. A non-zero resource id for
     * the unity_version string sets first to Unity and second to that string; otherwise an
     * openable flutter_assets/NOTICES.Z asset sets Flutter with a null version; if neither
     * applies, both fields stay null.
     */
    constructor(holder: AppContextHolder) {
        kind = 19
        val resourceId = com.google.firebase.crashlytics.internal.common.CommonUtils.getResourcesIdentifier(
            holder.context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        val context = holder.context
        if (resourceId != 0) {
            first = "Unity"
            val version = context.resources.getString(resourceId)
            second = version
            val message = StringUtils.concat("Unity Editor version is: ", version)
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            var isFlutter = false
            if (context.assets != null) {
                try {
                    // Only whether the asset opens matters: the stream is closed at once, and an
                    // IOException leaves isFlutter false.
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    isFlutter = true
                } catch (e: IOException) {
                }
            }
            if (isFlutter) {
                first = "Flutter"
                second = null
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                first = null
                second = null
            }
        }
    }

    /**
     * Kind 14 for then: first is the task that sending waits on, second the controller that owns
     * the crash files and arbiter.
     */
    constructor(controller: CrashReportController, pending: Task<*>) {
        kind = 14
        second = controller
        first = pending
    }

    /**
     * Kind 4 holds two separate empty Rect objects.
     */
    constructor() {
        kind = 4
        first = Rect()
        second = Rect()
    }

    /**
     * Looks up the class's entry, then the box for this exact types list in its concurrent map. On
     * a miss the factory is invoked; any throwable is stored through ResultChecks.failureOf
     * instead of being thrown, so a failing combination is cached as well. For example, two
     * threads that both miss on the same class and types both call the factory, but putIfAbsent
     * keeps only the first box inserted and both return its value.
     */
    override fun getParametrizedSerializer(kClass: KClass<*>, types: ArrayList<*>): Any? {
        val javaClass = kClass.java
        val cache = ((second as ClassParametrizedCache).get(javaClass) as ParametrizedCacheEntry)
            .serializers as ConcurrentHashMap<Any?, Any?>
        var entry = cache.get(types)
        if (entry == null) {
            val created: Any? = try {
                ((first as Function<*>) as TwoArgFunction).invoke(kClass, types) as KSerializer<*>?
            } catch (e: Throwable) {
                ResultChecks.failureOf(e)
            }
            // Wrapped in ResultBox so a null serializer or a failure can still be stored, since
            // ConcurrentHashMap rejects null values.
            entry = ResultBox(created)
            val existing = cache.putIfAbsent(types, entry)
            if (existing != null) {
                entry = existing
            }
        }
        return (entry as ResultBox).value
    }

    /**
     * Delegates the lookup to the ClassSerializerCache built in the kind-11 constructor and
     * returns the serializer held by the resulting CachedSerializer.
     */
    override fun getSerializer(kClass: KClass<*>): KSerializer<*>? {
        val javaClass = kClass.java
        return ((second as ClassSerializerCache).get(javaClass) as CachedSerializer).serializer
    }

    /**
     * Wraps the collector in a ForwardingSink whose mode depends on kind (mode 0 with a Long for
     * 17, mode 1 with a Set for 18, mode 4 for any other kind except 24) and collects first
     * through it. A finished collection is reported as Unit, while COROUTINE_SUSPENDED is passed
     * up so the caller suspends. Kind 24 instead runs a two-state machine on a CollectFrame and
     * uses a mode-3 sink around the function in second.
     */
    override fun collect(collector: FlowCollector?, frame: Any?): Any? {
        return when (kind) {
            17 -> {
                val sink = ForwardingSink(collector, second as Long, 0)
                val result = (first as FlowSource).collect(sink, frame)
                if (result !== COROUTINE_SUSPENDED) UnitValue.INSTANCE else result
            }
            18 -> {
                val sink = ForwardingSink(collector, second as Set<*>, 1)
                val result = (first as FlowSource).collect(sink, frame)
                if (result !== COROUTINE_SUSPENDED) UnitValue.INSTANCE else result
            }
            24 -> {
                // Reuses a resumed frame, or starts a new one on the first call.
                val continuation: CollectFrame
                // A set top bit in label marks a frame being resumed into this method; subtracting
                // Int.MIN_VALUE restores the state, for example Int.MIN_VALUE + 1 becomes 1.
                if (frame is CollectFrame && (frame.label and Int.MIN_VALUE) != 0) {
                    continuation = frame
                    continuation.label = frame.label - Int.MIN_VALUE
                } else {
                    continuation = CollectFrame(this, frame)
                }
                val outcome = continuation.result
                val suspended = COROUTINE_SUSPENDED
                // State 1 means an earlier upstream collect suspended and is now resuming; any
                // state other than 0 or 1 throws.
                if (continuation.label != 0) {
                    if (continuation.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val sink = continuation.sink
                    try {
                        ResultChecks.throwIfFailure(outcome)
                    } catch (e: AbortCollectException) {
                        if (e.owner !== sink) {
                            throw e
                        }
                    }
                } else {
                    ResultChecks.throwIfFailure(outcome)
                    val upstream = first as Flow
                    val sink = ForwardingSink(second as TwoArgFunction, collector, 3)
                    try {
                        // Sink and label are saved before collecting so that a resume finds state
                        // 1 and the same sink to compare aborts against.
                        continuation.sink = sink
                        continuation.label = 1
                        if (upstream.collect(sink, continuation) === suspended) {
                            return suspended
                        }
                    } catch (e: AbortCollectException) {
                        if (e.owner !== sink) {
                            throw e
                        }
                    }
                }
                UnitValue.INSTANCE
            }
            else -> {
                val sink = ForwardingSink(collector, second, 4)
                val result = (first as FlowSource).collect(sink, frame)
                if (result !== COROUTINE_SUSPENDED) UnitValue.INSTANCE else result
            }
        }
    }

    /**
     * Empties the kind-20 map while holding the monitor in first, the same lock that remove takes.
     */
    fun clear() {
        synchronized(first as Any) {
            (second as LinkedHashMap<*, *>).clear()
        }
    }

    /**
     * Kind 26 roots at the inflated FrameLayout; every other kind casts first to LinearLayout, as
     * the kind-27 constructor stores.
     */
    override fun getRoot(): View {
        return when (kind) {
            26 -> first as FrameLayout
            else -> first as LinearLayout
        }
    }

    /**
     * Creates an empty file named by first in the store's files directory; createNewFile leaves an
     * existing file alone, and an IOException is logged, not thrown.
     */
    fun createMarker() {
        val name = first as String
        try {
            val store = second as CrashFileStore
            File(store.filesDir, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + name, e)
        }
    }

    /**
     * Checks ACCESS_NETWORK_STATE only on the first call and caches the result in second,
     * comparing with 0, the granted value; later calls reuse it. A missing permission is logged at
     * debug level on every call.
     */
    fun hasAccessNetworkStatePermission(context: Context): Boolean {
        if (second as Boolean? == null) {
            second = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (!(second as Boolean) && Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d(
                "FirebaseInstanceId",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return second as Boolean
    }

    /**
     * Same caching as hasAccessNetworkStatePermission, but for WAKE_LOCK and stored in first.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (first as Boolean? == null) {
            first = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(first as Boolean) && Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d(
                "FirebaseInstanceId",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return first as Boolean
    }

    /**
     * Routes a named analytics event to one of two receivers. Events whose params carry _o equal
     * to clx go to first, all others to second. A message without a name is only logged, missing
     * params become an empty Bundle so the origin check still runs, and a null receiver drops the
     * event.
     */
    fun onAnalyticsMessage(id: Int, extras: Bundle) {
        val locale = Locale.US
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                first as AnalyticsEventReceiver?
            } else {
                second as AnalyticsEventReceiver?
            }
            receiver?.onEvent(name, params)
        }
    }

    /**
     * Moves a base64 payload from gcm.rawData64 into rawData as bytes before dispatch. On O or
     * later, in an app targeting SDK 26 or higher, a non-foreground intent is bound to the service
     * directly; in every other case a start-service attempt runs on the executor and
     * BindFallbackContinuation handles its outcome. For example, an app targeting 25 always takes
     * the start-service path.
     */
    fun processIntent(intent: Intent): Task<*> {
        val encoded = intent.getStringExtra("gcm.rawData64")
        var foreground = false
        if (encoded != null) {
            // Flag 0 is default Base64 decoding; the encoded extra is then removed so only the
            // decoded bytes remain on the intent.
            intent.putExtra("rawData", Base64.decode(encoded, 0))
            intent.removeExtra("gcm.rawData64")
        }
        val atLeastO = PlatformVersion.isAtLeastO()
        val context = first as Context
        val targetsO = if (atLeastO && context.applicationInfo.targetSdkVersion >= 26) 1 else 0
        // This flag bit marks the intent as foreground, which sends it down the start-service path
        // even on O.
        if ((intent.flags and 0x10000000) != 0) {
            foreground = true
        }
        val task: Task<*>
        if (targetsO != 0 && !foreground) {
            task = bindToService(context, intent, foreground)
        } else {
            val executor = second as TaskExecutor
            task = Tasks.call(executor, ServiceStartCallable(4, context, intent))
                .continueWithTask(executor, BindFallbackContinuation(foreground, context, intent))
        }
        return task
    }

    /**
     * Each request kind posts an ERROR state carrying the throwable's message to its repository's
     * live data; the default kind only logs. All logging here is gated by DebugLogSwitch.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (kind) {
            6 -> {
                if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                    Log.w("H9", "refreshBadgeList.onFailure", t)
                }
                (first as BadgeListSource).state.postValue(ViewState(ResultStatus.ERROR, null, t.message))
            }
            9 -> {
                if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                    Log.w("va", "refreshBadge.onFailure", t)
                }
                (first as BadgeSource).state.postValue(ViewState(ResultStatus.ERROR, null, t.message))
            }
            21 -> {
                if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                    Log.w("qz", "refreshEventList.onFailure", t)
                }
                (first as EventListResource).liveData.postValue(ViewState(ResultStatus.ERROR, null, t.message))
            }
            22 -> {
                if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                    Log.w("uz", "refreshEventList.onFailure", t)
                }
                (first as ThemeEventListResource).liveData.postValue(ViewState(ResultStatus.ERROR, null, t.message))
            }
            else -> {
                if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                    Log.w("TH", "refreshBlockedList.onFailure", t)
                }
            }
        }
    }

    /**
     * For a non-null body, each kind maps the data on the background scheduler and delivers the
     * result on the main thread to the DataSubscriber in second. A null body only logs, except
     * kind 9, which also posts an ERROR state. Every kind except the default requires a non-null
     * response; the default treats a null response like a null body.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>?) {
        when (kind) {
            6 -> {
                val result = response!!.body() as ResultData<*>?
                if (result == null) {
                    if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                        Log.d("H9", "Null request response")
                    }
                } else {
                    val message = "requestResult.data=" + result.data
                    if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                        Log.d("H9", message)
                    }
                    // The cast assumes the payload is a BadgeList; any other data type throws
                    // ClassCastException here.
                    val badges = result.data as BadgeList
                    Log.d("H9", badges.toString())
                    val task = SourceCallable(badges, 16)
                    val source = CallableSource(task).runOn(RxSchedulers.background)
                    val scheduler = MainThreadSchedulers.mainThread()
                    val observer = second as DataSubscriber
                    // A NullPointerException from subscribing passes through unchanged; any other
                    // throwable is wrapped with the subscribeActual failed message before being
                    // rethrown.
                    try {
                        source.subscribe(SchedulingObserver(observer, scheduler))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ErrorWrapper.wrap(e, "subscribeActual failed", e)
                    }
                }
            }
            9 -> {
                val result = response!!.body() as ResultData<*>?
                val repository = first as BadgeSource
                if (result == null) {
                    if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                        Log.d("va", "Null request response")
                    }
                    repository.state.postValue(ViewState(ResultStatus.ERROR, null, "Null request response"))
                } else {
                    val message = "requestResult.data=" + result.data
                    if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                        Log.d("va", message)
                    }
                    val badgeData = result.data as BadgeData?
                    var badge: Any? = null
                    // If the data or its badge is null, the method ends here without posting any
                    // state.
                    if (badgeData != null) {
                        badge = badgeData.badge
                    }
                    if (badge != null) {
                        val task = com.facebook.login.n(9, badge, repository)
                        val source = CallableSource(task).runOn(RxSchedulers.background)
                        val scheduler = MainThreadSchedulers.mainThread()
                        val observer = second as DataSubscriber
                        try {
                            source.subscribe(SchedulingObserver(observer, scheduler))
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            throw ErrorWrapper.wrap(e, "subscribeActual failed", e)
                        }
                    }
                }
            }
            21 -> {
                val result = response!!.body() as ResultData<*>?
                if (result == null) {
                    if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                        Log.d("qz", "Null request response")
                    }
                } else {
                    val message = "requestResult.data=" + result.data
                    if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                        Log.d("qz", message)
                    }
                    val events = result.data as EventAllItemList
                    Log.d("qz", events.toString())
                    val task = EventListCallable(events, 3)
                    val source = CallableSource(task).runOn(RxSchedulers.background)
                    val scheduler = MainThreadSchedulers.mainThread()
                    val observer = second as DataSubscriber
                    try {
                        source.subscribe(SchedulingObserver(observer, scheduler))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ErrorWrapper.wrap(e, "subscribeActual failed", e)
                    }
                }
            }
            22 -> {
                val result = response!!.body() as ResultData<*>?
                if (result == null) {
                    if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                        Log.d("uz", "Null request response")
                    }
                } else {
                    val message = "requestResult.data=" + result.data
                    if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                        Log.d("uz", message)
                    }
                    val events = result.data as EventItemList
                    Log.d("uz", events.toString())
                    val task = EventListCallable(events, 5)
                    val source = CallableSource(task).runOn(RxSchedulers.background)
                    val scheduler = MainThreadSchedulers.mainThread()
                    val observer = second as DataSubscriber
                    try {
                        source.subscribe(SchedulingObserver(observer, scheduler))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ErrorWrapper.wrap(e, "subscribeActual failed", e)
                    }
                }
            }
            else -> {
                // Default kind, the gif list: the only branch that checks response for null
                // instead of asserting it.
                var result: ResultData<*>? = null
                var body: Any? = null
                if (response != null) {
                    result = response.body() as ResultData<*>?
                    body = result
                }
                if (body == null) {
                    if (DebugLogSwitch.isDebug.invoke() as Boolean) {
                        Log.d("TH", "Null request response")
                    }
                } else {
                    val gifs = result!!.data as GifInfoList
                    Log.d("TH", gifs.toString())
                    val repository = first as GifListResource
                    val task = GifListRunnable(22, gifs, repository)
                    // Built on a Runnable-based completable rather than a callable source, and
                    // subscribed with CompletableSubscriber instead of SchedulingObserver.
                    val source = RunnableCompletable(task).runOn(RxSchedulers.background)
                    val scheduler = MainThreadSchedulers.mainThread()
                    val observer = second as DataSubscriber
                    try {
                        source.subscribeWith(CompletableSubscriber(observer, scheduler))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ErrorWrapper.wrap(e, "Actually not, but can't pass out an exception otherwise...", e)
                    }
                }
            }
        }
    }

    /**
     * Kind 29 posts the result as SUCCESS server data. Otherwise the result is a token compared
     * with the stored token in second: if none is stored or they differ, every registered
     * TokenRefreshListener target gets onNewToken. For example, a stored abc and a new abc notify
     * no one, while a new abd notifies all listeners.
     */
    override fun onSuccess(result: Any?) {
        if (kind == 29) return postServerData(ViewState(ResultStatus.SUCCESS, result, null))
        val tokenResult = result as TokenResult
        val instanceId = first as FirebaseInstanceId
        val token = tokenResult.token
        val previous = second as StoredToken?
        if (previous == null || token != previous.token) {
            for (listener in TokenRefreshListener.listeners) {
                val store = FirebaseMessaging.getInstance()
                listener.target.onNewToken(token)
            }
        }
    }

    /**
     * Releases the lock before closing its channel; both steps share one try, so if release
     * throws, the close is skipped and the IOException is only logged.
     */
    fun releaseLock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Removes the entry for id under the same monitor as clear; an unknown id leaves the map
     * unchanged.
     */
    fun remove(id: Int) {
        synchronized(first as Any) {
            val removed = (second as LinkedHashMap<Any?, Any?>).remove(Integer.valueOf(id)) as RegisteredScope?
        }
    }

    /**
     * Continues the send-or-delete decision in result. False deletes the crash files that match
     * crashFileFilter, and everything in the reports, priority and native report directories, then
     * marks unsent reports handled and completes with null. True records explicit approval with
     * the data collection arbiter and chains MultiCallback, on the worker executor, after the
     * pending task in first.
     */
    override fun then(result: Any?): Task<Any?> {
        val send = result as Boolean
        val booleanValue = send
        val controller = second as CrashReportController
        val task: Task<Any?>
        if (!booleanValue) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter = CrashReportController.crashFileFilter
            for (file in CrashFileStore.safeList(controller.fileStore.filesDir.listFiles(filter)) as List<File>) {
                file.delete()
            }
            // The report directories come from the reporting coordinator's persistence store, a
            // different CrashFileStore from the controller's own.
            val store = controller.reportingCoordinator.reportPersistence.fileStore
            ReportFiles.deleteAll(CrashFileStore.safeList(store.reportsDir.listFiles()))
            ReportFiles.deleteAll(CrashFileStore.safeList(store.priorityReportsDir.listFiles()))
            ReportFiles.deleteAll(CrashFileStore.safeList(store.nativeReportsDir.listFiles()))
            controller.unsentReportsHandled.trySetResult(null)
            task = Tasks.forResult<Any?>(null)
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val booleanValue1 = send
            val arbiter = controller.dataCollectionArbiter
            if (!booleanValue1) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            // Approval is recorded before chaining, so it is already set when the pending task
            // completes and the send continuation runs.
            arbiter.explicitApproval.trySetResult(null)
            val executor = controller.backgroundWorker.executor as WorkerExecutor
            val continuation = MultiCallback(this, 1)
            task = (first as Task<Any?>).onSuccessTask(executor, continuation)
        }
        return task
    }

    // Kind 29 as the DataSubscriber of the mapped server data: the outcome becomes the state that
    // MultiTypeCallback.loadServerData set to loading.
    override fun onSubscribe(subscription: Subscription) {}

    /**
     * Posts an ERROR state with the throwable's message to the same server-data live data as a
     * success.
     */
    override fun onError(error: Throwable) {
        postServerData(ViewState(ResultStatus.ERROR, null, error.message))
    }

    /** The source ended without data. */
    override fun onComplete() {
        // Reported as an error, so a source that ends empty never leaves the loading state in
        // place.
        postServerData(ViewState(ResultStatus.ERROR, null, "no server data"))
    }

    /**
     * Writes to the live data held in the MultiTypeCallback's own first field; postValue may be
     * called from any thread and delivers on the main thread.
     */
    private fun postServerData(state: ViewState) {
        @Suppress("UNCHECKED_CAST")
        ((first as MultiTypeCallback).first as androidx.lifecycle.MutableLiveData<Any?>).postValue(state)
    }
}
