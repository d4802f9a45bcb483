/*
 * Sets up process-wide state and third-party SDKs when the app process starts, and tracks whether
 * the app is in the foreground or background. onCreate hands off to the safedk_ static method.
 * That method records the package name and, on API 28 and up, gives a secondary process its own
 * WebView data directory. It then stores the application and its context in static holders, and in
 * the main process only it registers lifecycle observers, fills the push config and launches the
 * ad and SDK start tasks on the lazily built app scope. The activity callbacks and onTrimMemory
 * share isInBackground and startedActivityCount. The static pending fields hand the preview of the
 * task about to open to the painting screen.
 */
package com.norsalix.art;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.MRAIDPolicy;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvonix.lib.ListUtils;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.AppLifecycleObserver;
import com.ixvonix.lib.MediaSourceDispatcher;
import com.ixvonix.lib.ContextUtil;
import com.ixvonix.lib.ContextCache;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.SwitchTask;
import com.ixvonix.lib.ApplicationHolder;
import com.ixvonix.lib.ColorRes;
import com.ixvonix.lib.DrawableRes;
import com.ixvonix.lib.MipmapRes;
import com.ixvonix.lib.WebViewSuffixTask;
import com.ixvonix.lib.AdSdkInitTask;
import com.ixvonix.lib.SdkStartTask;
import com.ixvonix.lib.AppInitTask;
import com.ixvonix.lib.DispatchersHolder;
import com.ixvonix.lib.DefaultDispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import com.ixvonix.lib.UserIdHolder;
import com.ixvonix.lib.PushConfig;
import com.ixvonix.lib.EventRepository;
import com.ixvonix.lib.ServiceLocator;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.AnalyticsHolder;
import com.ixvonix.lib.AppSettings;
import com.ixvonix.lib.StringUtils;
import com.ixvonix.lib.StringRes;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.AnalyticsHolder2;
import com.ixvonix.lib.ActivityIntentFactory;
import com.ixvonix.lib.ConsentHelper;
import com.ixvonix.lib.MemoryTrimHandler;
import com.ixvonix.lib.MemoryTrimmer;
import com.ixvonix.lib.LazyUtils;
import com.ixvonix.lib.LazyFactory;
import com.ixvonix.lib.LazyValue;
import kotlinx.coroutines.CoroutineScope;
import com.norsalix.art.activity.BaseActivity;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.SplashActivity;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.smartcross.app.SmartCross;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Timer;

/**
 * Registers itself as its own ActivityLifecycleCallbacks in onCreate, so activity starts and stops
 * update the background flag and the activity counter kept on this instance.
 */
