/*
 * Adapts several unrelated callback interfaces (RxJava single and completable observers, Retrofit
 * callbacks, a Play services task listener, a rewarded-ad listener, an EBML processor, an Rx
 * subscribe helper and Coil memory-cache helpers) onto one class whose behaviour is chosen by an
 * immutable `kind` and whose work is forwarded to an immutable `target`. Each kind-switched
 * callback casts `target` to the type its kind expects, so a constructor must pair a kind with a
 * matching target or the first callback throws ClassCastException. Most result paths wrap the
 * outcome in a ResultWrapper with SUCCESS or ERROR and post it to the target's LiveData. The Coil
 * helpers form a chain: resolveCacheKey builds the memory-cache key, readFromMemoryCache looks it
 * up and rejects entries that don't fit the request, and toSuccessResult turns an accepted entry
 * into a SuccessResult.
 */
package com.ixvonix.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import coil.EventListener
import coil.decode.DataSource
import coil.decode.DecodeUtils
import coil.key.Keyer
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.request.Options
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.norsalix.art.model.EventItemResponse
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PuzzleEventResponse
import com.norsalix.art.model.RecTaskBriefList
import com.norsalix.art.model.ResourceStatus
import com.norsalix.art.model.ServerData
import com.norsalix.art.request.ResultData
import com.ixvonix.lib.ViewState as ResultWrapper
import com.google.android.exoplayer2.extractor.mkv.MatroskaElements
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.lang.reflect.Field
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared callback adapter: [kind] selects the behaviour and [target] is the object
 * the callbacks are forwarded to.
 */
