/*
 * Shows one banner slot that works through an ordered list of ad sources and displays whichever
 * loads, covering AdMob native and banner, Ad Manager, AppLovin MAX, Smaato, InMobi, PubMatic and
 * TopOn. The constructor picks the list, builds a BannerAdLoader through loadAd and gives it a
 * listener: onLoadAd starts the request for one entry, and onAdLoaded turns the result into a view
 * that goes to displayAdView. An optional AdRefreshTimer calls loadAd again, and the lifecycle
 * callbacks start and stop it. currentAd and loadedAdObject carry state between loads, and
 * onDestroy releases the loader, the timer and the ad objects.
 */
package com.norsalix.art.ad

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.anythink.banner.api.ATBannerView
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.bumptech.glide.Glide
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.inmobi.ads.InMobiBanner
import com.ixvonix.lib.AbTestGroups
import com.ixvonix.lib.SmaatoBannerManager
import com.ixvonix.lib.AdImpressionCounter
import com.ixvonix.lib.SmaatoBannerListener
import com.ixvonix.lib.BannerAdStateListener
import com.ixvonix.lib.MathUtils
import com.ixvonix.lib.AdConfig
import com.ixvonix.lib.DebugLog
import com.ixvonix.lib.DisplayUtils
import com.ixvonix.lib.ViewRunnable
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.NativeBannerEffect
import com.ixvonix.lib.TopOnBannerListener
import com.ixvonix.lib.ListUtils
import com.ixvonix.lib.AdTypes
import com.ixvonix.lib.AdStateManager
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.AdMobBannerListener
import com.ixvonix.lib.AdManagerBannerListener
import com.ixvonix.lib.AdMobAdLoader
import com.ixvonix.lib.BundleUtils
import com.ixvonix.lib.AdWrapper
import com.ixvonix.lib.AdUnitIds
import com.ixvonix.lib.AdListProvider
import com.ixvonix.lib.MaxRevenueReporter
import com.ixvonix.lib.DebugSettings
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.CollectionsUtils
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.pubmatic.sdk.common.POBAdSize
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.smaato.sdk.banner.widget.BannerView

import im.amomo.loading.LoadingIndicatorView

import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import org.json.JSONObject

open class BannerAdView : FrameLayout, LifecycleObserver {

    /**
     * The second AdWrapper argument is the ad type that the when branches in the listener switch
     * on (3 is a native ad, 5 is a banner). The order matters because onLoadAd skips any entry
     * listed after the one currently shown.
     */
    @JvmField
    val mixedAdList: List<AdWrapper> = ListUtils.listOf(
        *arrayOf(
            AdWrapper(AdUnitIds.byName("admob_native_ad_detail_banner_1"), 3),
            AdWrapper(AdUnitIds.byName("admob_banner_ad_detail_banner_1"), 5),
            AdWrapper(AdUnitIds.byName("admob_native_ad_detail_banner_2"), 3),
            AdWrapper(AdUnitIds.byName("admob_native_ad_detail_banner_3"), 3)
        )
    )

    /**
     * Native-only list of three AdMob native units, used when remote config does not ask for plain
     * banners.
     */
    @JvmField
    val nativeAdList: List<AdWrapper> = ListUtils.listOf(
        *arrayOf(
            AdWrapper(AdUnitIds.byName("admob_native_ad_detail_banner_1"), 3),
            AdWrapper(AdUnitIds.byName("admob_native_ad_detail_banner_2"), 3),
            AdWrapper(AdUnitIds.byName("admob_native_ad_detail_banner_3"), 3)
        )
    )

    /**
     * Banner-only list, chosen when the remote value of banner_ad_type equals "admob_banner_ad".
     */
    @JvmField
    val bannerAdList: List<AdWrapper> = ListUtils.listOf(
        *arrayOf(
            AdWrapper(AdUnitIds.byName("admob_banner_ad_detail_banner_1"), 5),
            AdWrapper(AdUnitIds.byName("admob_banner_ad_detail_banner_2"), 5),
            AdWrapper(AdUnitIds.byName("admob_banner_ad_detail_banner_3"), 5)
        )
    )

    /**
     * Ad list that AdListProvider supplies for the save-finish location. It is used only for users
     * in the save-finish test group.
     */
    @JvmField
    val saveFinishAdList: List<AdWrapper> = AdListProvider.getAdList("ad_location_save_finish")

    /**
     * Added to AdStateManager's shared listener set in the constructor and removed again in
     * onDestroy.
     */
    @JvmField
    val lifecycleCallback = BannerAdStateListener(this)

    /**
     * The A/B groups are checked in a fixed order: the mixed and mixed-fallback groups win over
     * the save-finish group, and remote config decides only when neither applies. The getter is
     * re-evaluated on every read, but loadAd reads it only once, when it first builds the loader.
     */
    open val adList: List<AdWrapper>
        get() = if (AbTestGroups.inMixedAdGroup() || AbTestGroups.inMixedAdFallbackGroup()) {
            mixedAdList
        } else if (AbTestGroups.inSaveFinishAdGroup()) {
            saveFinishAdList
        } else {
            val manager = FirebaseRemoteConfigManager.getInstance()
            // Casting to String throws if the remote-config defaults hold no String value for this
            // key.
            val defaultType = manager.defaults["banner_ad_type"] as String
            if ("admob_banner_ad" == manager.getString("banner_ad_type", defaultType)) {
                bannerAdList
            } else {
                nativeAdList
            }
        }