public final class PaintingApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static final AnalyticsHolder2 processUtils = new AnalyticsHolder2();

    public static final LazyValue lazyDefaultValue = LazyUtils.lazy(new LazyFactory(14));

    /**
     * Set to this application during onCreate, in every process; canLoadRecommendations treats a
     * null value as not allowed to load.
     */
    public static PaintingApplication instance;

    /** The application context, set at the start of onCreate. */
    public static Context appContext;

    public static boolean isDebugMode;

    public static boolean isAdsReady = false;

    public static String pendingDeepLink = "";

    public static boolean isFirstLaunch = false;

    public final LazyValue lazyFirebaseAnalytics = LazyUtils.lazy(new SwitchTask(this, 21));

    /**
     * onCreate overwrites this with getPackageName(), so the literal only holds for code that
     * reads it before onCreate runs.
     */
    public static String appPackageName = "com.coloring.games.coloring.book.paint.by.numbers";
    public static final LazyValue lazyConfig = LazyUtils.lazy(new LazyFactory(15));

    /**
     * Coroutine scope for the app-wide start tasks, built on the first getAppScope call and
     * cancelled in onTerminate.
     */
    public final LazyValue lazyAppScope = LazyUtils.lazy(new LazyFactory(17));

    public static long lastLaunchTime;
    /**
     * Started activities other than SplashActivity, raised in onActivityStarted and lowered in
     * onActivityStopped; excluding the splash on both sides keeps the count balanced.
     */
    public int startedActivityCount;
    /**
     * Set true by onTrimMemory at the UI-hidden level and cleared by the next activity start, so
     * it is true only between the UI being hidden and the next activity start.
     */
    public boolean isInBackground;
    /**
     * Taken once, when the class is first initialised in the process.
     */
    public static final long appStartTime = System.currentTimeMillis();

    /**
     * When empty, onCreate passes the package name to the WebView suffix task instead.
     */
    public static String processNameSuffix = "";

    /**
     * Body of onCreate. The per-process steps run first; everything after the process-name check
     * runs only in the main process.
     */
    public static void safedk_PaintingApplication_onCreate_e8bf74df77ae954a21c498fbcb2a624e(PaintingApplication app) {
        // The base Application.onCreate must run before any state is published or SDK is touched;
        // this goes through super$onCreate because a static method cannot call super.
        app.super$onCreate();
        String packageName = app.getPackageName();
        KotlinIntrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        appPackageName = packageName;
        Context applicationContext = app.getApplicationContext();
        KotlinIntrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The process name decides two things: whether a WebView data directory suffix is needed,
        // and whether the main-process setup below runs.
        String processName = AnalyticsHolder2.getProcessName(applicationContext);
        // WebView.setDataDirectorySuffix only exists from API 28, so older devices skip the
        // directory split and the suffix task.
        if (Build.VERSION.SDK_INT >= 28) {
            // Secondary processes need their own WebView data directory
            if (!KotlinIntrinsics.areEqual(app.getPackageName(), processName) && processName != null) {
                try {
                    // This throws if WebView was already used in this process; the failure is
                    // reported so that startup goes on.
                    WebView.setDataDirectorySuffix(processName);
                } catch (Exception e) {
                    AppSettings appSettings = AppSettings.settings;
                    appSettings.getClass();
                    // The report is sent only when a random draw from [0, 100) is below 100; the
                    // same gate guards every Crashlytics report in this class.
                    if (100 > AppSettings.random.nextInt(0, 100)) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
            String str = processNameSuffix;
            if (StringUtils.isEmpty(str)) {
                str = app.getPackageName();
            }
            KotlinIntrinsics.checkNotNull(str);
            // Runs in every process on API 28 and up, the main one included, using the suffix
            // string chosen above.
            ActivityIntentFactory.launch(app.getAppScope(), null, null, new WebViewSuffixTask(app, str, app, null), 3);
        }
        // These holders are filled before the main-process check, so secondary processes also see
        // the application and its context.
        instance = app;
        ApplicationHolder.app = app;
        Context applicationContext2 = app.getApplicationContext();
        KotlinIntrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        // Only a weak reference is kept in ContextCache, while appContext holds a strong one.
        ContextCache.reference = new WeakReference<>(applicationContext2);
        appContext = applicationContext2;
        // The remaining setup only runs in the main process
        if (!KotlinIntrinsics.areEqual(AnalyticsHolder2.getProcessName(app), app.getPackageName())) {
            return;
        }
        // Only when no user id is known yet, an AppInitTask is launched on the IO dispatcher
        // within the process lifecycle scope.
        String userId = UserIdHolder.id;
        if (userId == null || StringUtils.isEmpty(userId)) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get());
            CoroutineDispatcher coroutineDispatcher = DefaultDispatchers.dispatcher;
            ActivityIntentFactory.launch(lifecycleScope, DispatchersHolder.io, null, new AppInitTask(2, null), 2);
        }
        // Observes the lifecycle of the whole process, not of single activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(app, 1));
        // Makes the activity callbacks below live; without it the background flag and counter
        // never change.
        app.registerActivityLifecycleCallbacks(app);
        // The scratchcard event's saved progress is read back once per process.
        com.norsalix.art.model.ScratchcardInfo.INSTANCE.init();
        boolean z = FeatureFlags.scheduledTasksEnabled;
        int notificationIconRes = DrawableRes.ic_notification;
        // Every field set below goes onto the config object that SmartCross.getConfigInstance
        // returns after init.
        SmartCross.init(app.getApplicationContext());
        PushConfig configInstance = SmartCross.getConfigInstance();
        configInstance.appId = "YOUR_SMARTCROSS_APP_ID";
        configInstance.iconRes = notificationIconRes;
        ContextCompat.getColor(app, ColorRes.notification_icon_color);
        configInstance.iconColor = ContextCompat.getColor(app, ColorRes.notification_button_color);
        configInstance.launcherIcon = MipmapRes.ic_launcher;
        // Both the main and the launch activity are SplashActivity, so a notification opens the
        // app through the splash screen.
        configInstance.mainActivity = SplashActivity.class;
        configInstance.launchActivity = SplashActivity.class;
        // The six default banner drawables become an int array for the push config.
        configInstance.bannerIds = ListUtils.toIntArray((Collection) CollectionUtils.asCollection(new Integer[]{DrawableRes.push_default_banner_1, DrawableRes.push_default_banner_2, DrawableRes.push_default_banner_3, DrawableRes.push_default_banner_4, DrawableRes.push_default_banner_5, DrawableRes.push_default_banner_6}));
        String defaultTitle = app.getString(StringRes.push_default_title);
        String defaultSubtitle = app.getString(StringRes.push_default_subtitle);
        configInstance.defaultTitle = defaultTitle;
        configInstance.defaultSubtitle = defaultSubtitle;
        ArrayList arrayList = new ArrayList();
        arrayList.add(112);
        arrayList.add(115);
        // The set is cleared before the two ids are added, so it ends up holding exactly these ids
        // and none left from earlier.
        int[] intArray = ListUtils.toIntArray(arrayList);
        HashSet hashSet = configInstance.notificationIds;
        hashSet.clear();
        for (int notificationId : intArray) {
            hashSet.add(Integer.valueOf(notificationId));
        }
        EventRepository eventRepository = new EventRepository();
        // The repository is registered before the ad and SDK tasks are launched, so anything they
        // look up through ServiceLocator already finds it.
        ServiceLocator.holder.eventRepository = eventRepository;
        // Both start tasks go on the shared app scope, which onTerminate cancels together.
        ActivityIntentFactory.launch(app.getAppScope(), null, null, new AdSdkInitTask(app, null), 3);
        boolean z2 = FeatureFlags.scheduledTasksEnabled;
        ActivityIntentFactory.launch(app.getAppScope(), null, null, new SdkStartTask(app, null), 3);
    }

    public final CoroutineScope getAppScope() {
        return (CoroutineScope) this.lazyAppScope.getValue();
    }

    public final FirebaseAnalytics getFirebaseAnalytics() {
        return (FirebaseAnalytics) this.lazyFirebaseAnalytics.getValue();
    }

    /**
     * Passes the stored consent to AppLovin on every call, then returns if AppLovin is already
     * initialised. Otherwise it initialises AppLovin with MAX mediation and sets up Amazon ad
     * registration. Consent is set before the early return, so a repeated call still updates it.
     */
    public final void initAdSdks() {
        // A NullPointerException while reading or applying consent is logged and reported, and
        // does not stop the SDK setup below.
        try {
            AppLovinPrivacySettings.setHasUserConsent(ConsentHelper.getConsent(this), this);
        } catch (NullPointerException e) {
            e.printStackTrace();
            AppSettings appSettings = AppSettings.settings;
            appSettings.getClass();
            if (100 > AppSettings.random.nextInt(0, 100)) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        if (AppLovinSdk.getInstance(this).isInitialized()) {
            return;
        }
        // The mediation provider "max" matches the DTBAdNetwork.MAX attribute given to Amazon
        // below.
        AppLovinSdkInitializationConfiguration build = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", this).setMediationProvider("max").build();
        AppLovinSdk.getInstance(this).initialize(build, new MediaSourceDispatcher(21));
        try {
            AdRegistration.getInstance("YOUR_AMAZON_APP_ID", this);
            // The inner try keeps a failure in the custom attribute from skipping the MRAID and
            // debug settings that follow.
            try {
                AdRegistration.addCustomAttribute("mediationName", new DTBAdNetworkInfo(DTBAdNetwork.MAX).getAdNetworkName());
            } catch (Exception e2) {
                e2.printStackTrace(System.err);
            }
            AdRegistration.setMRAIDSupportedVersions(new String[]{"1.0", "2.0", "3.0"});
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);
            // Test mode and logging follow the same developer switch.
            AdRegistration.enableTesting(DeveloperActivity.isDebugEnabled);
            AdRegistration.enableLogging(DeveloperActivity.isDebugEnabled);
        } catch (Exception e3) {
            e3.printStackTrace();
            AppSettings appSettings2 = AppSettings.settings;
            appSettings2.getClass();
            if (100 > AppSettings.random.nextInt(0, 100)) {
                FirebaseCrashlytics.getInstance().recordException(e3);
            }
        }
    }

    /**
     * The created, destroyed, paused, resumed and save-state callbacks only check their arguments
     * for null; the interface requires them.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        KotlinIntrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        // Marks a long absence only on the first start after onTrimMemory hid the UI. Example:
        // lastBackgroundTime 10000 and now 14000 gives 4000 > 3000, so wasBackgroundLong becomes
        // true. A lastBackgroundTime of 0 never counts.
        if (this.isInBackground && (activity instanceof BaseActivity) && BaseActivity.lastBackgroundTime > 0 && System.currentTimeMillis() - BaseActivity.lastBackgroundTime > 3000) {
            BaseActivity.wasBackgroundLong = true;
        }
        this.isInBackground = false;
        // The task list's login check is scheduled on each start, and its timer is cancelled and
        // purged again on stop.
        if (activity instanceof PaintingTaskListActivity) {
            ((PaintingTaskListActivity) activity).scheduleLoginCheck();
        }
        if (!(activity instanceof SplashActivity)) {
            this.startedActivityCount++;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof PaintingTaskListActivity) {
            PaintingTaskListActivity paintingTaskListActivity = (PaintingTaskListActivity) activity;
            Timer timer = paintingTaskListActivity.loginCheckTimer;
            if (timer != null) {
                // cancel stops the timer from running tasks, and purge drops the cancelled tasks
                // from its queue.
                timer.cancel();
            }
            Timer timer2 = paintingTaskListActivity.loginCheckTimer;
            if (timer2 != null) {
                timer2.purge();
            }
        }
        if (!(activity instanceof SplashActivity)) {
            this.startedActivityCount--;
        }
    }

    @Override // android.app.Application
    public final void onTerminate() {
        super.onTerminate();
        // Cancels the app scope and, with it, every task launched on it.
        ContextUtil.cancel(getAppScope(), null);
    }

    @Override // android.app.Application, android.content.ComponentCallbacks
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // 20 is TRIM_MEMORY_UI_HIDDEN: the app went to the background
        if (level == 20) {
            this.isInBackground = true;
            EventLogger eventLogger = AnalyticsHolder.logger;
            // The pending event report is uploaded when the app goes to the background, with the
            // flag set to false.
            EventLogger.uploadEventReport(false);
        }
        MemoryTrimHandler memoryTrimHandler = MemoryTrimmer.handler;
        // Memory trimming runs at every trim level, not just when the UI is hidden.
        MemoryTrimmer.trim(this);
    }

    @Override // android.app.Application
    public final void onCreate() {
        // Logs the call and runs the DexBridge hook before the real start-up body.
        Logger.d("SafeDK|SafeDK: App> Lcom/norsalix/art/PaintingApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        safedk_PaintingApplication_onCreate_e8bf74df77ae954a21c498fbcb2a624e(this);
    }

    /**
     * Lets the static start-up body reach Application.onCreate.
     */
    private void super$onCreate() {
        super.onCreate();
    }

    /** The task about to open, for the painting screen's loading card: its animated and still previews, designer, special type. */
    public static String pendingGifPreview = "";
    public static String pendingPreview = "";
    public static String pendingDesigner = "";
    public static boolean pendingIsSpecial;

    /**
     * Overwrites all four pending values together, so no part of an earlier task's preview
     * survives.
     */
    public static void setPendingPreview(String gifPreview, String preview, String designer, boolean isSpecial) {
        pendingGifPreview = gifPreview;
        pendingPreview = preview;
        pendingDesigner = designer;
        pendingIsSpecial = isSpecial;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** setPendingPreview in Kotlin's default-arguments form: extra and defaultsMask are the defaulted trailing arguments. */
        public void updateCurrentTask(String gifPreview, String preview, String designer, boolean isSpecial, Object extra, int defaultsMask) {
            // extra and defaultsMask are ignored, so every call forwards all four values.
            setPendingPreview(gifPreview, preview, designer, isSpecial);
        }
    }

    public static final class Reporter {
        /** The same as Companion.updateCurrentTask, under the name the festival list uses. */
        public static void report(String gifPreview, String preview, String designer, boolean isSpecial, Object extra, int defaultsMask) {
            setPendingPreview(gifPreview, preview, designer, isSpecial);
        }
    }

    /**
     * Whether similar-task recommendations may be loaded now: only while the app runs in the
     * foreground (not between hiding the UI and the next activity start).
     */
    public static boolean canLoadRecommendations() {
        // Before onCreate has set instance, this returns false.
        return instance != null && !instance.isInBackground;
    }
}