class TaskDispatcher2(@JvmField val target: Any?, val kind: Int) : EbmlProcessor, SingleResultObserver<Any>,
    CompletionObserver, EnabledState, Callback<Any>, OnCompleteListener<Any>, EmitterTask,
    OnUserEarnedRewardListener {

    /**
     * Uses a CacheStoreWrapper built from the context as target with kind 18; kind 18 has no
     * explicit branch anywhere, so every kind-switched callback handles it through its else
     * branch.
     */
    constructor(context: Context) : this(
        CacheStoreWrapper(
            context,
            false
        ), 18
    )
    /**
     * The StringSet argument is ignored; the Coil helpers cast target to ImageComponentsHolder
     * without looking at kind.
     */
    constructor(components: ImageComponentsHolder, set: StringSet) :
            this(components, 3)
    /**
     * Turns off Java access checks on the field so later reflective reads and writes through it
     * succeed even when it is private.
     */
    constructor(fu: Field) :
            this(fu, 28) {
        fu.isAccessible = true
    }

    companion object {
        /**
         * Rebuilds a SuccessResult from a memory-cache hit: a missing or non-String disk-cache
         * extra becomes null, a missing or non-Boolean sampled flag becomes false, and a null
         * chain counts as no cached placeholder.
         */
        @JvmStatic
        fun toSuccessResult(
            chain: ImageInterceptorChain?,
            request: ImageRequest,
            key: MemoryCache.Key,
            value: MemoryCache.Value
        ): SuccessResult {
            val drawable = BitmapDrawable(request.context.resources, value.bitmap)
            val extras = value.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val placeholderCached = chain != null && chain.isPlaceholderCached
            return SuccessResult(drawable, request, DataSource.MEMORY_CACHE, key, diskCacheKey, isSampled, placeholderCached)
        }
    }

    private fun onFilterListSubscribed(a: Disposable) {
    }

    private fun onCollectListSubscribed(a: Disposable) {
    }

    private fun onTaskListSubscribed(a: Disposable) {
    }

    private fun onRecTasksSubscribed(a: Disposable) {
    }

    private fun onLogoutSubscribed(a: Disposable) {
    }

    private fun onLoginSubscribed(a: Disposable) {
    }

    private fun onServerDataSubscribed(a: Disposable) {
    }

    override fun onComplete() {
        when (kind) {
            10 -> {
                // Logging happens only when the switch returns true; the forwarding below runs
                // either way.
                if (DebugLogSwitch.isLoggable.invoke()!!) {
                    Log.d("PaintingTaskView", "onComplete")
                }
                (target as TaskDispatcher2?)?.onComplete()
            }
            // Kind 19 clears the stored account before calling onFinished, so the callback runs
            // with the account already gone.
            19 -> {
                LoginManager.clearAccount()
                (target as LogoutCallback).onFinished()
            }
            else -> {
                (target as LoginResultCallback).onSuccess()
            }
        }
    }

    /**
     * The Disposable is dropped, so a subscription made with this observer cannot be cancelled
     * through it.
     */
    override fun onSubscribe(dw1: Disposable) {
    }

    /**
     * The kind decides both the target type and the payload type. A mismatch throws
     * ClassCastException. Kind 20 is a log-in; kinds other than 15, 7, 8, 4 and 20 are treated as server data.
     */
    override fun onSuccess(o: Any) {
        when (kind) {
            15 -> {
                val list = o as RecTaskBriefList
                (target as RecommendTaskRepository).recTaskData.postValue(ResultWrapper(ResultStatus.SUCCESS, list, null))
            }
            7 -> {
                val list = o as List<*>
                (target as CollectTagListCallback).onSuccess(list)
            }
            8 -> {
                val list = o as PagedList<*>
                (target as PaintingTaskListViewModel).taskListData.postValue(ResultWrapper(ResultStatus.SUCCESS, list, null))
            }
            4 -> {
                val list = o as PagedList<*>
                (target as FilteredTaskListViewModel).taskListData.postValue(ResultWrapper(ResultStatus.SUCCESS, list, null))
            }
            20 -> (target as LoginResultCallback).onSuccess()
            else -> {
                // Any kind not listed above lands here; serverData must really be a
                // MutableLiveData, since it is cast to one in order to post.
                val data = o as ServerData
                ((target as ServerDataRepository).serverData as MutableLiveData<Any?>)
                    .postValue(ResultWrapper(ResultStatus.SUCCESS, data, null))
            }
        }
    }

    /**
     * Mirrors onSuccess kind for kind; kind 7 calls onLoadError instead of posting, and each ERROR
     * wrapper carries e.message, which may be null.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            15 -> {
                (target as RecommendTaskRepository).recTaskData.postValue(ResultWrapper(ResultStatus.ERROR, null, e.message))
            }
            7 -> {
                val message = "retrieveCollectAndTagListAsync error $e"
                if (DebugLogSwitch.isLoggable.invoke()!!) {
                    Log.w("PaintingTaskHelper", message)
                }
                (target as CollectTagListCallback).onLoadError(e)
            }
            8 -> {
                if (DebugLogSwitch.isLoggable.invoke()!!) {
                    Log.w("PaintingTaskListRes", "filterTaskList onError", e)
                }
                (target as PaintingTaskListViewModel).taskListData.postValue(ResultWrapper(ResultStatus.ERROR, null, e.message))
            }
            4 -> {
                if (DebugLogSwitch.isLoggable.invoke()!!) {
                    Log.w("ZZ", "filterTaskList onError", e)
                }
                (target as FilteredTaskListViewModel).taskListData.postValue(ResultWrapper(ResultStatus.ERROR, null, e.message))
            }
            20 -> {
                (target as LoginResultCallback).onFailed(e)
            }
            // Logout calls onFinished even on error, but unlike the kind 19 branch of onComplete
            // it does not clear the account.
            19 -> {
                val message = "logOut onError ${e.message}"
                if (DebugLogSwitch.isLoggable.invoke()!!) {
                    Log.d("Xj0", message)
                }
                (target as LogoutCallback).onFinished()
            }
            else -> {
                if (DebugLogSwitch.isLoggable.invoke()!!) {
                    Log.w("cj0", "fetch server data onError", e)
                }
                ((target as ServerDataRepository).serverData as MutableLiveData<Any?>)
                    .postValue(ResultWrapper(ResultStatus.ERROR, null, e.message))
            }
        }
    }

    /**
     * Not switched on kind: a failed task is ignored without telling the listener, and a
     * successful result must be a TokenResult.
     */
    override fun onComplete(task: Task<Any>) {
        if (!task.isSuccessful) {
            return
        }
        val token = (task.result as TokenResult).token
        (target as TokenListener).onTokenReceived(token)
    }

    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>
    ) {
        when (kind) {
            12 -> {
                // Retrofit returns a null body for non-2xx responses, so such responses only log
                // here and leave the LiveData unchanged.
                val data = response.body() as ResultData<*>?
                if (data == null) {
                    if (DebugLogSwitch.isLoggable.invoke()!!) {
                        Log.d("yd0", "Null request response")
                    }
                } else {
                    val message = "requestResult.data=${data.data}"
                    if (DebugLogSwitch.isLoggable.invoke()!!) {
                        Log.d("yd0", message)
                    }
                    val eventResponse = data.data as PuzzleEventResponse?
                    if (eventResponse != null) {
                        val source = target as PuzzleEventSource
                        // Posts from a coroutine on the IO dispatcher; postValue hands the value
                        // over to the main thread regardless of the calling thread.
                        val scope = CoroutineScope(Dispatchers.IO)
                        scope.launch {
                            source.eventList.postValue(ResultWrapper(ResultStatus.SUCCESS, eventResponse, null))
                        }
                    }
                }
            }
            else -> {
                val data = response.body() as ResultData<*>?
                if (data == null) {
                    if (DebugLogSwitch.isLoggable.invoke()!!) {
                        Log.d("Sf0", "Null request response")
                    }
                } else {
                    val message = "requestResult.data=${data.data}"
                    if (DebugLogSwitch.isLoggable.invoke()!!) {
                        Log.d("Sf0", message)
                    }
                    // Only a non-null eventItem is posted; a null data or null eventItem leaves
                    // eventItem untouched.
                    val eventItem = (data.data as EventItemResponse?)?.eventItem
                    if (eventItem != null) {
                        (target as EventItemSource).eventItem.postValue(ResultWrapper(ResultStatus.SUCCESS, eventItem, null))
                    }
                }
            }
        }
    }

    /**
     * Transport failures, unlike null bodies in onResponse, always post an ERROR wrapper with the
     * throwable's message.
     */
    override fun onFailure(call: Call<Any>, e: Throwable) {
        when (kind) {
            12 -> {
                if (DebugLogSwitch.isLoggable.invoke()!!) {
                    Log.w(
                        "yd0",
                        "refreshEventList.onFailure",
                        e
                    )
                }
                (target as PuzzleEventSource).eventList.postValue(ResultWrapper(ResultStatus.ERROR, null, e.message))
            }
            else -> {
                if (DebugLogSwitch.isLoggable.invoke()!!) {
                    Log.w(
                        "Sf0",
                        "refreshEventList.onFailure",
                        e
                    )
                }
                (target as EventItemSource).eventItem.postValue(ResultWrapper(ResultStatus.ERROR, null, e.message))
            }
        }
    }

    /**
     * The RewardItem's type and amount are not passed on; kind 25 notifies a rewarded ad wrapper,
     * every other kind a rewarded interstitial wrapper.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        when (kind) {
            25 -> {
                (target as RewardedAdWrapper).rewardListener.onUserEarnedReward()
            }
            else -> {
                (target as RewardedInterstitialAdWrapper).rewardListener.onUserEarnedReward()
            }
        }
    }

    /**
     * Wraps the observer and calls onSubscribe before subscribing to the source, so the observer
     * can dispose before any emission.
     */
    fun subscribeSafely(yx: Observer<Any?>) {
        val wx = SafeEmitter(yx)
        yx.onSubscribe(wx)

        try {
            (target as ObservableOnSubscribe<Any>).subscribe(wx)
        } catch (ex: Throwable) {
            // Fatal errors are rethrown at once; everything else is delivered at most once below.
            Exceptions.throwIfFatal(ex)
            val current = wx.get()
            val disposed = DisposableHelper.DISPOSED
            if (current !== disposed) {
                // Swaps in DISPOSED; only when the value swapped out was not already DISPOSED is
                // the error sent to the observer, after which the held resource is disposed even
                // if onError throws.
                val previous = wx.getAndSet(disposed) as Disposable?
                if (previous !== disposed) {
                    try {
                        (wx.observer as Observer<Any?>).onError(ex)
                    } finally {
                        previous?.dispose()
                    }
                    return
                }
            }
            // Reached when the emitter was already disposed, so the observer must not be called
            // again and the error goes to the global RxJava handler.
            RxJavaPlugins.onError(ex)
        }
    }

    override fun isEnabled(): Boolean {
        return when (kind) {
            // Kind 11 requires the box to hold a Boolean; a null or non-Boolean value throws at
            // the cast.
            11 -> {
                (target as ValueBox<*>).value as Boolean
            }
            else -> {
                (target as LazyValue3).isInitialized()
            }
        }
    }

    fun putInMap() {
        return when (kind) {
            // Kinds 21 and 23 store a PrimaryEntry, every other kind a SecondaryEntry, under the
            // descriptor's id, replacing whatever that id held before.
            21, 23 -> {
                (target as Registration).run {
                    (registry as Registry).entries[(descriptor as RegistryKey).id] = value as PrimaryEntry
                }
            }
            else -> {
                (target as Registration).run {
                    (registry as Registry).entries[(descriptor as RegistryKey).id] = value as SecondaryEntry
                }
            }
        }
    }

    /**
     * Each EBML callback from here on is a pass-through to MatroskaElements with the target as the
     * MatroskaExtractor, so parsing errors propagate unchanged.
     */
    @Throws(ParserException::class)
    override fun floatElement(id: Int, value: Double) =
        MatroskaElements.floatElement(target as MatroskaExtractor, id, value)

    override fun isLevel1Element(id: Int): Boolean =
        MatroskaElements.isLevel1Element(target as MatroskaExtractor, id)

    @Throws(ParserException::class)
    override fun integerElement(id: Int, value: Long) =
        MatroskaElements.integerElement(target as MatroskaExtractor, id, value)

    @Throws(ParserException::class)
    override fun endMasterElement(id: Int) =
        MatroskaElements.endMasterElement(target as MatroskaExtractor, id)

    @Throws(ParserException::class)
    override fun startMasterElement(
        id: Int,
        contentPosition: Long,
        contentSize: Long
    ) =
        MatroskaElements.startMasterElement(target as MatroskaExtractor, id, contentPosition, contentSize)

    override fun getElementType(id: Int): Int =
        MatroskaElements.getElementType(target as MatroskaExtractor, id)

    @Throws(IOException::class)
    override fun binaryElement(id: Int, contentSize: Int, input: ExtractorInput) =
        MatroskaElements.binaryElement(target as MatroskaExtractor, id, contentSize, input)

    @Throws(ParserException::class)
    override fun stringElement(id: Int, value: String) =
        MatroskaElements.stringElement(target as MatroskaExtractor, id, value)

    override fun restartDataTasks(wp: ResourceEmitter) {

        // Times the whole restart for the debug log only.
        val start = System.currentTimeMillis()
        val obj = (target as TaskController)
        val enabled = obj.isEnabled()
        val taskId = obj.taskId
        // Resource status is reset to None only when the controller reports enabled; the execute
        // status is reset in every case.
        if (enabled) {
            PaintingTaskRepository.updateResourceStatus(taskId, ResourceStatus.None)
        }
        val data = PaintingTaskRepository.updateExecuteStatus(
            taskId, "", ExecuteStatus.Processing,
            obj.paintingTask.sectionCount, -1
        )
        val message = "Restart executed data tasks ${System.currentTimeMillis() - start} ms"
        if (DebugLogSwitch.isLoggable.invoke()!!) {
            Log.d("PaintingTaskResource", message)
        }
        // Emits success when the update result is non-negative, e.g. 0 emits true and -1 emits
        // false.
        wp.emit(data >= 0L)
    }

    fun onInterruptedByNewAnim() {
        if (DebugLogSwitch.isLoggable.invoke()!!) {
            Log.d("PaintingTaskView", "onInterruptedByNewAnim")
        }
        // A null target only logs; a non-null target of another type throws ClassCastException.
        val ku = target as TaskDispatcher2?
        ku?.onInterruptedByNewAnim()
    }

    fun onInterruptedByUser() {
        if (DebugLogSwitch.isLoggable.invoke()!!) {
            Log.d("PaintingTaskView", "onInterruptedByUser")
        }
        val ku = target as TaskDispatcher2?
        ku?.onInterruptedByUser()
    }

    @Throws(IOException::class)
    fun takeFromCache(): CaseResult? {
        val target = target as CacheRequest
        val cache = target.store as CacheStore
        // Marking the request complete and reading the entry happen under one lock on the cache,
        // so no other code synchronized on the same cache can run between them.
        val cachedResult: CacheEntry? = synchronized(cache) {
            target.complete(true)
            cache.get((target.entry as CacheKeyHolder).key)
        }
        // Returns null on a cache miss rather than throwing.
        return if (cachedResult != null) CaseResult(cachedResult) else null
    }

    fun readFromMemoryCache(locked: ImageRequest, key: MemoryCache.Key, fc: Size, scale: Scale): MemoryCache.Value? {
        // With memory reads disabled by the request policy, the cache is never consulted.
        if (!locked.memoryCachePolicy.readEnabled) {
            return null
        }
        val memoryCache = (target as ImageComponentsHolder).memoryCacheLazy.value as MemoryCacheImpl?
        val value = if (memoryCache != null) {
            // The strong cache is checked first; the weak cache is only a fallback for entries no
            // longer held strongly.
            memoryCache.strongCache.get(key) ?: memoryCache.weakCache.get(key)
        } else {
            null
        }
        if (value != null) {
            val bitmap = value.bitmap
            val config = bitmap.config
            // Hardware bitmaps exist only from API 26; a null config is treated as ARGB_8888 and
            // so counts as not hardware.
            val isHardware = android.os.Build.VERSION.SDK_INT >= 26 && (config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE
            var valid = true
            if (isHardware && !locked.allowHardware) {
                valid = false
            } else {
                val isSampled = value.extras["coil#is_sampled"] as? Boolean ?: false
                // A request for the original size cannot use a sampled bitmap, since sampling
                // means it was decoded smaller than the source.
                if (fc == Size.ORIGINAL) {
                    if (isSampled) {
                        valid = false
                    }
                } else {
                    // When transformations recorded a size in the key, the hit is valid only if
                    // that string equals the requested size exactly.
                    val transformationSize = key.extras["coil#transformation_size"] as String?
                    if (transformationSize != null) {
                        valid = transformationSize == fc.toString()
                    } else {
                        val width = bitmap.width
                        val height = bitmap.height
                        // Non-pixel dimensions become Int.MAX_VALUE, which the exact check below
                        // treats as unbounded.
                        val requestWidth = (fc.width as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
                        val requestHeight = (fc.height as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
                        val multiplier = DecodeUtils.computeSizeMultiplier(width, height, requestWidth, requestHeight, scale)
                        val inexact = RequestUtils.allowsInexactSize(locked)
                        // Accept the cached bitmap when it already matches the requested size
                        run check@{
                            // Inexact requests never upscale, so the multiplier is capped at 1.0;
                            // e.g. a 200x100 bitmap for a 100x100 FIT request gives 0.5, and 100 -
                            // 200*0.5 = 0 is within 1px, so it is accepted.
                            if (inexact) {
                                val downsample = if (multiplier > 1.0) 1.0 else multiplier
                                if (abs(requestWidth - width * downsample) <= 1.0 ||
                                    abs(requestHeight - downsample * height) <= 1.0
                                ) {
                                    return@check
                                }
                            } else if ((requestWidth == Int.MIN_VALUE || requestWidth == Int.MAX_VALUE ||
                                        abs(requestWidth - width) <= 1) &&
                                (requestHeight == Int.MIN_VALUE || requestHeight == Int.MAX_VALUE ||
                                        abs(requestHeight - height) <= 1)
                            ) {
                                return@check
                            }
                            // Otherwise reject an exact request needing any scaling, e.g. 200x100
                            // for exact 100x100 gives 0.5, or a sampled bitmap that would need
                            // upscaling; an unsampled inexact bitmap needing upscaling stays
                            // valid.
                            if (multiplier != 1.0 && !inexact || multiplier > 1.0 && isSampled) {
                                valid = false
                            }
                        }
                    }
                }
            }
            if (valid) {
                return value
            }
        }
        return null
    }

    /**
     * Keyers are tried in registration order; the first whose registered class accepts the data
     * and which returns a non-null key wins.
     */
    fun resolveCacheKey(
        locked: ImageRequest,
        pendingData: Any,
        options: Options,
        d: EventListener,
    ): MemoryCache.Key? {
        val keyers = (target as ImageComponentsHolder).components.keyers
        var baseKey: String? = null
        for (i in 0 until keyers.size) {
            val entry = keyers[i] as Pair<*, *>
            val keyer = entry.first as Keyer<Any>
            if ((entry.second as Class<*>).isAssignableFrom(pendingData.javaClass)) {
                baseKey = keyer.key(pendingData, options)
                if (baseKey != null) {
                    break
                }
            }
        }
        // With no key, the request has no memory-cache identity and callers skip the memory cache.
        if (baseKey == null) {
            return null
        }
        val parameterEntries = locked.parameters.values()
        val extras: Map<String, String>
        if (parameterEntries.isEmpty()) {
            extras = emptyMap()
        } else {
            val keyed = LinkedHashMap<String, String>()
            // Only parameters with a memoryCacheKey count, kept in the parameters' iteration
            // order.
            for ((name, entry) in locked.parameters) {
                entry.memoryCacheKey?.let { keyed[name] = it }
            }
            extras = keyed
        }
        // When no parameter contributes a key, the result equals the key of a request without
        // parameters, so the two share a cache entry.
        if (extras.isEmpty()) {
            return MemoryCache.Key(baseKey, emptyMap())
        }
        return MemoryCache.Key(
            baseKey,
            extras.toMutableMap()
        )
    }

    /** The target under its getter name, for Java callers (the field itself is public too). */
    fun getTarget(): Any? = target
}