    /**
     * The entry whose ad was last handed to onAdLoaded. It is null until the first success and is
     * reset in onDestroy. onLoadAd compares against it to skip cheaper entries, and onFail checks
     * it to decide whether the loading indicator can be hidden.
     */
    @JvmField
    var currentAd: AdWrapper? = null
    /**
     * Holds only the NativeAd taken in the type-3 branch, so that it can be destroyed when it is
     * replaced, hidden or torn down. Banner-type loads leave it unchanged.
     */
    @JvmField
    var loadedAdObject: Any? = null

    /**
     * Read from the view's XML attribute. displayAdView consumes it so that the show events are
     * logged only once per value set.
     */
    @JvmField
    var bannerEventFrom: String? = null
    @JvmField
    var adPlaceholder: FrameLayout? = null
    @JvmField
    var loadingIndicator: LoadingIndicatorView? = null
    /**
     * Created only when ads are enabled and refreshEnable is true. Otherwise it stays null and the
     * lifecycle handlers skip it.
     */
    @JvmField
    var refreshTimer: AdRefreshTimer? = null

    /**
     * Built lazily on the first loadAd and reused by every later refresh, so it keeps the ad list
     * that was captured at creation.
     */
    @JvmField
    var adLoader: BannerAdLoader? = null

    companion object {

        /**
         * Exposes the private adaptive size to the listener code inside loadAd.
         */
        @JvmStatic
        fun resolveBannerAdSize(bannerAdView: BannerAdView): AdSize {
            return bannerAdView.bannerAdSize
        }

        /**
         * Ignores a null view, which happens when the Ad Manager cache had nothing for the unit.
         * It passes height 0, so displayAdView applies no custom native height.
         */
        @JvmStatic
        fun showAdView(bannerAdView: BannerAdView, view: View?, adUnitId: String?, adType: Int) {
            if (view != null) {
                bannerAdView.displayAdView(view, adUnitId, adType, 0)
            }
        }

        /**
         * Color.parseColor throws on any malformed or null string. The exception is caught and
         * printed, and the method returns false, which lets parseEffectConfig drop bad colors
         * instead of failing.
         */
        @JvmStatic
        fun isValidColor(color: String?): Boolean {
            return try {
                Color.parseColor(color)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Throws JSONException if configString is not valid JSON or if a numeric or boolean key
         * has the wrong type. A missing "effect" object returns a NativeBannerEffect with its
         * defaults.
         */
        @JvmStatic
        fun parseEffectConfig(configString: String): NativeBannerEffect {
            val jsonObject = JSONObject(configString)
            val bannerEffect = NativeBannerEffect()
            if (!jsonObject.has("effect")) {
                return bannerEffect
            }
            // Each key is optional, and any key that is absent leaves its default from
            // NativeBannerEffect in place.
            val jsonObject2 = jsonObject.getJSONObject("effect")
            if (jsonObject2.has("version")) {
                bannerEffect.version = jsonObject2.getInt("version")
            }
            if (jsonObject2.has("smallSize")) {
                bannerEffect.smallSize = jsonObject2.getBoolean("smallSize")
            }
            if (jsonObject2.has("heartbeat")) {
                bannerEffect.heartbeat = jsonObject2.getInt("heartbeat")
            }
            if (jsonObject2.has("flash")) {
                bannerEffect.flash = jsonObject2.getBoolean("flash")
            }
            if (jsonObject2.has("btn_color")) {
                val colorString = jsonObject2.getString("btn_color")
                if (isValidColor(colorString)) {
                    bannerEffect.btnColor = colorString
                }
            }
            if (jsonObject2.has("btn_shape")) {
                // The shape is lowercased with the default locale, so "Circle" is accepted as
                // "circle". Any value other than rect or circle is ignored.
                val lowerCase = jsonObject2.getString("btn_shape").lowercase(Locale.getDefault())
                if ("rect" == lowerCase || "circle" == lowerCase) {
                    bannerEffect.btnShape = lowerCase
                }
            }
            if (jsonObject2.has("btn_radius")) {
                bannerEffect.btnRadius = jsonObject2.getInt("btn_radius")
            }
            if (jsonObject2.has("bg_color")) {
                val colorString = jsonObject2.getString("bg_color")
                if (isValidColor(colorString)) {
                    bannerEffect.bgColor = colorString
                }
            }
            if (jsonObject2.has("title_color")) {
                val colorString = jsonObject2.getString("title_color")
                if (isValidColor(colorString)) {
                    bannerEffect.titleColor = colorString
                }
            }
            if (jsonObject2.has("desc_color")) {
                val colorString = jsonObject2.getString("desc_color")
                if (isValidColor(colorString)) {
                    bannerEffect.descColor = colorString
                }
            }
            if (jsonObject2.has("border_color")) {
                val colorString = jsonObject2.getString("border_color")
                if (isValidColor(colorString)) {
                    bannerEffect.borderColor = colorString
                }
            }
            return bannerEffect
        }
    }

    /**
     * Delegates with defStyle 0 so that inflation from XML goes through the single setup path.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(attrs, com.norsalix.art.R.styleable.BannerAdView)
        try {
            // Index 0 is the first attribute of the BannerAdView styleable, and it is null when
            // the layout does not set it. recycle in finally returns the TypedArray even if the
            // read throws.
            bannerEventFrom = typedArray.getString(0)
        } finally {
            typedArray.recycle()
        }
        // The placeholder and loading views looked up below come from this layout. displayAdView
        // relies on them, and on ad_divider.
        View.inflate(context, R.layout.detail_banner_ad, this)
        adPlaceholder = findViewById(R.id.ad_placeholder)
        loadingIndicator = findViewById(R.id.ad_loading)
        val stateManager = AdStateManager.instance
        // With ads disabled the view is hidden and no timer or loader is created, though the state
        // listener is still registered below.
        if (!AdConfig.adEnabled) {
            visibility = View.GONE
        } else {
            // The timer callback only calls loadAd, which reuses the existing loader and calls
            // load on it again.
            if (refreshEnable) {
                refreshTimer = AdRefreshTimer(refreshInterval).apply {
                    callback = object : AdRefreshTimer.Callback {
                        override fun onRefresh() {
                            this@BannerAdView.loadAd(context)
                        }
                    }
                }
            }
            loadAd(context)
        }
        // Software rendering is applied to this whole container after the first load has been
        // started.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Adding to the shared listener set happens under its own lock because AdStateManager is a
        // singleton that other views also register with.
        synchronized(stateManager.listeners) {
            stateManager.listeners.add(lifecycleCallback)
        }
    }

    private val bannerAdSize: AdSize
        get() {
            val displayMetrics = resources.displayMetrics
            val portraitWidthPx = DisplayUtils.dpToPx(320.0f)
            // Orientation 2 is landscape, and both branches convert the same 320 dp. Dividing the
            // pixels by density gives back a dp width, which the anchored adaptive size API
            // expects.
            val adWidth = ((if (resources.configuration.orientation == 2)
                DisplayUtils.dpToPx(320.0f)
            else
                portraitWidthPx) / displayMetrics.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }

    /**
     * With remote ad IDs the timer is wanted only when there is more than one entry. Otherwise it
     * is wanted whenever any entry is not type 11, because MAX banners call startAutoRefresh
     * themselves in onLoadAd.
     */
    val refreshEnable: Boolean
        get() = if (AppConfig.enableAdIdFromRemote) adList.size > 1 else adList.any { it.adType != 11 }

    private val refreshInterval: Long
        get() {
            val manager = FirebaseRemoteConfigManager.getInstance()
            // The refresh interval is in seconds. The cast to Long requires a Long default in the
            // remote-config defaults.
            val defaultInterval = manager.defaults["banner_ad_refresh_interval_sec"] as Long
            return manager.getLong("banner_ad_refresh_interval_sec", defaultInterval)
        }

    /**
     * Inspects only the first child of the placeholder and calls the destroy method of whichever
     * ad SDK view it is. Children of any other type are left for removeAllViews to detach.
     */
    fun destroyAdView() {
        when (val child = adPlaceholder?.getChildAt(0)) {
            is NativeAdView -> {
                child.destroy()
            }
            is MaxAdView -> {
                child.destroy()
            }
            is AdView -> {
                child.destroy()
            }
            is InMobiBanner -> {
                child.destroy()
            }
            is POBBannerView -> {
                child.destroy()
            }
            is BannerView -> {
                child.destroy()
            }
            is AdManagerAdView -> {
                child.destroy()
            }
        }
    }

    /**
     * The listener is attached only on the first call. Every call, including the timer's and
     * setAdShown's, ends with adLoader.load().
     */
    fun loadAd(context: Context) {
        // The local adList snapshot taken below is what the listener's index comparisons in
        // onLoadAd use.
        if (adLoader == null) {
            val adList = adList
            adLoader = BannerAdLoader(adList).apply {
                listener = object : BannerAdLoader.Listener {
                    override fun onAdLoaded(ad: Any?, adWrapper: AdWrapper?) {
                        // A null wrapper or an empty unit ID returns before currentAd is updated,
                        // so such a result does not count as shown.
                        if (adWrapper == null) {
                            return
                        }
                        val adUnitId = adWrapper.adUnitId
                        val adType = adWrapper.adType
                        if (TextUtils.isEmpty(adUnitId)) {
                            return
                        }
                        // The ad types here match those used in onLoadAd. A type with no branch
                        // shows nothing, yet it still sets currentAd below.
                        when (adType) {
                            // AdMob banner
                            5 -> {
                                if (ad is View) {
                                    showAdView(this@BannerAdView, ad, adUnitId, adType)
                                }
                            }
                            // AdMob native ad, taken from the loader's cache
                            3 -> {
                                var adObject: Any? = null
                                // The ad argument is not used here. The NativeAd is taken from the
                                // loader's shared cache, and removing it means no other caller can
                                // show the same object.
                                val loader = AdMobAdLoader.Holder.instance
                                if (AdConfig.adEnabled && !TextUtils.isEmpty(adUnitId)) {
                                    val nativeAds = loader.nativeAds
                                    // The load state is cleared under LOCK so that a later
                                    // loadNativeAd for this unit starts a fresh request rather
                                    // than seeing a stale state.
                                    if (nativeAds != null && nativeAds.containsKey(adUnitId) && loader.nativeAds[adUnitId] != null) {
                                        synchronized(AdMobAdLoader.LOCK) {
                                            loader.loadStates.remove(adUnitId)
                                        }
                                        adObject = loader.nativeAds.remove(adUnitId)
                                    }
                                }
                                // If the cache had nothing, adObject stays null, nothing is shown,
                                // and loadedAdObject is left unchanged.
                                if (adObject is NativeAd) {
                                    val nativeAd = adObject
                                    // An ad with an empty headline is not displayed. The indicator
                                    // is hidden, but the ad is still kept in loadedAdObject below.
                                    if (TextUtils.isEmpty(nativeAd.headline)) {
                                        loadingIndicator?.visibility = View.GONE
                                    } else {
                                        val effectConfig = adWrapper.effect
                                        val adView = LayoutInflater.from(this@BannerAdView.context.applicationContext)
                                            .inflate(R.layout.detail_ad_admob_unified_native_ad_view, this@BannerAdView, false) as NativeAdView
                                        val adEffectView: NativeBannerAdEffectView? =
                                            adView.findViewById(R.id.native_banner_ad_effect)
                                        // The default layout is v1. Versions 2, 3 and 4 and v1
                                        // with smallSize pick other layouts, and any other version
                                        // keeps v1.
                                        var layoutId = R.layout.detail_ad_view_ad_admob_v1
                                        if (effectConfig != null) {
                                            // Version 3 keeps a 320dp wide ad centered in portrait
                                            if (effectConfig.version == 3 && this@BannerAdView.resources.configuration.orientation != 2) {
                                                val metrics = this@BannerAdView.resources.displayMetrics
                                                val sidePadding = ((metrics.widthPixels - DisplayUtils.dpToPx(320.0f)) / 2).toInt()
                                                adView.setPaddingRelative(sidePadding, 0, sidePadding, DisplayUtils.dpToPx(5.0f).toInt())
                                                val divider = this@BannerAdView.findViewById<View>(R.id.ad_divider)
                                                divider?.setBackgroundColor(Color.parseColor(effectConfig.borderColor))
                                            }
                                            if (adEffectView != null) {
                                                when (effectConfig.version) {
                                                    1 -> {
                                                        if (effectConfig.smallSize) {
                                                            layoutId = R.layout.detail_ad_view_ad_admob_v1_small
                                                        }
                                                    }
                                                    2 -> layoutId = R.layout.detail_ad_view_ad_admob_v2
                                                    3 -> layoutId = R.layout.detail_ad_view_ad_admob
                                                    4 -> layoutId = R.layout.detail_ad_view_ad_admob_v4
                                                }
                                                View.inflate(adEffectView.context, layoutId, adEffectView)
                                            }
                                            // The inner layout is inflated into the effect
                                            // container first, so setEffect can style the views it
                                            // contains.
                                            adEffectView?.setEffect(effectConfig)
                                        } else if (adEffectView != null) {
                                            View.inflate(adEffectView.context, R.layout.detail_ad_view_ad_admob_v1, adEffectView)
                                        }

                                        // These views come from the layout inflated into the
                                        // effect container, so any of them may be missing, which
                                        // is why each one is nullable.
                                        val titleView: TextView? =
                                            adView.findViewById<AppCompatTextView>(R.id.ad_title)
                                        val descView: TextView? =
                                            adView.findViewById<AppCompatTextView>(R.id.ad_desc)
                                        val buttonView: TextView? =
                                            adView.findViewById<AppCompatButton>(R.id.ad_button)
                                        val adIconView: AppCompatImageView? =
                                            adView.findViewById(R.id.ad_icon)
                                        val mediaView: MediaView? = adView.findViewById(R.id.ad_media)
                                        if (mediaView != null) {
                                            adView.mediaView = mediaView
                                        }
                                        // NativeAdView uses these registrations to attribute
                                        // clicks and impressions to the right asset views.
                                        adView.callToActionView = buttonView
                                        adView.headlineView = titleView
                                        adView.bodyView = descView
                                        adView.iconView = adIconView
                                        val buttonIconView: AppCompatImageView? =
                                            adView.findViewById(R.id.ad_button_icon)
                                        // A circular button uses its icon as the call to action
                                        if (effectConfig != null && buttonIconView != null && effectConfig.btnShape == "circle") {
                                            adView.callToActionView = buttonIconView
                                        }
                                        // The icon is loaded only while the context is valid,
                                        // which keeps Glide from being started on an unusable
                                        // context.
                                        val nativeAdImage = nativeAd.icon
                                        if (nativeAdImage != null && adIconView != null && ContextUtils.isValidContext(this@BannerAdView.context)) {
                                            Glide.with(this@BannerAdView.context)
                                                .load(nativeAdImage.uri)
                                                .into(adIconView)
                                        }
                                        titleView?.text = nativeAd.headline
                                        buttonView?.text = nativeAd.callToAction
                                        descView?.text = nativeAd.body
                                        // This is called after the asset views are filled and
                                        // registered, so the SDK binds the ad to views that are
                                        // already complete.
                                        adView.setNativeAd(nativeAd)
                                        // Versions 2 and 3 are shown at a fixed height of 60 dp
                                        // through displayAdView. Every other version goes through
                                        // showAdView with height 0, which keeps the layout's own
                                        // height.
                                        if (effectConfig != null && (effectConfig.version == 2 || effectConfig.version == 3)) {
                                            displayAdView(adView, adUnitId, adType, 60)
                                        } else {
                                            showAdView(this@BannerAdView, adView, adUnitId, adType)
                                        }
                                    }
                                    (loadedAdObject as? NativeAd)?.takeIf { it !== adObject }?.destroy()
                                    // The previous NativeAd was destroyed just above unless it is
                                    // this same object, so at most one native ad is held at a
                                    // time.
                                    loadedAdObject = adObject
                                }
                            }
                            // Ad Manager banner, taken from the loader's cache
                            8 -> {
                                // As with native ads, the view comes from the loader's cache and
                                // not from the ad argument. Removing it hands ownership to this
                                // banner.
                                var adManagerView: AdManagerAdView? = null
                                val loader = AdMobAdLoader.Holder.instance
                                if (AdConfig.adEnabled && !TextUtils.isEmpty(adUnitId)) {
                                    val adManagerViews = loader.adManagerViews
                                    if (adManagerViews != null && adManagerViews.containsKey(adUnitId) && loader.adManagerViews[adUnitId] != null) {
                                        synchronized(AdMobAdLoader.LOCK) {
                                            loader.loadStates.remove(adUnitId)
                                        }
                                        adManagerView = loader.adManagerViews.remove(adUnitId) as AdManagerAdView?
                                    }
                                }
                                // A null view here results in nothing being shown, because
                                // showAdView skips null.
                                showAdView(this@BannerAdView, adManagerView, adUnitId, adType)
                            }
                            // Types 10 through 14 all receive a ready SDK view from their
                            // listeners and display it as is.
                            11 -> {
                                if (ad is View) {
                                    showAdView(this@BannerAdView, ad, adUnitId, adType)
                                }
                            }
                            10 -> {
                                if (ad is View) {
                                    showAdView(this@BannerAdView, ad, adUnitId, adType)
                                }
                            }
                            12 -> {
                                if (ad is View) {
                                    showAdView(this@BannerAdView, ad, adUnitId, adType)
                                }
                            }
                            13 -> {
                                if (ad is View) {
                                    showAdView(this@BannerAdView, ad, adUnitId, adType)
                                }
                            }
                            14 -> {
                                if (ad is View) {
                                    showAdView(this@BannerAdView, ad, adUnitId, adType)
                                }
                            }
                        }
                        // The wrapper is recorded even if its branch displayed nothing, which then
                        // limits which entries onLoadAd will try next.
                        currentAd = adWrapper
                    }

                    // Starts one SDK request per call. Each path reports back through callback,
                    // which the loader turns into onAdLoaded or onFail.
                    override fun onLoadAd(adWrapper: AdWrapper?, callback: AdLoadCallback) {
                        if (adWrapper == null) {
                            callback.onFailed("No ad wrapper")
                            return
                        }
                        // Entries earlier in the list pay more
                        if (currentAd != null && adList.indexOf(adWrapper) > adList.indexOf(currentAd)) {
                            // adList here is the local snapshot from loadAd. For example, with
                            // currentAd at index 1, an entry at index 2 fails at once, while one
                            // at index 0 still loads. An entry not found in the list gets index -1
                            // and is never skipped.
                            callback.onFailed("Skip load ad due to higher price ad had been loaded.")
                            return
                        }
                        val adUnitId = adWrapper.adUnitId
                        val adType = adWrapper.adType
                        if (adType == 3) {
                            // AdMob native ad
                            val config = adWrapper.effect
                            // Effect versions map to a loader style: 2 or 3 becomes 3, 4 becomes
                            // 1, and anything else, or no effect, becomes 0.
                            var nativeAdStyle = 0
                            if (config != null) {
                                when (config.version) {
                                    2, 3 -> nativeAdStyle = 3
                                    4 -> nativeAdStyle = 1
                                }
                            }
                            // The loaded ad ends up in AdMobAdLoader's nativeAds map, which the
                            // type-3 branch of onAdLoaded reads from.
                            AdMobAdLoader.Holder.instance.loadNativeAd(context, adUnitId, callback, false, nativeAdStyle, true)
                        } else if (adType == 11) {
                            // AppLovin MAX banner, optionally bidding through Amazon first
                            val activity = context as Activity
                            // The Activity cast before this line throws ClassCastException if
                            // context is not an Activity.
                            val adView = MaxAdView(adUnitId, activity)
                            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                            val adHeight = this@BannerAdView.resources.getDimension(R.dimen.banner_height).toInt()
                            adView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, adHeight)
                            adView.setBackgroundColor(Color.TRANSPARENT)
                            // Auto-refresh makes the SDK reload this banner itself, which is why
                            // refreshEnable does not count type-11 entries.
                            adView.startAutoRefresh()
                            adView.setListener(MaxBannerListener(context, callback, adView))
                            adView.setRevenueListener(MaxRevenueReporter.listener())
                            val slotId = "AMAZON_APS_SLOT_UUID"
                            // An empty slot ID loads the banner directly. Otherwise an Amazon bid
                            // request sized to the MAX format runs first, and AmazonBidCallback is
                            // given the adView to continue with.
                            if (slotId.isEmpty()) {
                                adView.loadAd()
                            } else {
                                // Tablets use the leaderboard format, so the bid request's width
                                // and height match the size MAX will render.
                                val format = if (AppLovinSdkUtils.isTablet(context)) MaxAdFormat.LEADER else MaxAdFormat.BANNER
                                val adSize = format.size
                                val width = adSize.width
                                val height = adSize.height
                                val dtbAdSize = DTBAdSize(width, height, slotId)
                                val adRequest = DTBAdRequest()
                                adRequest.setSizes(dtbAdSize)
                                adRequest.loadAd(AmazonBidCallback(adView))
                            }
                            if (DebugSettings.showAdDebugInfo) {
                                DebugLog.logLoad("max ba $adUnitId")
                            }
                        } else if (adType == 12) {
                            // InMobi banner
                            if (context is Activity) {
                                // The unit ID must be numeric, since toLong throws on anything
                                // else. When context is not an Activity, this branch starts no
                                // request.
                                val inMobiBanner = InMobiBanner(context, adUnitId.toLong())
                                inMobiBanner.setListener(InMobiBannerListener(callback))
                                // The container is set to a fixed 320x50 dp, converted to whole
                                // pixels.
                                val width = MathUtils.roundToInt(DisplayUtils.dpToPx(320.0f))
                                val height = MathUtils.roundToInt(DisplayUtils.dpToPx(50.0f))
                                inMobiBanner.layoutParams = RelativeLayout.LayoutParams(width, height)
                                inMobiBanner.load(context)
                            }
                        } else if (adType == 5) {
                            // AdMob banner
                            val bundle = Bundle()
                            val manager = FirebaseRemoteConfigManager.getInstance(context)
                            val defaultCollapsible = manager.defaults["paintingtask_collapsible_banner_enable"] as Boolean
                            // When the remote flag is on, the request is marked as a bottom
                            // collapsible banner, and each request gets a fresh random ID.
                            if (manager.getBoolean("paintingtask_collapsible_banner_enable", defaultCollapsible)) {
                                bundle.putString("collapsible", "bottom")
                                bundle.putString("collapsible_request_id", UUID.randomUUID().toString())
                            }
                            val adRequest = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle).build()
                            val loader = AdMobAdLoader.Holder.instance
                            // Uses the anchored adaptive size computed from a 320 dp width.
                            val adSize = resolveBannerAdSize(this@BannerAdView)
                            // The disabled and empty-ID checks come after the request is built but
                            // before any view is created. Both report failure through the
                            // callback.
                            if (!AdConfig.adEnabled) {
                                loader.onAdDisabled()
                                callback.onFailed("Ad Not Enabled")
                            } else if (TextUtils.isEmpty(adUnitId)) {
                                callback.onFailed("AdUnitId is null, adUnitId: $adUnitId")
                            } else {
                                val adView = AdView(context)
                                adView.setAdSize(adSize)
                                adView.setAdUnitId(adUnitId)
                                adView.adListener = AdMobBannerListener(callback, adView)
                                adView.loadAd(adRequest)
                                // The paid-event listener is set after loadAd has been issued.
                                adView.setOnPaidEventListener(AdConfig.paidEventListener)
                            }
                            if (DebugSettings.showAdDebugInfo) {
                                DebugLog.logLoad("ba $adUnitId")
                            }
                        } else if (adType == 8) {
                            // Ad Manager banner
                            val loader = AdMobAdLoader.Holder.instance
                            // Ad Manager requests always ask for the single smart-banner size.
                            val sizes = arrayOf(AdSize.SMART_BANNER)
                            if (!AdConfig.adEnabled) {
                                loader.onAdDisabled()
                                callback.onFailed("Ad Not Enabled")
                            } else if (TextUtils.isEmpty(adUnitId)) {
                                callback.onFailed("AdUnitId is null, adUnitId: $adUnitId")
                            } else {
                                // Checking and setting the state happen together under LOCK, so
                                // concurrent callers for one unit start at most one request. The
                                // value returned is the state from before this call, or null.
                                val loadState = synchronized(AdMobAdLoader.LOCK) {
                                    val state = loader.loadStates[adUnitId]
                                    if (state == null) {
                                        loader.loadStates[adUnitId] = AdMobAdLoader.LoadState.LOADING
                                    }
                                    state
                                }
                                if (loadState != null) {
                                    // A recorded state with ordinal 1 passes the cached view
                                    // straight to the callback. Any other recorded state returns
                                    // without calling the callback.
                                    if (loadState.ordinal == 1) {
                                        callback.onLoaded(loader.adManagerViews[adUnitId])
                                    }
                                } else {
                                    // The application context is used so the cached view can
                                    // outlive this screen. The view is parked in
                                    // loadingAdManagerViews until its listener reports the
                                    // outcome.
                                    val adView = AdManagerAdView(context.applicationContext)
                                    loader.loadingAdManagerViews[adUnitId] = adView
                                    adView.setAdSizes(*sizes)
                                    adView.setAdUnitId(adUnitId)
                                    adView.adListener = AdManagerBannerListener(loader, callback, adUnitId, adView)
                                    adView.loadAd(AdManagerAdRequest.Builder().build())
                                    adView.setOnPaidEventListener(AdConfig.paidEventListener)
                                }
                            }
                        } else if (adType == 10) {
                            // Smaato banner
                            val xxLarge320x50 = SmaatoBannerManager.SmaatoBannerSize.XX_LARGE_320x50
                            val bannerView = BannerView(context)
                            bannerView.setEventListener(SmaatoBannerListener(callback, adUnitId))
                            // The map is shared across instances. An older view for the same unit
                            // is destroyed before it is replaced, so each unit keeps at most one
                            // Smaato view.
                            val bannerViews = SmaatoBannerManager.bannerViews
                            bannerViews[adUnitId]?.destroy()
                            bannerViews[adUnitId] = bannerView
                            bannerView.loadAd(adUnitId, xxLarge320x50.adSize)
                            if (DebugSettings.showAdDebugInfo) {
                                DebugLog.logLoad("sm ba $adUnitId")
                            }
                        } else if (adType == 13) {
                            // PubMatic banner
                            val bannerView = POBBannerView(
                                context,
                                "PUBMATIC_PUBLISHER_ID",
                                -1,
                                adUnitId,
                                POBAdSize.BANNER_SIZE_320x50
                            )
                            // The banner is MATCH_PARENT wide and WRAP_CONTENT tall, centered in
                            // its parent.
                            val params = FrameLayout.LayoutParams(-1, -2)
                            params.gravity = Gravity.CENTER
                            bannerView.layoutParams = params
                            bannerView.setBackgroundColor(Color.TRANSPARENT)
                            bannerView.setListener(PubmaticBannerListener(callback, adUnitId))
                            bannerView.loadAd()
                            if (DebugSettings.showAdDebugInfo) {
                                DebugLog.logLoad("pub ba $adUnitId")
                            }
                        } else if (adType == 14) {
                            // TopOn banner
                            val adView = ATBannerView(context)
                            val placementID = adWrapper.adUnitId
                            adView.setPlacementId(placementID)
                            // The width is the full screen width in pixels. The next line divides
                            // it by 320/50 = 6.4, so 1080 px gives a height of 168 px.
                            val screenWidth = context.resources.displayMetrics.widthPixels
                            // Keeps the 320x50 aspect ratio
                            val bannerHeight = (screenWidth / 6.4f).toInt()
                            val params = FrameLayout.LayoutParams(screenWidth, bannerHeight)
                            adView.layoutParams = params

                            adView.setBannerAdListener(TopOnBannerListener(callback, adView))

                            // The same pixel size is passed to the SDK as local extras so it
                            // renders at the size the layout params reserve.
                            val localMap: MutableMap<String, Any> = LinkedHashMap()
                            localMap["key_width"] = screenWidth
                            localMap["key_height"] = bannerHeight

                            adView.setLocalExtra(localMap)
                            adView.loadAd()
                        }
                    }

                    // The indicator is hidden only when nothing has been shown yet. After a failed
                    // refresh, the ad already shown stays visible.
                    override fun onFail() {
                        if (currentAd == null) {
                            loadingIndicator?.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // This runs on every call. The null check above only decides whether a new loader has to
        // be built.
        adLoader?.load()
    }

    /**
     * Showing reloads only if no native ad is held, and loadedAdObject is null after any
     * non-native load, so showing triggers a new load in that case. Hiding destroys the held
     * native ad.
     */
    fun setAdShown(show: Boolean) {
        if (show) {
            visibility = View.VISIBLE
            if (loadedAdObject == null) {
                loadAd(context)
            }
        } else {
            visibility = View.GONE
            if (loadedAdObject is NativeAd) {
                (loadedAdObject as NativeAd).destroy()
            }
            loadedAdObject = null
        }
    }

    /**
     * Replaces whatever the placeholder holds with adView, adjusts its size for orientation and
     * type, then records the impression. A height above 0 applies only to type 3 in portrait.
     */
    fun displayAdView(adView: View, adUnitId: String?, adType: Int, height: Int) {
        loadingIndicator?.visibility = View.GONE
        val layoutParams = adPlaceholder?.layoutParams as ViewGroup.LayoutParams
        val adPlaceholder = adPlaceholder ?: return
        // The old SDK view is destroyed before removeAllViews detaches it, so its resources are
        // released.
        destroyAdView()
        adPlaceholder.removeAllViews()
        // InMobi banners are added inside a container below
        if (adType != 12) {
            // Index 0 puts the ad under any other children of the placeholder. The InMobi
            // container is added later at the same index.
            adPlaceholder.addView(adView, 0)
        }
        // The divider is visible only for native ads and hidden for every banner type.
        val adDivider = findViewById<View>(R.id.ad_divider)
        adDivider?.visibility =
            if (adType == 3) View.VISIBLE else View.GONE

        // Orientation 2 is landscape, where the slot is a 50 dp wide strip.
        if (context.resources.configuration.orientation == 2) {
            val params = adView.layoutParams as ViewGroup.LayoutParams
            if (3 != adType) {
                // In landscape the banner is shown rotated along the side
                layoutParams.width = MathUtils.roundToInt(DisplayUtils.dpToPx(50.0f))
                // The placeholder narrows to 50 dp. The banner is then laid out as 50 dp tall and
                // as long as the placeholder's current height, which is 0 before the first layout
                // pass.
                this.adPlaceholder?.layoutParams = layoutParams
                params.height = MathUtils.roundToInt(DisplayUtils.dpToPx(50.0f))
                params.width = adPlaceholder.height
                adView.layoutParams = params
                // Rotation happens about the view's center, so the shift below moves it back into
                // the strip. For example, with a 600 px length and a 150 px height, dis = 225,
                // which moves the view 225 px left and 225 px down so that it spans 0..150 by
                // 0..600.
                adView.rotation = 270f
                val dis = ((params.width - params.height) / 2).toFloat()
                adView.translationX = -dis
                adView.translationY = dis
            } else {
                // Native ads are not rotated. They are narrowed to 50 dp, and the text layout is
                // adjusted in a post after the new layout has been requested.
                params.width = MathUtils.roundToInt(DisplayUtils.dpToPx(50.0f))
                adView.layoutParams = params
                adView.requestLayout()
                val adTextLayout = adView.findViewById<LinearLayout>(R.id.nb_ad_text)
                adTextLayout.post(ViewRunnable(adTextLayout, 19))
            }
        } else if (adType == 12) {
            // The InMobi view sits in a 50 dp tall, full-width white column that centers it, and
            // that column becomes the placeholder's child.
            val adContainer = LinearLayout(context).apply {
                this.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    MathUtils.roundToInt(DisplayUtils.dpToPx(50.0f))
                )
                setBackgroundColor(ContextCompat.getColor(context, sg.bigo.ads.R.color.white))
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(adView)
            }
            this.adPlaceholder?.addView(adContainer, 0)
        } else if (3 == adType && height > 0) {
            val params = adView.layoutParams as ViewGroup.LayoutParams
            // The height is given in dp, so the 60 that onAdLoaded passes for effect versions 2
            // and 3 becomes 60 dp in pixels.
            params.height = MathUtils.roundToInt(DisplayUtils.dpToPx(height.toFloat()))
            adView.layoutParams = params
        }
        if (DebugSettings.showAdDebugInfo) {
            DebugLog.logShow(AdTypes.getName(adType) + " " + adUnitId)
        }

        // The counter increments on every display, including refreshes.
        AdImpressionCounter.increment()
        // The show events are sent only while bannerEventFrom is set, and it is cleared below.
        // Later refreshes log nothing until setBannerEventFrom supplies a new value.
        val eventFrom = bannerEventFrom
        if (eventFrom != null) {
            Analytics.logEvent(BundleUtils.bundleOf("type", eventFrom), "BannerAd_show")
            if (adType == 3) {
                val nativeBundle = Bundle()
                nativeBundle.putString("type", eventFrom)
                Analytics.logEvent(nativeBundle, "NativeAd_show")
            }
        }
        // Clearing here means one configured source produces exactly one BannerAd_show event, plus
        // one NativeAd_show event if that display was native.
        bannerEventFrom = null
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    /**
     * ON_START schedules the next refresh one interval ahead, and ON_STOP cancels it, so refreshes
     * stop while the owner is stopped.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_ANY)
    fun onAny(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                val timer = refreshTimer
                if (timer != null) {
                    // TimeUnit converts the interval in seconds to the milliseconds that
                    // postDelayed needs.
                    timer.handler.postDelayed(timer.refreshRunnable, TimeUnit.SECONDS.toMillis(timer.intervalSec))
                }
            }
            Lifecycle.Event.ON_STOP -> {
                val timer = refreshTimer
                if (timer != null) {
                    timer.handler.removeCallbacks(timer.refreshRunnable)
                }
            }
            else -> {}
        }
    }

    /**
     * The timer is cancelled before it is dropped, so a pending runnable cannot call loadAd after
     * teardown.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val timer = refreshTimer
        if (timer != null) {
            timer.handler.removeCallbacks(timer.refreshRunnable)
        }
        refreshTimer = null
        currentAd = null
        adLoader?.destroy()
        // Every entry in the shared Smaato map is destroyed and the map is cleared, not only the
        // entries this view created.
        val bannerViews = SmaatoBannerManager.bannerViews
        if (!bannerViews.isEmpty()) {
            for ((_, bannerView) in bannerViews) {
                bannerView?.destroy()
            }
            SmaatoBannerManager.bannerViews.clear()
        }
        // Nulling the loader means a later loadAd would build a new one with a fresh ad list.
        adLoader = null
        destroyAdView()
        (loadedAdObject as? NativeAd)?.destroy()
        loadedAdObject = null
        // Unregistering from the shared state manager is the last step, after the ad objects are
        // released.
        AdStateManager.instance.listeners.remove(lifecycleCallback)
    }

    /**
     * Sets the source tag for the next displayAdView, which logs the show events for it once and
     * then clears it.
     */
    fun setBannerEventFrom(bannerEventFrom: String) {
        this.bannerEventFrom = bannerEventFrom
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    /**
     * Every touch is reported to DetectTouchUtils before normal dispatch. The return value is
     * whatever the superclass dispatch returns.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        DetectTouchUtils.viewOnTouch("bolts", this, event)
        return super.dispatchTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun getOnVisibilityChangeListener(): VisibilityChangeListener? {
        return null
    }

    fun setOnVisibilityChangeListener(l: VisibilityChangeListener?) {
    }

    interface VisibilityChangeListener {
        fun onVisibilityChanged()
    }

}
