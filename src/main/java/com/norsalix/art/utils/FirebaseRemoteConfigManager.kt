package com.norsalix.art.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.ixvonix.lib.AdBannerConfig
import com.ixvonix.lib.AdFrequencyDefaults
import com.ixvonix.lib.AdLoaders
import com.ixvonix.lib.AdmobInterstitialAd as AdmobInterAd
import com.ixvonix.lib.AdmobRewardAd
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.AppFlavor
import com.ixvonix.lib.ContextCache
import com.ixvonix.lib.AppContextHelper
import com.ixvonix.lib.FetchCompleteListener
import com.ixvonix.lib.InstallSource
import com.ixvonix.lib.AdUnit as InterAdSource
import com.google.gson.JsonArray as JsonArrayNode
import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.JsonParser as JsonTreeParser
import com.ixvonix.lib.MaxInterAd
import com.ixvonix.lib.MaxRewardAd
import com.ixvonix.lib.PrefsUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfigClient
import com.ixvonix.lib.RemoteConfigInitHook
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as RemoteConfigSettings
import com.ixvonix.lib.AdUnit as RewardAdSource
import com.google.firebase.FirebaseApp as ServiceApp
import com.ixvonix.lib.TopOnInterAd
import com.ixvonix.lib.TopOnRewardAd
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.HalloweenActivityInterval
import com.norsalix.art.model.TaskListConfigInfo
import java.lang.ref.WeakReference
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FirebaseRemoteConfigManager {
    /**
     * Assigned in the instance init block. The getters treat null as "no remote value" and return
     * their fallback, and fetchAndActivate does nothing while it is null.
     */
    var remoteConfig: RemoteConfigClient? = null

    /**
     * In-app value for every key this class reads, keyed by remote parameter name and holding
     * String, Boolean or Long values. The same map is handed to setDefaultsAsync and is also read
     * directly with casts such as defaults[key] as Long. A key that is missing here, or stored
     * with another type, makes those casts throw.
     */
    val defaults = HashMap<String, Any>()
    /**
     * Last value returned per key during this process, used only to detect a change in a frequency
     * key. The map starts empty, so the first read of any key after process start never resets
     * counters. getLong stores Long values and getAdController stores the String form.
     */
    val lastReadValues = HashMap<String, Any?>()

    companion object {
        // Single shared instance, created lazily by getInstance and exposed to Java as a static
        // field.
        @JvmField
        var instance: FirebaseRemoteConfigManager? = null

        // Application context set by getInstanceWithContext. It is held weakly, so once it is
        // cleared getContext falls through to the other context sources.
        @JvmField
        var appContext: WeakReference<Context>? = null

        @JvmField
        var initialized = false

        // Tries the weak reference, then ContextCache, then AppContextHelper, and finally
        // PaintingApplication.appContext. The last step uses !!, so it throws when every source is
        // null.
        fun getContext(): Context {
            return appContext?.get() ?: ContextCache.reference?.get() ?: AppContextHelper.getContext()
            ?: PaintingApplication.appContext!!
        }

        // Creates the manager on the first call. The constructor already registers defaults and
        // starts a fetch. RemoteConfigInitHook.run follows only after the constructor has returned
        // and the instance field is set. Later calls return the stored instance and do not run the
        // hook again.
        fun getInstance(): FirebaseRemoteConfigManager {
            if (instance == null) {
                instance = FirebaseRemoteConfigManager()
                RemoteConfigInitHook.run()
            }
            return instance!!
        }

        // Stores the application context rather than the context passed in. It is set before
        // getInstance runs, so a first construction can reach it through getContext. A null
        // context leaves any earlier reference in place.
        fun getInstanceWithContext(context: Context?): FirebaseRemoteConfigManager {
            if (context != null) {
                appContext = WeakReference(context.applicationContext)
            }
            return getInstance()
        }

        // Overload that only forwards to getInstanceWithContext.
        fun getInstance(context: Context?): FirebaseRemoteConfigManager = getInstanceWithContext(context)

        // These defaults are computed once, in the companion init block below, from the build
        // flavor. The instance init block copies them into the defaults map.
        @JvmField
        val defaultCategoryListBannerJson: String
        @JvmField
        val defaultRecommendListBannerJson: String
        @JvmField
        val defaultDownloadInterJson: String
        @JvmField
        val defaultDiscoverUnlockRewardJson: String
        @JvmField
        val localPushInProgress: String
        @JvmField
        val enableRateUsDialog: Boolean
        @JvmField
        val newEventUiEnable: Boolean
        @JvmField
        val showOpenappSubscriptionPage: String
        @JvmField
        var finishInterJson: String
        @JvmField
        val myWorkContinueInterJson: String
        @JvmField
        var finishPartInterJson: String
        @JvmField
        var gamePreviewInterJson: String
        @JvmField
        val splashInterJson: String
        @JvmField
        val mediationBannerOrderAndType: String
        @JvmField
        val mediationFinishBannerOrderAndType: String
        @JvmField
        val appluckAdsDetail: String
        @JvmField
        val mediationRewardOrderAndType: String
        @JvmField
        val mediationInterstitialOrderAndType: String
        @JvmField
        val mediationGalleryBannerOrderAndType: String
        @JvmField
        val halloweenActivitiesJson: String
        @JvmField
        val eventTabOrder: Long
        @JvmField
        val iapUiTestEnableLazy: Lazy<Boolean>
        @JvmField
        val categoryCollectionOrderAndKey: String

        // Runs once, when the class is initialized and before any instance exists, so each
        // AppFlavor check must already give its final answer at that point. The val fields keep
        // these values for the rest of the process. finishInterJson, finishPartInterJson and
        // gamePreviewInterJson are var, and the defaults map copies whatever they hold when an
        // instance is constructed.
        init {
            // Category and recommend lists use the same shape: new_user and old_user objects with
            // first_interval and others_interval, plus an ads list of three admob_native_ad
            // entries.
            val defaultCategoryListBannerJsonIfOpen =
                "{" +
                        "\"new_user\":{\"first_interval\":0,\"others_interval\":0}," +
                        "\"old_user\":{\"first_interval\":0,\"others_interval\":0}," +
                        "\"ads\":[" +
                        "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                        "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                        "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                        "]" +
                        "}"

            val defaultRecommendListBannerJsonIfOpen =
                "{" + "\"new_user\":{\"first_interval\":0,\"others_interval\":0}," +
                        "\"old_user\":{\"first_interval\":0,\"others_interval\":0}," +
                        "\"ads\":[" +
                        "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                        "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                        "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                        "]" +
                        "}"

            // Only the Violet flavor registers the populated list JSON. Every other flavor
            // registers an empty object.
            defaultCategoryListBannerJson =
                if (AppFlavor.isVioletFlavor()) defaultCategoryListBannerJsonIfOpen else "{}"
            defaultRecommendListBannerJson =
                if (AppFlavor.isVioletFlavor()) defaultRecommendListBannerJsonIfOpen else "{}"
            // Frequency JSON read by getAdController. Each user group has freq, show_at_first_time
            // and repeat. Both groups use freq 0 here, and the code that consumes AdController
            // decides what that count means.
            defaultDownloadInterJson = "{" +
                    "  \"new_user\": {" +
                    "    \"freq\": 0," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }," +
                    "  \"old_user\": {" +
                    "    \"freq\": 0," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }" +
                    "}"
            // Same shape and values as the download default, registered for the discover unlock
            // reward key.
            defaultDiscoverUnlockRewardJson = "{" +
                    "  \"new_user\": {" +
                    "    \"freq\": 0," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }," +
                    "  \"old_user\": {" +
                    "    \"freq\": 0," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }" +
                    "}"
            // on only for the Rose, Violet and Coral flavors, off for every other flavor.
            localPushInProgress =
                if (AppFlavor.isRoseFlavor() || AppFlavor.isVioletFlavor() || AppFlavor.isCoralFlavor()) "on" else "off"
            // Only the Charcoal flavor enables the rate-us dialog by default.
            enableRateUsDialog = AppFlavor.isCharcoalFlavor()
            newEventUiEnable = AppFlavor.newEventUiEnabled
            // Subscription-free flavors default to off. isShowOpenappSubscriptionPage compares the
            // stored value with on.
            showOpenappSubscriptionPage =
                if (AppFlavor.isSubscriptionFreeFlavor()) "off" else "on"
            // Frequencies come from AdFrequencyDefaults: first goes to new_user and second to
            // old_user. Example: if finishInterFrequency holds 2 and 1, new users get freq 2 and
            // old users get freq 1.
            finishInterJson = "{" +
                    "  \"new_user\": {" +
                    "    \"freq\": ${AdFrequencyDefaults.finishInterFrequency.first}," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }," +
                    "  \"old_user\": {" +
                    "    \"freq\": ${AdFrequencyDefaults.finishInterFrequency.second}," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }" +
                    "}"

            // Built the same way, from myWorkContinueInterFrequency.
            myWorkContinueInterJson = "{" +
                    "  \"new_user\": {" +
                    "    \"freq\": ${AdFrequencyDefaults.myWorkContinueInterFrequency.first}," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }," +
                    "  \"old_user\": {" +
                    "    \"freq\": ${AdFrequencyDefaults.myWorkContinueInterFrequency.second}," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }" +
                    "}"

            // Built the same way, from finishPartInterFrequency.
            finishPartInterJson = "{" +
                    "  \"new_user\": {" +
                    "    \"freq\": ${AdFrequencyDefaults.finishPartInterFrequency.first}," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }," +
                    "  \"old_user\": {" +
                    "    \"freq\": ${AdFrequencyDefaults.finishPartInterFrequency.second}," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }" +
                    "}"
            // Fixed numbers instead of AdFrequencyDefaults: 2 for new users and 1 for old users.
            gamePreviewInterJson = "{" +
                    "  \"new_user\": {" +
                    "    \"freq\": 2," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }," +
                    "  \"old_user\": {" +
                    "    \"freq\": 1," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }" +
                    "}"
            // Built the same way, from splashInterFrequency.
            splashInterJson = "{" +
                    "  \"new_user\": {" +
                    "    \"freq\": ${AdFrequencyDefaults.splashInterFrequency.first}," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }," +
                    "  \"old_user\": {" +
                    "    \"freq\": ${AdFrequencyDefaults.splashInterFrequency.second}," +
                    "    \"show_at_first_time\": false," +
                    "    \"repeat\": true" +
                    "  }" +
                    "}"

            // Per-flavor banner default. The effect block holds styling fields for the ad view,
            // and the ads list holds type/id entries in array order. The when expressions below
            // select among these by flavor.
            val bannerJsonIfRose =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFE55491\",\"btn_radius\":18,\"bg_color\":\"#FFFFF9FC\",\"title_color\":\"#FFE55491\",\"desc_color\":\"#FFE55491\",\"border_color\":\"#FFD9D9D9\",\"version\":3}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"
            val bannerJsonIfViolet =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFAB5AC6\",\"btn_radius\":18,\"bg_color\":\"#FFF6F7FF\",\"title_color\":\"#FFAB5AC6\",\"desc_color\":\"#FFAB5AC6\",\"border_color\":\"#FFD9D9D9\",\"version\":3}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"
            val bannerJsonIfCoral =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFF6F5\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfGraphite =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfBrick =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFF6F5\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfRust =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFF6F5\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfScarlet =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfCrimson =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfCharcoal =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfRuby =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfOnyx =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfBlush =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFE55491\",\"btn_radius\":18,\"bg_color\":\"#FFFFF9FC\",\"title_color\":\"#FFE55491\",\"desc_color\":\"#FFE55491\",\"border_color\":\"#FFD9D9D9\",\"version\":3}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfInk =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfJet =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfSlate =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfEbony =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfCoal =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfPeony =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFE55491\",\"btn_radius\":18,\"bg_color\":\"#FFFFF9FC\",\"title_color\":\"#FFE55491\",\"desc_color\":\"#FFE55491\",\"border_color\":\"#FFD9D9D9\",\"version\":3}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfLilac =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFAB5AC6\",\"btn_radius\":18,\"bg_color\":\"#FFF6F7FF\",\"title_color\":\"#FFAB5AC6\",\"desc_color\":\"#FFAB5AC6\",\"border_color\":\"#FFD9D9D9\",\"version\":3}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfSable =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfMagenta =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFE55491\",\"btn_radius\":18,\"bg_color\":\"#FFFFF9FC\",\"title_color\":\"#FFE55491\",\"desc_color\":\"#FFE55491\",\"border_color\":\"#FFD9D9D9\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfAmber =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFF4BC06\",\"btn_radius\":18,\"bg_color\":\"#FFFFFCF4\",\"title_color\":\"#FFF4BC06\",\"desc_color\":\"#FFF4BC06\",\"border_color\":\"#FFD9D9D9\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfCherry =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFFD3737\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFFD3737\",\"desc_color\":\"#FFFD3737\",\"border_color\":\"#FFFEC2A3\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"

            val bannerJsonIfHoney =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFF4BC06\",\"btn_radius\":18,\"bg_color\":\"#FFFFFCF4\",\"title_color\":\"#FFF4BC06\",\"desc_color\":\"#FFF4BC06\",\"border_color\":\"#FFD9D9D9\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"
            // The lists from here on are shorter. Garnet, Cardinal and Maroon each list a single
            // max_banner_ad entry instead of the four native and banner entries above.
            val bannerJsonIfGarnet =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"max_banner_ad\",\"id\":\"MAX_AD_UNIT_ID\"}" +
                    "]" + "}"
            // Only an ads list, with no effect block. The finish banner for the same flavor uses
            // finishBannerJsonIfMaxMediation instead, which does have one.
            val bannerJsonIfMaxMediation =
                    "{" + "\"ads\":[" +
                    "{\"type\":\"max_banner_ad\",\"id\":\"MAX_AD_UNIT_ID\"}" +
                    "]" + "}"
            val finishBannerJsonIfMaxMediation =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"max_banner_ad\",\"id\":\"MAX_AD_UNIT_ID\"}" +
                    "]" + "}"
            val bannerJsonIfCardinal =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"max_banner_ad\",\"id\":\"MAX_AD_UNIT_ID\"}" +
                    "]" + "}"
            val bannerJsonIfMaroon =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"max_banner_ad\",\"id\":\"MAX_AD_UNIT_ID\"}" +
                    "]" + "}"
            // Two native entries and no banner entry.
            val bannerJsonIfSky =
                    "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF3DA8FF\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FF3DA8FF\",\"desc_color\":\"#FF3DA8FF\",\"border_color\":\"#FFD9D9D9\",\"version\":2}," +
                    "\"ads\":[" +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}," +
                    "{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"}" +
                    "]" + "}"
            // Written as multi-line JSON. The whitespace and newlines do not change what a JSON
            // parser reads. Forest and Fuchsia each list one native entry, while Azure, Cobalt,
            // Cerulean and Sapphire below each list one max_banner_ad entry.
            val bannerJsonIfForest =
                    "{\n \"effect\": {\n \"heartbeat\": 0,\n \"flash\": false,\n \"btn_shape\": \"rect\",\n \"btn_color\": \"#FF046021\",\n \"btn_radius\": 18,\n \"bg_color\": \"#FFFFFFFF\",\n \"title_color\": \"#FF046021\",\n \"desc_color\": \"#FF046021\",\n \"border_color\": \"#FFED948\",\n \"version\": 2\n },\n \"ads\": [\n {\n \"type\": \"admob_native_ad\",\n \"id\": \"ADMOB_AD_UNIT_ID\"\n }\n ]\n}"
            val bannerJsonIfFuchsia =
                    "{\n \"effect\": {\n \"heartbeat\": 0,\n \"flash\": false,\n \"btn_shape\": \"rect\",\n \"btn_color\": \"#FFF64AB4\",\n \"btn_radius\": 18,\n \"bg_color\": \"#FFFFFFFF\",\n \"title_color\": \"#FFF64AB4\",\n \"desc_color\": \"#FFF64AB4\",\n \"border_color\": \"#FFFFFFFF\",\n \"version\": 2\n },\n \"ads\": [\n {\n \"type\": \"admob_native_ad\",\n \"id\": \"ADMOB_AD_UNIT_ID\"\n }\n ]\n}"
            val bannerJsonIfAzure =
                    "{\n \"effect\": {\n \"heartbeat\": 0,\n \"flash\": false,\n \"btn_shape\": \"rect\",\n \"btn_color\": \"#FF3DA8FF\",\n \"btn_radius\": 18,\n \"bg_color\": \"#FFFFFFFF\",\n \"title_color\": \"#FF3DA8FF\",\n \"desc_color\": \"#FF3DA8FF\",\n \"border_color\": \"#FFD9D9D9\",\n \"version\": 2\n },\n \"ads\": [\n {\n \"type\": \"max_banner_ad\",\n \"id\": \"MAX_AD_UNIT_ID\"\n }\n ]\n}"
            val bannerJsonIfCobalt =
                    "{\n \"effect\": {\n \"heartbeat\": 0,\n \"flash\": false,\n \"btn_shape\": \"rect\",\n \"btn_color\": \"#FF3DA8FF\",\n \"btn_radius\": 18,\n \"bg_color\": \"#FFFFFFFF\",\n \"title_color\": \"#FF3DA8FF\",\n \"desc_color\": \"#FF3DA8FF\",\n \"border_color\": \"#FFD9D9D9\",\n \"version\": 2\n },\n \"ads\": [\n {\n \"type\": \"max_banner_ad\",\n \"id\": \"MAX_AD_UNIT_ID\"\n }\n ]\n}"
            val bannerJsonIfCerulean =
                    "{\n \"effect\": {\n \"heartbeat\": 0,\n \"flash\": false,\n \"btn_shape\": \"rect\",\n \"btn_color\": \"#FF3DA8FF\",\n \"btn_radius\": 18,\n \"bg_color\": \"#FFFFFFFF\",\n \"title_color\": \"#FF3DA8FF\",\n \"desc_color\": \"#FF3DA8FF\",\n \"border_color\": \"#FFD9D9D9\",\n \"version\": 2\n },\n \"ads\": [\n {\n \"type\": \"max_banner_ad\",\n \"id\": \"MAX_AD_UNIT_ID\"\n }\n ]\n}"
            val bannerJsonIfSapphire =
                    "{\n \"effect\": {\n \"heartbeat\": 0,\n \"flash\": false,\n \"btn_shape\": \"rect\",\n \"btn_color\": \"#FF3DA8FF\",\n \"btn_radius\": 18,\n \"bg_color\": \"#FFFFFFFF\",\n \"title_color\": \"#FF3DA8FF\",\n \"desc_color\": \"#FF3DA8FF\",\n \"border_color\": \"#FFD9D9D9\",\n \"version\": 2\n },\n \"ads\": [\n {\n \"type\": \"max_banner_ad\",\n \"id\": \"MAX_AD_UNIT_ID\"\n }\n ]\n}"

            // The first flavor test that returns true decides the value, so the order of the
            // branches matters if more than one test could match. A flavor without a branch
            // registers an empty object.
            mediationBannerOrderAndType = when {
                AppFlavor.isRoseFlavor() -> {
                    bannerJsonIfRose
                }
                AppFlavor.isVioletFlavor() -> {
                    bannerJsonIfViolet
                }
                AppFlavor.isCoralFlavor() -> {
                    bannerJsonIfCoral
                }
                AppFlavor.isGraphiteFlavor() -> {
                    bannerJsonIfGraphite
                }
                AppFlavor.isBrickFlavor() -> {
                    bannerJsonIfBrick
                }
                AppFlavor.isRustFlavor() -> {
                    bannerJsonIfRust
                }
                AppFlavor.isScarletFlavor() -> {
                    bannerJsonIfScarlet
                }
                AppFlavor.isCrimsonFlavor() -> {
                    bannerJsonIfCrimson
                }
                AppFlavor.isCharcoalFlavor() -> {
                    bannerJsonIfCharcoal
                }
                AppFlavor.isRubyFlavor() -> {
                    bannerJsonIfRuby
                }
                AppFlavor.isOnyxFlavor() -> {
                    bannerJsonIfOnyx
                }
                AppFlavor.isBlushFlavor() -> {
                    bannerJsonIfBlush
                }
                AppFlavor.isInkFlavor() -> {
                    bannerJsonIfInk
                }
                AppFlavor.isJetFlavor() -> {
                    bannerJsonIfJet
                }
                AppFlavor.isSlateFlavor() -> {
                    bannerJsonIfSlate
                }
                AppFlavor.isEbonyFlavor() -> {
                    bannerJsonIfEbony
                }
                AppFlavor.isCoalFlavor() -> {
                    bannerJsonIfCoal
                }
                AppFlavor.isPeonyFlavor() -> {
                    bannerJsonIfPeony
                }
                AppFlavor.isLilacFlavor() -> {
                    bannerJsonIfLilac
                }
                AppFlavor.isSableFlavor() -> {
                    bannerJsonIfSable
                }
                AppFlavor.isMagentaFlavor() -> {
                    bannerJsonIfMagenta
                }
                AppFlavor.isAmberFlavor() -> {
                    bannerJsonIfAmber
                }
                AppFlavor.isCherryFlavor() -> {
                    bannerJsonIfCherry
                }
                AppFlavor.isHoneyFlavor() -> {
                    bannerJsonIfHoney
                }
                AppFlavor.isGarnetFlavor() -> {
                    bannerJsonIfGarnet
                }
                AppFlavor.isMaxMediationFlavor() -> {
                    bannerJsonIfMaxMediation
                }
                AppFlavor.isCardinalFlavor() -> {
                    bannerJsonIfCardinal
                }
                AppFlavor.isMaroonFlavor() -> {
                    bannerJsonIfMaroon
                }
                AppFlavor.isSkyFlavor() -> {
                    bannerJsonIfSky
                }
                AppFlavor.isForestFlavor() -> {
                    bannerJsonIfForest
                }
                AppFlavor.isFuchsiaFlavor() -> {
                    bannerJsonIfFuchsia
                }
                AppFlavor.isAzureFlavor() -> {
                    bannerJsonIfAzure
                }
                AppFlavor.isCobaltFlavor() -> {
                    bannerJsonIfCobalt
                }
                AppFlavor.isCeruleanFlavor() -> {
                    bannerJsonIfCerulean
                }
                AppFlavor.isSapphireFlavor() -> {
                    bannerJsonIfSapphire
                }
                else -> {
                    "{}"
                }
            }

            // Mirrors the list above with two differences. The MaxMediation flavor gets
            // finishBannerJsonIfMaxMediation, which has an effect block. Forest, Fuchsia, Azure,
            // Cobalt, Cerulean and Sapphire have no branch here, so they register "{}" for the
            // finish banner.
            mediationFinishBannerOrderAndType = when {
                AppFlavor.isRoseFlavor() -> {
                    bannerJsonIfRose
                }
                AppFlavor.isVioletFlavor() -> {
                    bannerJsonIfViolet
                }
                AppFlavor.isCoralFlavor() -> {
                    bannerJsonIfCoral
                }
                AppFlavor.isGraphiteFlavor() -> {
                    bannerJsonIfGraphite
                }
                AppFlavor.isBrickFlavor() -> {
                    bannerJsonIfBrick
                }
                AppFlavor.isRustFlavor() -> {
                    bannerJsonIfRust
                }
                AppFlavor.isScarletFlavor() -> {
                    bannerJsonIfScarlet
                }
                AppFlavor.isCrimsonFlavor() -> {
                    bannerJsonIfCrimson
                }
                AppFlavor.isCharcoalFlavor() -> {
                    bannerJsonIfCharcoal
                }
                AppFlavor.isRubyFlavor() -> {
                    bannerJsonIfRuby
                }
                AppFlavor.isOnyxFlavor() -> {
                    bannerJsonIfOnyx
                }
                AppFlavor.isBlushFlavor() -> {
                    bannerJsonIfBlush
                }
                AppFlavor.isInkFlavor() -> {
                    bannerJsonIfInk
                }
                AppFlavor.isJetFlavor() -> {
                    bannerJsonIfJet
                }
                AppFlavor.isSlateFlavor() -> {
                    bannerJsonIfSlate
                }
                AppFlavor.isEbonyFlavor() -> {
                    bannerJsonIfEbony
                }
                AppFlavor.isCoalFlavor() -> {
                    bannerJsonIfCoal
                }
                AppFlavor.isPeonyFlavor() -> {
                    bannerJsonIfPeony
                }
                AppFlavor.isLilacFlavor() -> {
                    bannerJsonIfLilac
                }
                AppFlavor.isSableFlavor() -> {
                    bannerJsonIfSable
                }
                AppFlavor.isMagentaFlavor() -> {
                    bannerJsonIfMagenta
                }
                AppFlavor.isAmberFlavor() -> {
                    bannerJsonIfAmber
                }
                AppFlavor.isCherryFlavor() -> {
                    bannerJsonIfCherry
                }
                AppFlavor.isHoneyFlavor() -> {
                    bannerJsonIfHoney
                }
                AppFlavor.isGarnetFlavor() -> {
                    bannerJsonIfGarnet
                }
                AppFlavor.isMaxMediationFlavor() -> {
                    finishBannerJsonIfMaxMediation
                }
                AppFlavor.isCardinalFlavor() -> {
                    bannerJsonIfCardinal
                }
                AppFlavor.isMaroonFlavor() -> {
                    bannerJsonIfMaroon
                }
                AppFlavor.isSkyFlavor() -> {
                    bannerJsonIfSky
                }
                else -> {
                    "{}"
                }
            }

            // Every flavor registers an empty object for this key.
            appluckAdsDetail = "{}"

            // Only the MaxMediation flavor registers a reward list, holding a single max_reward_ad
            // entry. All other flavors register an empty object, which applyMediationAdOrders
            // cannot turn into sources.
            mediationRewardOrderAndType =
                if (AppFlavor.isMaxMediationFlavor()) "{\"ads\":[{\"type\":\"max_reward_ad\",\"id\":\"MAX_AD_UNIT_ID\"}]}" else "{}"

            // Same rule for interstitials: a single max_inter_ad entry for MaxMediation and an
            // empty object elsewhere.
            mediationInterstitialOrderAndType =
                if (AppFlavor.isMaxMediationFlavor()) "{\"ads\":[{\"type\":\"max_inter_ad\",\"id\":\"MAX_AD_UNIT_ID\"}]}" else "{}"

            // The gallery list uses a concurrent array, whose native entries carry their own style
            // fields instead of a shared effect block. Only Rose, Violet and Coral have one. Any
            // other flavor registers an empty string rather than an empty object.
            mediationGalleryBannerOrderAndType = when {
                AppFlavor.isRoseFlavor() -> {
                    "{\"concurrent\":[{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFFBE8FD\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2},{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"},{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFFBE8FD\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2},{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFFBE8FD\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2}]}"
                }
                AppFlavor.isVioletFlavor() -> {
                    "{\"concurrent\":[{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFE0E9FE\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2},{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"},{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFE0E9FE\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2},{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFE0E9FE\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2}]}"
                }
                AppFlavor.isCoralFlavor() -> {
                    "{\"concurrent\":[{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFDFECFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2},{\"type\":\"admob_banner_ad\",\"id\":\"ADMOB_AD_UNIT_ID\"},{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFDFECFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2},{\"type\":\"admob_native_ad\",\"id\":\"ADMOB_AD_UNIT_ID\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFDFECFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2}]}"
                }
                else -> {
                    ""
                }
            }

            // The default comes from HalloweenActivityInterval and is registered under
            // halloween_2022activities_enable.
            halloweenActivitiesJson = HalloweenActivityInterval.getDefaultHalloweenActivityIntervalJsonString()

            // Magenta registers 3 for event_tab_order and every other flavor registers 2.
            eventTabOrder = if (AppFlavor.isMagentaFlavor()) 3L else 2L

            // Always false. The lazy is read when the instance init block copies its value into
            // defaults.
            iapUiTestEnableLazy = lazy { false }

            // Four branches produce only two distinct values. Ruby, Sable, Maroon, Ebony and Azure
            // share one key, while MaxMediation and every remaining flavor share the other. The
            // second one is also the fixed fallback in getCategoryCollectionOrderAndKey. order is
            // 5 in every case.
            categoryCollectionOrderAndKey =
                if (AppFlavor.isRubyFlavor() || AppFlavor.isSableFlavor() || AppFlavor.isMaroonFlavor() || AppFlavor.isEbonyFlavor()) {
                    "{\"order\": 5, \"key\": \"W4zrAsG4L6\"}"
                } else if (AppFlavor.isMaxMediationFlavor()) {
                    "{\"order\": 5, \"key\": \"1R-RU1WroW\"}"
                } else if (AppFlavor.isAzureFlavor()) {
                    "{\"order\": 5, \"key\": \"W4zrAsG4L6\"}"
                } else {
                    "{\"order\":5,\"key\":\"1R-RU1WroW\"}"
                }
        }
    }

    // Keys whose change resets the stored ad frequency counters
    val showAdEveryNTimesKeys = arrayOf(
        "show_ad_every_n_times_ugc_reward",
        "show_ad_every_n_times_splash_inter",
        "show_ad_every_n_times_theme_inter",
        "show_ad_every_n_times_event_inter",
        "show_ad_every_n_times_gamepreview_inter",
        "show_ad_every_n_times_finishpart_inter",
        "show_ad_every_n_times_mywork_continue_inter",
        "show_ad_every_n_times_finish_inter",
        "show_ad_every_n_times_halfprogress_exit_inter",
        "show_ad_every_n_times_exit_inter",
        "show_ad_every_n_times_continue_inter",
        "show_ad_every_n_times_unlock_reward",
        "show_ad_every_n_times_download_inter",
        "show_lock_color_inter",
        "show_ad_every_n_times_discover_unlock_reward"
    )

    var lastUpdateTime: Long = 0

    /**
     * Runs only when getInstance() returned a client. Otherwise remoteConfig stays null and
     * defaults stays empty. Getters then return their def argument, but any call that first casts
     * defaults[key] throws.
     */
    init {
        // True on every construction, because the field is initialized to null just above this
        // block.
        if (remoteConfig == null) {
            // Initializes the default Firebase app with whatever context getContext finds, before
            // the Remote Config client that depends on it is requested. getContext throws if no
            // context source is available, which aborts construction.
            ServiceApp.initializeApp(getContext())
            remoteConfig = RemoteConfigClient.getInstance()
            val settingsBuilder = RemoteConfigSettings.Builder()
            // A fetch made within 3600 seconds of the last successful one is answered from the
            // client's cache instead of the backend.
            settingsBuilder.minimumFetchIntervalInSeconds = 3600L
            val configSettings = settingsBuilder.build()
            remoteConfig?.let {
                // The keys registered here are the ones the getters later pass as their fallback
                // through defaults[key]. A getter added for a new key needs a matching entry here
                // with the right value type, or its cast throws.
                defaults["splash_ad_enable"] = "on"
                defaults["splash_ad_type"] = "admob_ins_ad"
                defaults["show_splash_ad_when_need_to_show_promotion"] = "off"
                defaults["pp_guidedialog_show"] = true
                // Unlike the other frequency defaults, new users start with freq 3 and
                // show_at_first_time true.
                defaults["show_ad_every_n_times_ugc_reward"] =
                    "{" +
                            "  \"new_user\": {" +
                            "    \"freq\": 3," +
                            "    \"show_at_first_time\": true," +
                            "    \"repeat\": true" +
                            "  }," +
                            "  \"old_user\": {" +
                            "    \"freq\": 1," +
                            "    \"show_at_first_time\": false," +
                            "    \"repeat\": true" +
                            "  }" +
                            "}"
                // These copy the companion's values, so a flavor without a populated list
                // registers "{}".
                defaults["categorylist_nativebanner"] = defaultCategoryListBannerJson
                defaults["recommendlist_nativebanner"] = defaultRecommendListBannerJson
                // Seven check-in entries keyed by checkin_days, each carrying reward_hint,
                // reward_adcard or both.
                defaults["checkin_reward"] =
                    "{\n" +
                            "  \"checkin_rewards\": [\n" +
                            "    {\n" +
                            "      \"checkin_days\": 1,\n" +
                            "      \"reward_hint\": 1\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"checkin_days\": 2,\n" +
                            "      \"reward_adcard\": 1\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"checkin_days\": 3,\n" +
                            "      \"reward_hint\": 2\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"checkin_days\": 4,\n" +
                            "      \"reward_adcard\": 2\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"checkin_days\": 5,\n" +
                            "      \"reward_hint\": 2\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"checkin_days\": 6,\n" +
                            "      \"reward_hint\": 3\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"checkin_days\": 7,\n" +
                            "      \"reward_hint\": 2,\n" +
                            "      \"reward_adcard\": 2\n" +
                            "    }\n" +
                            "  ]\n" +
                            "}"
                // Parsed by getTaskListConfig into TaskListConfigInfo with Gson. targetKey is null
                // for page-wide tasks and holds a category key for the category task.
                defaults["tasksystem_settings"] =
                    "{\n" +
                            "  \"taskSystemEnabled\": true,\n" +
                            "  \"tasks\": [\n" +
                            "    {\n" +
                            "      \"taskId\": 1,\n" +
                            "      \"description\": \"Finished 30 Pictures\",\n" +
                            "      \"targetPage\": \"all\",\n" +
                            "      \"targetKey\": null,\n" +
                            "      \"finishCount\": 30,\n" +
                            "      \"rewards\": {\n" +
                            "        \"hint\": 2,\n" +
                            "        \"adcard\": 1\n" +
                            "      }\n" +
                            "    },\n" +
                            "        {\n" +
                            "      \"taskId\": 2,\n" +
                            "      \"description\": \"Finished 7 Classic Category Pics\",\n" +
                            "      \"targetPage\": \"category\",\n" +
                            "      \"targetKey\": \"EJNOmJbb6o\",\n" +
                            "      \"finishCount\": 7,\n" +
                            "      \"rewards\": {\n" +
                            "        \"hint\": 2,\n" +
                            "        \"adcard\": 0\n" +
                            "      }\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"taskId\": 3,\n" +
                            "      \"description\": \"Finished 5 Daily Pictures\",\n" +
                            "      \"targetPage\": \"daily\",\n" +
                            "      \"targetKey\": null,\n" +
                            "      \"finishCount\": 5,\n" +
                            "      \"rewards\": {\n" +
                            "        \"hint\": 1,\n" +
                            "        \"adcard\": 0\n" +
                            "      }\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"taskId\": 4,\n" +
                            "      \"description\": \"Finished 5 Guess you like Pics\",\n" +
                            "      \"targetPage\": \"recommend\",\n" +
                            "      \"targetKey\": null,\n" +
                            "      \"finishCount\": 5,\n" +
                            "      \"rewards\": {\n" +
                            "        \"hint\": 1,\n" +
                            "        \"adcard\": 0\n" +
                            "      }\n" +
                            "    }\n" +
                            "  ]\n" +
                            "}"
                defaults["show_ad_every_n_times_download_inter"] = defaultDownloadInterJson
                defaults["show_ad_every_n_times_discover_unlock_reward"] = defaultDiscoverUnlockRewardJson
                defaults["continue_reward_test_enable"] = false
                defaults["fb_group_link"] = "https://group.example/main"
                defaults["gift_fb_group_link"] = if (AppFlavor.isJigsawFlavor()) {
                    "https://group.example/gift"
                } else "https://group.example/main"
                // Number of hours since install during which isNewUser reports a new user: 24 by
                // default.
                defaults["new_user_duration"] = 24L
                defaults["banner_ad_refresh_interval_sec"] = 25L
                defaults["banner_ad_type"] = "admob_native_ad"
                defaults["paintingtask_collapsible_banner_enable"] = false
                defaults["show_exit_detail_ad"] = "on"
                defaults["show_finish_detail_ad"] = "on"
                defaults["unlock_reward_video_multilayer"] = "off"
                defaults["yearly_subscription_freetrial_enable"] = true
                defaults["unlock_additional_admob_reward_video"] = "off"
                defaults["default_task_list_key_priority_json"] = "{}"
                defaults["active_user_default_task_list_key"] = ""
                defaults["local_push_data_list"] = "{}"
                defaults["local_push_all_user"] = "on"
                defaults["local_push_inactive_3_days"] = "on"
                defaults["local_push_inactive_5_days"] = "on"
                defaults["local_push_in_progress"] = localPushInProgress
                defaults["enable_rate_us_dialog"] = enableRateUsDialog
                defaults["rate_us_finish_count"] = 1L
                // These two numbers are only fallbacks. getDoubleHintsShowProcess and
                // getCardAwardShowProcess read the live values from
                // paintingtaskreward_show_process, and use these entries only when that JSON lacks
                // the field or fails to parse.
                defaults["double_hints_show_process"] = 40L
                defaults["card_award_show_process"] = 80L
                defaults["event_tab_show_enable"] = false
                defaults["new_event_ui_enable"] = newEventUiEnable
                defaults["halloween_activity_end_time"] = "2020-11-02"
                defaults["vote_activity_duration"] = "{" +
                        "\"activity_time\":{\"start_time\":\"2023-02-25\",\"end_time\":\"2023-03-23\"}," +
                        "\"vote_time\":{\"start_time\":\"2023-02-25\",\"end_time\":\"2023-03-01\"}," +
                        "\"theme_time\":{\"start_time\":\"2023-03-08\",\"end_time\":\"2023-03-23\"}" +
                        "}"
                defaults["push_not_cover_test"] = false
                defaults["mediation_source_banner"] = "ads"
                defaults["mediation_source_rv"] = "ads"
                defaults["mediation_source_inter"] = "ads"
                defaults["mediation_source_banner"] = "ads"
                defaults["enable_privacy_policy_dialog"] = false
                defaults["category_order_in_library"] = ""
                defaults["show_openapp_subscription_page"] = showOpenappSubscriptionPage
                defaults["block_canary_config"] = ""
                defaults["reduce_ad_comp"] = ""
                defaults["jigsaw_game_hint"] = "on"
                defaults["admin_version_code"] = Long.MAX_VALUE
                defaults["admin_password"] = ""
                defaults["size_dialog_default_choose"] = 36L
                defaults["show_install_jigsaw_dialog"] = "off"
                // The four mediation lists come from the companion's flavor selection.
                // applyMediationAdOrders reads the reward and interstitial ones.
                defaults["mediation_banner_order_and_type"] = mediationBannerOrderAndType
                defaults["mediation_finish_banner_order_and_type"] = mediationFinishBannerOrderAndType
                defaults["appluck_ads_detail"] = appluckAdsDetail
                defaults["mediation_reward_order_and_type"] = mediationRewardOrderAndType
                defaults["mediation_interstitial_order_and_type"] = mediationInterstitialOrderAndType
                defaults["gallery_banner_ad_refresh_interval_sec"] = 25L
                defaults["show_library_banner_ad"] = "off"
                defaults["new_users_show_library_banner_ad"] = "off"
                defaults["mediation_gallery_banner_order_and_type"] = mediationGalleryBannerOrderAndType
                defaults["users_enable_unlock_ad_reward_test"] = false
                defaults["ue_config"] = ""
                defaults["splash_end_time"] = 6L
                defaults["splash_show_time"] = 4L
                defaults["show_unlockimage_dialog"] = "off"
                // Percent of caught parse failures sent to Crashlytics. At 100 every failure is
                // reported, and the sampling code treats 0 or below as 100 as well.
                defaults["non_fatal_report_ratio"] = 100L
                defaults["show_ranking_tab"] = false
                defaults["auto_save"] = false
                defaults["halloween_2022activities_enable"] = halloweenActivitiesJson
                defaults["enable_blend_list"] = false
                defaults["event_tab_order"] = eventTabOrder
                defaults["iap_ui_test_enable"] = iapUiTestEnableLazy.value
                defaults["category_collection_order_and_key"] = categoryCollectionOrderAndKey
                defaults["show_complete_in_library"] = "on"
                defaults["mediation_source_reward_video"] = "ads"
                // reward makes isUnlockAdAbTest return false, so by default the unlock loaders
                // join the reward loaders in applyMediationAdOrders.
                defaults["unlock_ad_abtest"] = "reward"
                // Each show_ad_every_n_times key below is also listed in showAdEveryNTimesKeys.
                // When getAdController sees one of them change, it zeroes every stored counter.
                defaults["show_ad_every_n_times_splash_inter"] = splashInterJson
                // Theme and event interstitials default to freq 0 for both user groups.
                defaults["show_ad_every_n_times_theme_inter"] = "{" +
                        "\"new_user\":{\"freq\":0,\"show_at_first_time\":false,\"repeat\":true}," +
                        "\"old_user\":{\"freq\":0,\"show_at_first_time\":false,\"repeat\":true}" +
                        "}"
                defaults["show_ad_every_n_times_event_inter"] = "{" +
                        "\"new_user\":{\"freq\":0,\"show_at_first_time\":false,\"repeat\":true}," +
                        "\"old_user\":{\"freq\":0,\"show_at_first_time\":false,\"repeat\":true}" +
                        "}"
                defaults["show_ad_every_n_times_gamepreview_inter"] = gamePreviewInterJson
                defaults["show_ad_every_n_times_finishpart_inter"] = finishPartInterJson
                defaults["show_ad_every_n_times_mywork_continue_inter"] = myWorkContinueInterJson
                defaults["show_ad_every_n_times_finish_inter"] = finishInterJson
                // Half-progress exit defaults to freq 1 for new users and 0 for old users.
                defaults["show_ad_every_n_times_halfprogress_exit_inter"] = "{" +
                        "  \"new_user\": {" +
                        "    \"freq\": 1," +
                        "    \"show_at_first_time\": false," +
                        "    \"repeat\": true" +
                        "  }," +
                        "  \"old_user\": {" +
                        "    \"freq\": 0," +
                        "    \"show_at_first_time\": false," +
                        "    \"repeat\": true" +
                        "  }" +
                        "}"
                defaults["show_ad_every_n_times_exit_inter"] = "{" +
                        "  \"new_user\": {" +
                        "    \"freq\": 2," +
                        "    \"show_at_first_time\": false," +
                        "    \"repeat\": true" +
                        "  }," +
                        "  \"old_user\": {" +
                        "    \"freq\": 1," +
                        "    \"show_at_first_time\": false," +
                        "    \"repeat\": true" +
                        "  }" +
                        "}"
                defaults["show_ad_every_n_times_continue_inter"] = "{" +
                        "  \"new_user\": {" +
                        "    \"freq\": 1," +
                        "    \"show_at_first_time\": false," +
                        "    \"repeat\": true" +
                        "  }," +
                        "  \"old_user\": {" +
                        "    \"freq\": 1," +
                        "    \"show_at_first_time\": false," +
                        "    \"repeat\": true" +
                        "  }" +
                        "}"
                // The spacing differs from the other frequency strings, but it parses to the same
                // structure: freq 3 for new users and 1 for old users.
                defaults["show_ad_every_n_times_unlock_reward"] = "{" +
                        "\"new_user\": {" +
                        "\"freq\": 3," +
                        "\"show_at_first_time\": false, " +
                        "\"repeat\": true" +
                        "}, " +
                        "\"old_user\": { " +
                        "\"freq\": 1," +
                        " \"show_at_first_time\": false," +
                        "\"repeat\": true " +
                        "}" +
                        "}"
                // A different shape from the other frequency keys: freq plus show_process.
                // getLockColorInter reads it through getString, which does not record values in
                // lastReadValues.
                defaults["show_lock_color_inter"] =
                    "{\"new_user\":{\"freq\":0,\"show_process\":80},\"old_user\":{\"freq\":0,\"show_process\":80}}"
                defaults["mediation_reward"] = "max"
                defaults["mediation_inter"] = "max"
                defaults["imageunlockdialog_nativebanner"] = false
                defaults["show_category_double_hints_reward"] = false
                // Source for both getDoubleHintsShowProcess and getCardAwardShowProcess. Its
                // default numbers match the standalone 40 and 80 entries above.
                defaults["paintingtaskreward_show_process"] = "{\"double_hints\":40, \"card_props\":80}"
                defaults["iap_features_show_enable"] = true
                // A JSON array of objects, each holding an en entry.
                defaults["Badge_Notifications_text"] =
                    "[\n" +
                            "{\"en\": \"Congratulations! You've achieved a rare badge – only 1% of users have this honor.\"},\n" +
                            "{\"en\": \"Well done! You've earned an exclusive badge, showcasing your unique dedication.\"},\n" +
                            "{\"en\": \"Kudos! You're part of the elite 1% who have unlocked this prestigious badge.\"},\n" +
                            "{\"en\": \"Outstanding! You've collected a rare badge, setting you apart from the crowd.\"},\n" +
                            "{\"en\": \"Bravo! Your commitment stands out – enjoy your accomplishment with this special badge..\"},\n" +
                            "{\"en\": \"Amazing work! This rare badge is a testament to your exceptional achievement.\"},\n" +
                            "{\"en\": \"Fantastic! You've joined an exclusive club by earning this distinctive badge.\"},\n" +
                            "{\"en\": \"Exceptional! This badge is a symbol of your outstanding dedication and skill.\"},\n" +
                            "{\"en\": \"Terrific job! Your commitment shines through with this special and rare badge.\"},\n" +
                            "{\"en\": \"Superb! You've attained a badge that reflects your extraordinary efforts and success.\"} \n" +
                            "]"

                // The two groups differ only in show_page and show_daily_first_enter. The timing
                // and limit fields are the same for both.
                defaults["event_guidedialog_show"] =
                    "{\n" +
                            "  \"new_user\": {\n" +
                            "    \"show_page\": \"event\",\n" +
                            "    \"show_daily_first_enter\": false,\n" +
                            "    \"show_time_delay\": 0,\n" +
                            "    \"show_number_limit\":5,\n" +
                            "    \"show_event_duration\": 30\n" +
                            "  },\n" +
                            "  \"old_user\": {\n" +
                            "    \"show_page\": \"gallery\",\n" +
                            "    \"show_daily_first_enter\": true,\n" +
                            "    \"show_time_delay\": 0,\n" +
                            "    \"show_number_limit\":5,\n" +
                            "    \"show_event_duration\": 30\n" +
                            "  }\n" +
                            "}"

                // The numbers are stored as strings. getEventWidgetReward reads them with optInt,
                // which converts numeric strings, so this default yields (1, 2).
                defaults["event_widget_reward"] = "{\"remove_ads\": \"1\", \"hint\": \"2\"}"
                // Both groups use interval 30. Only show_at_first_pic differs, false for new users
                // and true for old users.
                defaults["paintingtask_inter_ad_interval"] = "{" +
                        "\"new_user\":{\"interval\":30,\"show_at_first_pic\":false}," +
                        "\"old_user\":{\"interval\":30,\"show_at_first_pic\":true}" +
                        "}"
                // Holds the same three keys as the fallback list in getEventRecommendKeys, so a
                // parse failure returns what this default would.
                defaults["Event_recommend_key"] = "{\n" +
                        "  \"event_key\": [\n" +
                        "    \"tNw9z9He_V\",\n" +
                        "    \"9rK0tr9Ekv\",\n" +
                        "    \"mCzddyppvC\"\n" +
                        "  ]\n" +
                        "}"

                defaults["Discover_Flop_Times"] = 3L
                defaults["news_tab_show_enable"] = false
                defaults["silver_IncentivePage_text"] =
                    "[\n" +
                            "{\"en\": \"Your art brings joy to the world!\"},\n" +
                            "{\"en\": \"Every stroke tells a beautiful story\"},\n" +
                            "{\"en\": \"Fantastic work! You're an amazing artist.\"},\n" +
                            "{\"en\": \"You have a wonderful gift for color\"},\n" +
                            "{\"en\": \"Keep shining with your vibrant colors!\"},\n" +
                            "{\"en\": \"Your colors are a feast for the eyes\"},\n" +
                            "{\"en\": \"You're a beacon of creativity and joy\"},\n" +
                            "{\"en\": \"You've created something truly special.\"},\n" +
                            "{\"en\": \"Your work brings happiness to many.\"},\n" +
                            "{\"en\": \"You bring so much beauty to the world.\"},\n" +
                            "{\"en\": \"You paint with the colors of your heart.\"},\n" +
                            "{\"en\": \"Your imagination is a beautiful thing.\"},\n" +
                            "{\"en\": \"Each stroke is a burst of joy.\"},\n" +
                            "{\"en\": \"Your artwork is simply breathtaking.\"},\n" +
                            "{\"en\": \"You've brought this picture to life.\"},\n" +
                            "{\"en\": \"You add beauty to the world with your art.\"},\n" +
                            "{\"en\": \"You make colors dance on the page.\"},\n" +
                            "{\"en\": \"You have a wonderful eye for color.\"},\n" +
                            "{\"en\": \"Your creativity lights up our lives.\"},\n" +
                            "{\"en\": \"Every picture you create is a gem.\"},\n" +
                            "{\"en\": \"You've created something magical.\"},\n" +
                            "{\"en\": \"You have a gift for making beauty.\"},\n" +
                            "{\"en\": \"Your artistry makes the world a better place.\"},\n" +
                            "{\"en\": \"Your work radiates joy and beauty.\"},\n" +
                            "{\"en\": \"You bring dreams to life with color.\"},\n" +
                            "{\"en\": \"Your art is a true inspiration.\"},\n" +
                            "{\"en\": \"Brighten your day with a splash of color.\"},\n" +
                            "{\"en\": \"Painting memories with every stroke.\"},\n" +
                            "{\"en\": \"Rediscover the joy of simple pleasures.\"},\n" +
                            "{\"en\": \"Bright days ahead, one color at a time.\"}\n" +
                            "]"

                defaults["silver_GreetingCards_text"] =
                    "[\n" +
                            "    {\"en\": \"Wishing you a day filled with joy and love!\"},\n" +
                            "    {\"en\": \"Sending sunshine and smiles your way!\"},\n" +
                            "    {\"en\": \"May your day be as bright as this picture!\"},\n" +
                            "    {\"en\": \"Wishing you happiness and beautiful moments!\"},\n" +
                            "    {\"en\": \"May your day be colorful and full of joy!\"},\n" +
                            "    {\"en\": \"May this art bring you as much joy as it brought me!\"},\n" +
                            "    {\"en\": \"Wishing you a world of color and cheer!\"},\n" +
                            "    {\"en\": \"May your day be as wonderful as this painting!\"},\n" +
                            "    {\"en\": \"Sharing this to add a splash of color to your day!\"},\n" +
                            "    {\"en\": \"May your day be filled with beauty and love!\"},\n" +
                            "    {\"en\": \"Wishing you moments as bright as this artwork!\"},\n" +
                            "    {\"en\": \"May your day be painted with happiness!\"},\n" +
                            "    {\"en\": \"May this art bring you peace and happiness!\"},\n" +
                            "    {\"en\": \"Here’s to a day full of joy and laughter!\"},\n" +
                            "    {\"en\": \"Wishing you a canvas of love and light!\"},\n" +
                            "    {\"en\": \"Sharing joy and color with you today!\"},\n" +
                            "    {\"en\": \"May your day be as vibrant as this picture!\"},\n" +
                            "    {\"en\": \"Here’s to a day filled with love and cheer!\"},\n" +
                            "    {\"en\": \"Wishing you a beautiful and joyful day!\"},\n" +
                            "    {\"en\": \"May this art bring you warmth and joy!\"},\n" +
                            "    {\"en\": \"Sharing this to spread some happiness!\"},\n" +
                            "    {\"en\": \"Wishing you a day as lovely as this artwork!\"},\n" +
                            "    {\"en\": \"May your day be filled with color and joy!\"},\n" +
                            "    {\"en\": \"Wishing you a world of beauty and love!\"},\n" +
                            "    {\"en\": \"Sharing this to bring some color to your day!\"},\n" +
                            "    {\"en\": \"May your day be as beautiful as this painting!\"},\n" +
                            "    {\"en\": \"Sharing this to add a little joy to your day!\"},\n" +
                            "    {\"en\": \"May this art bring a little sunshine to your day!\"},\n" +
                            "    {\"en\": \"Wishing you a day filled with peace and happiness!\"}\n" +
                            "]"

                // Order matters here. The settings call is queued, then defaults are registered,
                // and only then is a fetch started, so reads made before the fetch ends already
                // see the in-app values. Any exception skips the remaining steps and is only
                // printed.
                try {
                    it.setConfigSettingsAsync(configSettings)
                    it.setDefaultsAsync(defaults)
                    fetchAndActivate()
                } catch (e: Exception) {
                    // The defaults map is filled before this try, so a caught failure still leaves
                    // the local fallbacks that getters read through defaults[key].
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Does nothing while remoteConfig is null. FetchCompleteListener receives this manager when
     * the fetch and activation end.
     */
    fun fetchAndActivate() {
        val config = remoteConfig
        if (config != null) {
            // Each call starts a new fetch-and-activate task and attaches a fresh listener. The
            // 3600-second minimum interval set in init decides whether the backend is actually
            // contacted.
            config.fetchAndActivate().addOnCompleteListener(FetchCompleteListener(this))
        }
    }

    /**
     * Lookup order: a forced value stored under prefFirebaseForceValue_<key>, then the Firebase
     * value, then def. A forced value wins even over a fetched one.
     */
    fun getBoolean(key: String, def: Boolean): Boolean {
        if (PrefsUtils.contains(getContext(), "prefFirebaseForceValue_$key")) {
            // Kotlin's toBoolean is true only for "true" in any letter case, so a forced on or 1
            // reads as false here. def is used only when the stored string is null.
            return PrefsUtils.getString(getContext(), "prefFirebaseForceValue_$key")?.toBoolean() ?: def
        }
        // Source 0 is the client's static source, meaning the key has neither a fetched value nor
        // a registered default. Because init registers defaults, def mainly matters for keys
        // absent from defaults, or for reads made before setDefaultsAsync has taken effect.
        val config = remoteConfig
        // Once the key has a non-zero source, def is never returned. A value that is no true word
        // (1, true, t, yes, y, on) yields false.
        if (config != null && config.getValue(key).source != 0) {
            return config.getBoolean(key)
        }
        return def
    }

    /**
     * Same lookup order as getBoolean. In addition, the value returned is recorded so that a
     * change to a frequency key can be detected.
     */
    fun getLong(key: String, def: Long): Long {
        if (PrefsUtils.contains(getContext(), "prefFirebaseForceValue_$key")) {
            // A forced value that is not a whole number makes toLong throw NumberFormatException
            // out of this method. A null forced value falls back to def.
            return PrefsUtils.getString(getContext(), "prefFirebaseForceValue_$key")?.toLong() ?: def
        }
        var value = def
        val config = remoteConfig
        // As in getBoolean, def is used only when this source check fails. Example: "25" gives 25.
        // A value that is no number gives 0, not def.
        if (config != null && config.getValue(key).source != 0) {
            value = config.getLong(key)
        }
        // a changed frequency config resets the stored ad counters
        if (lastReadValues.containsKey(key)
            && lastReadValues[key] != value
            && showAdEveryNTimesKeys.contains(key)
        ) {
            // Every counter known to AdFrequencyDefaults is zeroed, not only the one tied to this
            // key, and keys with no pref name are skipped. Example: a key read as 3 and later as 1
            // in the same process resets all counters on the second read.
            for (counterKey in AdFrequencyDefaults.counterKeys) {
                val prefKey = AdFrequencyDefaults.counterPrefKey(counterKey)
                if (prefKey != null) {
                    PrefsUtils.putInt(0, prefKey)
                }
            }
        }

        // Stored after the check, so the comparison always sees the value from the previous read.
        lastReadValues[key] = value
        return value
    }

    /**
     * Returns the forced string as stored, then the Firebase string, then def. An empty fetched
     * string is returned unchanged, and the on/off helpers below treat empty as a signal to use
     * their default.
     */
    fun getString(key: String, def: String): String {
        if (PrefsUtils.contains(getContext(), "prefFirebaseForceValue_$key")) {
            return PrefsUtils.getString(getContext(), "prefFirebaseForceValue_$key") ?: def
        }
        val config = remoteConfig
        if (config != null && config.getValue(key).source != 0) {
            return remoteConfig!!.getString(key)
        }
        return def
    }

    /**
     * Ad frequency settings for one user group. The Gson and LoganSquare annotations map the
     * snake_case names, but getAdController fills the fields by hand from org.json. The
     * constructor values (freq 0, showAtFirstTime false, repeat true) are what getAdController
     * returns when nothing parses.
     */
    @JsonObject
    data class AdController(
        @JsonKey("freq")
        @JsonField(name = ["freq"])
        var freq: Long = 0,
        @JsonKey("show_at_first_time")
        @JsonField(name = ["show_at_first_time"])
        var showAtFirstTime: Boolean = false,
        @JsonKey("repeat")
        @JsonField(name = ["repeat"])
        var repeat: Boolean = true
    )

    /**
     * Chooses its JSON the way getString does, but its final fallback is defaults[key] itself. It
     * then takes the new_user or old_user object according to isNewUser. Example: with the
     * registered continue_inter default and an install 30 hours ago against new_user_duration 24,
     * the old_user object gives freq 1, showAtFirstTime false and repeat true.
     */
    fun getAdController(key: String): AdController {
        val value: Any? = if (PrefsUtils.contains(getContext(), "prefFirebaseForceValue_$key")) {
            // A null forced value falls back to the defaults entry, not to the Firebase value.
            PrefsUtils.getString(getContext(), "prefFirebaseForceValue_$key") ?: defaults[key]
        } else {
            val config = remoteConfig
            if (config != null && config.getValue(key).source != 0) {
                remoteConfig!!.getString(key)
            } else {
                // For a key not in defaults this is null. toString below then turns it into the
                // text null, which fails both parse attempts and ends in a plain AdController.
                defaults[key]
            }
        }
        // a changed frequency config resets the stored ad counters
        if (lastReadValues.containsKey(key)
            && lastReadValues[key] != value
            && showAdEveryNTimesKeys.contains(key)
        ) {
            for (counterKey in AdFrequencyDefaults.counterKeys) {
                val prefKey = AdFrequencyDefaults.counterPrefKey(counterKey)
                if (prefKey != null) {
                    PrefsUtils.putInt(0, prefKey)
                }
            }
        }
        /**
         * The String form is stored, so a later read with the same text compares equal and does
         * not reset counters.
         */
        lastReadValues[key] = value.toString()

        val userType = if (isNewUser()) "new_user" else "old_user"
        val json = value.toString()
        /**
         * Empty text skips both parse attempts and returns a plain AdController.
         */
        if (!TextUtils.isEmpty(json)) {
            try {
                // Any missing field or wrong type throws, so every field of a returned controller
                // comes from the same JSON.
                val jsonObject = JSONObject(json).getJSONObject(userType)
                val controller = AdController()
                controller.freq = jsonObject.getLong("freq")
                controller.showAtFirstTime = jsonObject.getBoolean("show_at_first_time")
                controller.repeat = jsonObject.getBoolean("repeat")
                return controller
            } catch (e: Exception) {
                // Sampled reporting, used throughout this class: a ratio of 0 or below counts as
                // 100, and a failure is reported when the ratio exceeds a random draw from 0 to
                // 99. Example: ratio 30 reports draws 0 to 29, about 30 percent of failures, and
                // ratio 100 or more reports every one.
                val manager = getInstance()
                val ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
                if ((if (ratio <= 0L) 100L else ratio).toInt() > Random.nextInt(0, 100)) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                // Second try with the registered in-app JSON, so a malformed remote or forced
                // value still yields the app's own frequencies for this user group.
                val defaultJson = defaults[key].toString()
                if (!TextUtils.isEmpty(defaultJson)) {
                    try {
                        val jsonObject = JSONObject(defaultJson).getJSONObject(userType)
                        val controller = AdController()
                        controller.freq = jsonObject.getLong("freq")
                        controller.showAtFirstTime = jsonObject.getBoolean("show_at_first_time")
                        controller.repeat = jsonObject.getBoolean("repeat")
                        return controller
                    } catch (e1: Exception) {
                        // A failing default is reported with the same sampling before control
                        // falls through to the plain AdController.
                        val manager1 = getInstance()
                        val ratio1 = manager1.getLong("non_fatal_report_ratio", manager1.defaults["non_fatal_report_ratio"] as Long)
                        if ((if (ratio1 <= 0L) 100L else ratio1).toInt() > Random.nextInt(0, 100)) {
                            FirebaseCrashlytics.getInstance().recordException(e1)
                        }
                    }
                }
            }
        }

        /**
         * Reached when the text is empty or both parse attempts failed.
         */
        return AdController()
    }

    /**
     * True only when the value equals on, ignoring case. An empty value falls back to def, which
     * is off for subscription-free flavors and on otherwise.
     */
    fun isShowOpenappSubscriptionPage(): Boolean {
        val def = defaults["show_openapp_subscription_page"] as String
        val value = getString("show_openapp_subscription_page", def)
        return if (!TextUtils.isEmpty(value)) {
            "on".equals(value, ignoreCase = true)
        } else {
            "on".equals(def, ignoreCase = true)
        }
    }

    fun isUsersEnableUnlockAdRewardTest(): Boolean {
        // New users never take part in this test, whatever the remote value says.
        if (isNewUser()) {
            return false
        }

        val cloud = "users_enable_unlock_ad_reward_test"
        return getBoolean(cloud, defaults[cloud] as Boolean)
    }

    /**
     * With no override and no fetched value, this returns the registered true.
     */
    fun isIapFeaturesShowEnable(): Boolean {
        val cloud = "iap_features_show_enable"
        return getBoolean(cloud, defaults[cloud] as Boolean)
    }

    /**
     * Elapsed time is converted to fractional hours by dividing milliseconds by 3.6E06 and then
     * compared with new_user_duration. Example: with the default 24 and an install 10.5 hours ago,
     * 24 > 10.5 gives true. From 24 hours on it gives false, so the user-group choice in
     * getAdController and getLockColorInter switches at that point.
     */
    fun isNewUser(): Boolean {
        val duration = defaults["new_user_duration"] as Long
        val hours = (System.currentTimeMillis() - com.ixvonix.lib.AnalyticsHolder2.getInstallTime()) / 3.6E06
        return getLong("new_user_duration", duration) > hours
    }

    /**
     * Parses the value into AdBannerConfig with Gson, and returns null after a sampled report on
     * failure. The exception is wrapped in a RuntimeException whose message names this method, so
     * reports from the different parsers can be told apart.
     */
    fun getCategoryListAdBanner(): AdBannerConfig? {
        val json = getString("categorylist_nativebanner", defaults["categorylist_nativebanner"] as String)
        return try {
            Gson().fromJson(json, AdBannerConfig::class.java)
        } catch (e: Exception) {
            val error = RuntimeException("getCategoryListAdBanner ${e.message}")
            val manager = getInstance()
            val ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
            if ((if (ratio <= 0L) 100L else ratio).toInt() > Random.nextInt(0, 100)) {
                FirebaseCrashlytics.getInstance().recordException(error)
            }
            null
        }
    }

    /**
     * Same as getCategoryListAdBanner, for the recommend list key.
     */
    fun getRecommendListAdBanner(): AdBannerConfig? {
        val json = getString("recommendlist_nativebanner", defaults["recommendlist_nativebanner"] as String)
        return try {
            Gson().fromJson(json, AdBannerConfig::class.java)
        } catch (e: Exception) {
            val error = RuntimeException("getRecommendListAdBanner ${e.message}")
            val manager = getInstance()
            val ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
            if ((if (ratio <= 0L) 100L else ratio).toInt() > Random.nextInt(0, 100)) {
                FirebaseCrashlytics.getInstance().recordException(error)
            }
            null
        }
    }

    /**
     * Starts from double_hints_show_process in defaults, and replaces it with double_hints from
     * paintingtaskreward_show_process when that field is present. Example: a fetched
     * {"double_hints":60} gives 60, and JSON without the field keeps 40.
     */
    fun getDoubleHintsShowProcess(): Long {
        var process = defaults["double_hints_show_process"] as Long
        try {
            val cloudCategoryReward = "paintingtaskreward_show_process"
            // The empty def only matters for the static source. With defaults registered, the
            // registered JSON is returned instead.
            val ob = getString(cloudCategoryReward, "")
            if (ob.isNotEmpty()) {
                val json = JSONObject(ob)
                process = json.optLong("double_hints", process)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return process
    }

    fun getCardAwardShowProcess(): Long {
        // Starts from card_award_show_process in defaults. Example: {"double_hints":60} has no
        // card_props, so the result stays 80.
        var process = defaults["card_award_show_process"] as Long
        try {
            // the card award progress is card_props in paintingtaskreward_show_process
            val cloudCategoryReward = "paintingtaskreward_show_process"
            val ob = getString(cloudCategoryReward, "")
            if (ob.isNotEmpty()) {
                val json = JSONObject(ob)
                process = json.optLong("card_props", process)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return process
    }

    fun isEventTabShowEnable(): Boolean {
        // AppConfig.eventTabAvailable must be true before the remote switch is consulted.
        // Otherwise the tab is off whatever the config says.
        if (!AppConfig.eventTabAvailable) {
            return false
        }
        val cloud = "event_tab_show_enable"
        return getBoolean(cloud, defaults[cloud] as Boolean)
    }

    /**
     * Returns (freq, show_process) for the current user group. Any failure, including a missing
     * group or field, yields (0, 0) after a sampled report. Example: the registered default gives
     * (0, 80) for either group.
     */
    fun getLockColorInter(): Pair<Int, Int> = try {
        val key = "show_lock_color_inter"
        val jsonObject = JSONObject(this.getString(key, defaults[key] as String))
            .getJSONObject(if (isNewUser()) "new_user" else "old_user")
        Pair(jsonObject.getInt("freq"), jsonObject.getInt("show_process"))
    } catch (e: Exception) {
        val manager = getInstance()
        val ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
        if ((if (ratio <= 0L) 100L else ratio).toInt() > Random.nextInt(0, 100)) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        Pair(0, 0)
    }

    /**
     * Returns the registered admob_ins_ad unless the value is overridden or fetched.
     */
    fun getSplashAdType(): String = getString("splash_ad_type", defaults["splash_ad_type"] as String)

    /**
     * Parses with Gson's JsonParser. A missing order or key member throws, and the method then
     * returns the fixed fallback, which equals the companion's final else-branch value.
     */
    fun getCategoryCollectionOrderAndKey(): Pair<Int, String> {
        return try {
            val jsonObject =
                JsonTreeParser.parseString(
                    getString(
                        "category_collection_order_and_key",
                        defaults["category_collection_order_and_key"] as String
                    )
                ).asJsonObject
            Pair(jsonObject.get("order").asInt, jsonObject.get("key").asString)
        } catch (e: Exception) {
            val manager = getInstance()
            val ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
            if ((if (ratio <= 0L) 100L else ratio).toInt() > Random.nextInt(0, 100)) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            Pair(5, "1R-RU1WroW")
        }
    }

    /**
     * Builds the preferred task-list keys for this install. The install's media source is first
     * mapped to a channel name, and that name then selects an array in
     * default_task_list_key_priority_json. Result order: the stored fb_list_key (Google Play
     * installs only), then at most one matching campaign key, then the channel array's entries.
     */
    fun getDefaultTaskListKeyPriorityList(): List<String> {
        // adChannel is 1 only for the two media-source strings tested below, and both of them map
        // to the google channel.
        val adChannel = when {
            TextUtils.isEmpty(InstallSource.getMediaSource()) -> {
                0
            }
            InstallSource.getMediaSource() == "adsplayload" || InstallSource.getMediaSource() == "google_ad_words" -> {
                1
            }
            else -> {
                0
            }
        }
        // The first match decides. An empty or unrecognised media source becomes google for Google
        // Play installs and default otherwise. Example: source fb gives fb, and an unlisted source
        // on a Play install gives google.
        var sourceChannelKey = when {
            adChannel == 1 -> {
                "google"
            }
            !TextUtils.isEmpty(InstallSource.getMediaSource()) && InstallSource.getMediaSource() == "fb" -> {
                "fb"
            }
            !TextUtils.isEmpty(InstallSource.getMediaSource()) && InstallSource.getMediaSource() == "tik_tok_ads" -> {
                "tiktok"
            }
            !TextUtils.isEmpty(InstallSource.getMediaSource()) && InstallSource.getMediaSource() == "unity_ads" -> {
                "unity"
            }
            !TextUtils.isEmpty(InstallSource.getMediaSource()) && InstallSource.getMediaSource() == "applovin" -> {
                "applovin"
            }
            !TextUtils.isEmpty(InstallSource.getMediaSource()) && InstallSource.getMediaSource() == "mintegral" -> {
                "mintegral"
            }
            !TextUtils.isEmpty(InstallSource.getMediaSource()) && InstallSource.getMediaSource() == "snap" -> {
                "snap"
            }
            !TextUtils.isEmpty(InstallSource.getMediaSource()) && InstallSource.getMediaSource() == "bigo" -> {
                "bigo"
            }
            !TextUtils.isEmpty(InstallSource.getMediaSource()) && InstallSource.getMediaSource() == "taurusx" -> {
                "taurusx"
            }
            !TextUtils.isEmpty(InstallSource.getMediaSource()) && InstallSource.getMediaSource() == "aarki" -> {
                "aarki"
            }
            else -> {
                if (InstallSource.isGooglePlayInstall()) {
                    "google"
                } else {
                    "default"
                }
            }
        }

        val json = getString(
            "default_task_list_key_priority_json",
            defaults["default_task_list_key_priority_json"] as String
        )
        // The registered default is "{}", not empty, so this early return only fires for an empty
        // fetched or forced value.
        if (json.isEmpty()) {
            return emptyList()
        }

        try {
            val defTaskListKeyList = ArrayList<String>()
            val jsonList = JSONObject(json)
            if (InstallSource.isGooglePlayInstall()) {
                // This context lookup skips the companion's weak reference, and throws if every
                // source it does try is null.
                val context = ContextCache.reference?.get() ?: AppContextHelper.getContext() ?: PaintingApplication.appContext!!
                val sharedPreferences = context.applicationContext
                    .getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
                val fbListKey = sharedPreferences.getString("fb_list_key", "")
                if (!fbListKey.isNullOrEmpty()) {
                    defTaskListKeyList.add(fbListKey)
                }
            }
            // A Play install whose channel is absent from the JSON falls back to the google array.
            // Other installs keep their channel name and fail at the array lookup below when it is
            // missing.
            if (!jsonList.has(sourceChannelKey) && InstallSource.isGooglePlayInstall()) {
                sourceChannelKey = "google"
            }
            // Adds the key of the first campaign whose id appears in the stored install-campaign
            // text, logs a GoogleCampaign_Add event with that id and key, and stops. Entries with
            // an empty key are skipped.
            if (sourceChannelKey == "google" && jsonList.has("google_campaign")) {
                val google_campaign_array = jsonList["google_campaign"] as JSONArray
                for (i in 0 until google_campaign_array.length()) {
                    val campaignObject = google_campaign_array.getJSONObject(i)
                    val campaign_id = campaignObject.optString("id", "")
                    val key = campaignObject.optString("key", "")
                    val installCampaign = PrefsUtils.getDefaultString("pref_install_campaign")
                    if (installCampaign != null && installCampaign.contains(campaign_id, false) && key.isNotEmpty()) {
                        defTaskListKeyList.add(key)
                        val bundle = Bundle()
                        bundle.putString("campaign_id", campaign_id)
                        bundle.putString("key", key)
                        bundle.putString("info", campaign_id)
                        bundle.putString("info2", key)
                        Analytics.logEvent(bundle, "GoogleCampaign_Add")
                        break
                    }
                }
            }
            // JSONObject.get throws when the channel is missing, and the catch below then discards
            // everything collected so far and returns an empty list. Example: with the default
            // "{}" on a Play install, the channel becomes google, the lookup throws, and the
            // result is empty.
            val channelElement = jsonList[sourceChannelKey] as JSONArray
            for (i in 0 until channelElement.length()) {
                val task_list_key = channelElement.getString(i)
                defTaskListKeyList.add(task_list_key)
            }
            return defTaskListKeyList
        } catch (e: Exception) {
            val error = RuntimeException("getDefaultTaskListKeyPriorityList ${e.message}")
            val manager = getInstance()
            val ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
            if ((if (ratio <= 0L) 100L else ratio).toInt() > Random.nextInt(0, 100)) {
                FirebaseCrashlytics.getInstance().recordException(error)
            }

            return emptyList()
        }
    }

    /**
     * Returns the registered empty string unless the value is overridden or fetched.
     */
    fun getActiveUserDefaultTaskList(): String =
            getString(
                "active_user_default_task_list_key",
                defaults["active_user_default_task_list_key"] as String
            )

    /**
     * Gson parse of tasksystem_settings. A malformed value yields null after a sampled report,
     * instead of falling back to the registered default.
     */
    fun getTaskListConfig(): TaskListConfigInfo? {
        val json = getString("tasksystem_settings", defaults["tasksystem_settings"] as String)
        return try {
            Gson().fromJson(json, TaskListConfigInfo::class.java)
        } catch (e: Exception) {
            val error = RuntimeException("getTaskListConfig ${e.message}")
            val manager = getInstance()
            val ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
            if ((if (ratio <= 0L) 100L else ratio).toInt() > Random.nextInt(0, 100)) {
                FirebaseCrashlytics.getInstance().recordException(error)
            }
            null
        }
    }

    /**
     * True only for on, ignoring case. An empty value falls back to def, which is registered as
     * off.
     */
    fun isUnlockRewardVideoMultilayer(): Boolean {
        val cloud = "unlock_reward_video_multilayer"
        val def = defaults[cloud] as String
        val value = getString(cloud, def)
        return if (!TextUtils.isEmpty(value)) {
            "on".equals(value, ignoreCase = true)
        } else {
            "on".equals(def, ignoreCase = true)
        }
    }

    /**
     * Reads remove_ads and hint with optInt, so each missing or non-numeric field falls back on
     * its own. Only invalid JSON makes the whole pair fall back to (1, 2). Unlike the other
     * parsers here, every failure is printed and reported without sampling.
     */
    fun getEventWidgetReward(): Pair<Int, Int> {
        val defRemoveAds = 1
        val defHint = 2
        try {
            val cloud = "event_widget_reward"
            val value = getString(cloud, defaults[cloud] as String)
            val json = JSONObject(value)
            val removeAds = json.optInt("remove_ads", defRemoveAds)
            val hint = json.optInt("hint", defHint)
            return Pair(removeAds, hint)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return Pair(defRemoveAds, defHint)
        }
    }

    /**
     * event_key is read with getString, which returns the array's JSON text, and LoganSquare then
     * parses that text into a list of strings. Any failure is reported without sampling and
     * returns the same three keys the registered default holds.
     */
    fun getEventRecommendKeys(): List<String> = try {
        val cloudKey = "Event_recommend_key"
        val value = getString(cloudKey, defaults[cloudKey] as String)
        val json = JSONObject(value)
        LoganSquare.parseList(json.getString("event_key"), String::class.java)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        listOf("tNw9z9He_V", "9rK0tr9Ekv", "mCzddyppvC")
    }

    /**
     * With no override and no fetched value, this returns the registered true.
     */
    fun getYearlySubFreeTrialEnable(): Boolean =
            getBoolean(
                "yearly_subscription_freetrial_enable",
                defaults["yearly_subscription_freetrial_enable"] as Boolean
            )

    /**
     * The registered default comes from iapUiTestEnableLazy and is false.
     */
    fun isIapUiTestEnable(): Boolean =
            getBoolean(
                "iap_ui_test_enable",
                defaults["iap_ui_test_enable"] as Boolean
            )

    /**
     * True only when the value is inter, ignoring case, and the registered default reward gives
     * false. The result decides which loader group the unlock loaders join in
     * applyMediationAdOrders.
     */
    fun isUnlockAdAbTest(): Boolean {
        val cloud = "unlock_ad_abtest"
        val def = defaults[cloud] as String
        val key = getString(cloud, def)
        return if (TextUtils.isEmpty(key)) {
            "inter".equals(def, ignoreCase = true)
        } else {
            "inter".equals(key, ignoreCase = true)
        }
    }

    /**
     * Rebuilds the ad sources of the reward and interstitial loaders from the remote order lists,
     * but only when AppConfig.enableAdIdFromRemote is set. Each list is an ads array of type/id
     * objects, and entries keep their array order.
     */
    fun applyMediationAdOrders() {
        if (AppConfig.enableAdIdFromRemote) {
            val rewardJson = getString(
                "mediation_reward_order_and_type",
                defaults["mediation_reward_order_and_type"] as String
            )
            val rewardAds = ArrayList<Pair<String, String>>()
            try {
                // With the registered "{}" there is no ads member, so the cast of null throws and
                // the failure is reported, and the loaders keep their current sources. A failure
                // partway through keeps the pairs parsed before it.
                val ads = JsonTreeParser.parseString(rewardJson).asJsonObject.get("ads") as JsonArrayNode
                for (element in ads) {
                    val adObject = element.asJsonObject
                    val type = adObject.get("type").asString ?: ""
                    val id = adObject.get("id").asString ?: ""
                    rewardAds.add(Pair(type, id))
                }
            } catch (e: Exception) {
                val manager = getInstance()
                val ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
                if ((if (ratio <= 0L) 100L else ratio).toInt() > Random.nextInt(0, 100)) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            if (rewardAds.isNotEmpty()) {
                val rewardSources = ArrayList<RewardAdSource>()
                for ((type, id) in rewardAds) {
                    // Unrecognised type strings are dropped. A list whose types are all unknown
                    // therefore still replaces the loaders' sources, with an empty list.
                    val source: RewardAdSource? = when (type) {
                        "admob_reward_ad" -> AdmobRewardAd(id, true)
                        "max_reward_ad" -> MaxRewardAd(id, true)
                        "topon_reward_ad" -> TopOnRewardAd(id)
                        else -> null
                    }
                    if (source != null) {
                        rewardSources.add(source)
                    }
                }
                // The first three loaders are obtained through function calls and the rest are
                // read as properties. All seven receive the same source order.
                val rewardLoaders = arrayListOf(
                    AdLoaders.firstRewardLoader(), AdLoaders.secondRewardLoader(), AdLoaders.thirdRewardLoader(),
                    AdLoaders.fourthRewardLoader, AdLoaders.fifthRewardLoader, AdLoaders.sixthRewardLoader,
                    AdLoaders.seventhRewardLoader
                )
                // unlock loaders follow the reward order unless the unlock test uses interstitials
                if (!getInstance().isUnlockAdAbTest()) {
                    // Exactly one of the two loader groups receives the unlock loaders, and
                    // isUnlockAdAbTest decides which.
                    rewardLoaders.add(AdLoaders.unlockLoader())
                    rewardLoaders.add(AdLoaders.unlockBackupLoader)
                }
                for (loader in rewardLoaders) {
                    // Each loader gets its own copy. List equality compares elements with their
                    // equals, so an unchanged order skips the release and keeps whatever the
                    // loader already holds. A changed order releases the loader first and then
                    // assigns the new list.
                    val newSources = rewardSources.toList()
                    if (newSources == loader.sources) {
                        continue
                    }
                    loader.release()
                    loader.sources = newSources
                }
            }

            val interJson = getString(
                "mediation_interstitial_order_and_type",
                defaults["mediation_interstitial_order_and_type"] as String
            )
            val interAds = ArrayList<Pair<String, String>>()
            try {
                // Parsed like the reward list. The registered default is "{}" for every flavor
                // except MaxMediation.
                val ads = JsonTreeParser.parseString(interJson).asJsonObject.get("ads") as JsonArrayNode
                for (element in ads) {
                    val adObject = element.asJsonObject
                    val type = adObject.get("type").asString ?: ""
                    val id = adObject.get("id").asString ?: ""
                    interAds.add(Pair(type, id))
                }
            } catch (e: Exception) {
                val manager = getInstance()
                val ratio = manager.getLong("non_fatal_report_ratio", manager.defaults["non_fatal_report_ratio"] as Long)
                if ((if (ratio <= 0L) 100L else ratio).toInt() > Random.nextInt(0, 100)) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            if (interAds.isNotEmpty()) {
                val interSources = ArrayList<InterAdSource>()
                for ((type, id) in interAds) {
                    // The recognised types here are topon_inter_ad, admob_inter_ad and
                    // max_inter_ad. A reward type placed in this list is dropped.
                    val source: InterAdSource? = when (type) {
                        "topon_inter_ad" -> TopOnInterAd(id)
                        "admob_inter_ad" -> AdmobInterAd(id, true)
                        "max_inter_ad" -> MaxInterAd(id, true)
                        else -> null
                    }
                    if (source != null) {
                        interSources.add(source)
                    }
                }
                // Nine interstitial loaders, plus the unlock loaders when the unlock test is set
                // to inter.
                val interLoaders = arrayListOf(
                    AdLoaders.firstInterLoader, AdLoaders.secondInterLoader, AdLoaders.thirdInterLoader,
                    AdLoaders.fourthInterLoader, AdLoaders.fifthInterLoader, AdLoaders.sixthInterLoader,
                    AdLoaders.seventhInterLoader, AdLoaders.eighthInterLoader, AdLoaders.ninthInterLoader
                )
                if (getInstance().isUnlockAdAbTest()) {
                    interLoaders.add(AdLoaders.unlockLoader())
                    interLoaders.add(AdLoaders.unlockBackupLoader)
                }
                // Same rule as for the reward loaders: a loader is released and replaced only when
                // its order changed.
                for (loader in interLoaders) {
                    val newSources = interSources.toList()
                    if (newSources == loader.sources) {
                        continue
                    }
                    loader.release()
                    loader.sources = newSources
                }
            }
        }
    }

    /** The instance lookups under the holder name the event screens use. */
    object ManagerProvider {
        /**
         * Lets Java callers use ManagerProvider.getInstanceWithContext as a static method. It
         * forwards to the companion.
         */
        @JvmStatic
        fun getInstanceWithContext(context: Context?): FirebaseRemoteConfigManager = Companion.getInstanceWithContext(context)
    }
}
