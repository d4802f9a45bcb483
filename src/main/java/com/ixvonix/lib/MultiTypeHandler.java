/*
 * Serves many unrelated callbacks from one class: the int kind picks the role an instance plays,
 * and target holds the object that role acts on. Methods either switch on kind or assume a single
 * role, and then cast target to the type that role needs, so an instance built with a mismatched
 * kind and target fails with ClassCastException on its first call. The roles include frame-layout
 * delegation, quest closing, reflective object creation, window-insets handling, crash and
 * breadcrumb reporting, and delivering network and Rx results into view-state holders. Two shared
 * static instances hold a logger and an event dispatcher in their targets, and a weak map of
 * last-seen insets is shared by the layout roles.
 */
package com.ixvonix.lib;

import io.reactivex.disposables.Disposable;
import kotlinx.coroutines.Dispatchers;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import kotlinx.coroutines.CoroutineScope;
import com.google.gson.internal.reflect.ReflectionHelper;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.fyber.inneractive.sdk.util.IAlog;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.model.Badge;
import com.norsalix.art.model.BadgeList;
import com.norsalix.art.model.EventItemResponse;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.CountryConfigResponse;
import com.norsalix.art.request.ResultData;
import com.norsalix.art.view.CardEventTaskView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiTypeHandler implements SingleObserver, AdComponentViewParentApi, OnApplyWindowInsetsListener, ObjectConstructor, Callback, QuestCloseListener, DTBAdCallback, AnalyticsEventReceiver, BreadcrumbRegistrar, InitializationListener, UncaughtCrashListener {
    // Selects which of the callback roles this instance plays.
    public final int kind;
    /**
     * The object the current role acts on. It is set by the two-argument constructor or, for the
     * breadcrumb role, by registerBreadcrumbHandler, and it is cast on every use.
     */
    public Object target;
    // Holds the ignite logger in its target.
    public static final MultiTypeHandler sLogger = new MultiTypeHandler(1);
    // Holds the ignite event dispatcher in its target.
    public static final MultiTypeHandler sEventDispatcher = new MultiTypeHandler(2);
    public static volatile MultiTypeHandler sInstance = null;

    /** The insets each layout last saw, kept per view while the view lives. */
    public static final WeakHashMap<View, WindowInsetsCompat> lastInsets = new WeakHashMap<>();

    /**
     * Leaves target null, which the two static instances rely on until their targets are stored;
     * the logging and dispatch helpers treat a null target as nothing to do.
     */
    public MultiTypeHandler(int n) {
        this.kind = n;
    }

    private void ignoreSubscription(Disposable handle) {
    }

    private void skipSubscription(Disposable handle) {
    }

    private void dropSubscription(Disposable handle) {
    }

    /**
     * Forwards to the AdComponentFrameLayout held in target through its static accessor. Every
     * view-parent override in this class follows this pattern and differs only in which accessor
     * it calls and which arguments it passes on.
     */
    @Override
    public void addView(View view) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout)this.target, view);
    }

    @Override
    public void addView(View view, int n) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout)this.target, view, n);
    }

    @Override
    public void addView(View view, int n, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout)this.target, view, n, layoutParams);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout)this.target, view, layoutParams);
    }

    @Override
    public void addView(View view, int n, int n2) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout)this.target, view, n, n2);
    }

    /**
     * Subscription handles are not kept, so nothing here can dispose the stream; results arrive
     * only through onSuccess and onError.
     */
    @Override
    public void onSubscribe(Disposable handle) {
        int n = this.kind;
    }

    /**
     * Kind 12 reads the callback from a BadgeQuestDialog and every other kind reads it from a
     * BadgeQuestPanel. Both then finish the BadgeQuestActivity held by the close handler of the
     * callback's owner. A missing callback or close handler makes the call a no-op instead of a
     * failure.
     */
    @Override
    public void closeQuest() {
        switch (this.kind) {
            default: {
                BadgeQuestPanel badgeQuestPanel = (BadgeQuestPanel)this.target;
                QuestDialogCallback callback = badgeQuestPanel.questCallback;
                if (callback == null) return;
                MultiTypeHandler closeHandler = callback.owner.closeHandler;
                if (closeHandler == null) return;
                {
                    ((BadgeQuestActivity)closeHandler.target).finish();
                    return;
                }
            }
            case 12: {
                BadgeQuestDialog badgeQuestDialog = (BadgeQuestDialog)this.target;
                QuestDialogCallback callback = badgeQuestDialog.questCallback;
                if (callback == null) return;
                MultiTypeHandler closeHandler = callback.owner.closeHandler;
                if (closeHandler == null) return;
                {
                    ((BadgeQuestActivity)closeHandler.target).finish();
                    return;
                }
            }
        }
    }

    @Override
    public void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout)this.target, view);
    }

    /**
     * Stores the receiver that onEvent reads from target, so analytics events become breadcrumbs
     * only after this call. Level 3 is Log.DEBUG, so the confirmation appears only when debug
     * logging is enabled for the tag.
     */
    @Override
    public void registerBreadcrumbHandler(BreadcrumbReceiver receiver) {
        this.target = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
            return;
        }
        return;
    }

    /**
     * Kind 26 falls through past the switch and allocates the class held in target without running
     * any constructor, so field initializers are skipped. Any other kind calls the no-argument
     * Constructor held in target. When that constructor itself throws, the exception is rethrown
     * with its real cause unwrapped from the InvocationTargetException.
     */
    @Override
    public Object construct() {
        switch (this.kind) {
            default: {
                Constructor constructor = (Constructor)this.target;
                try {
                    // A null argument array is accepted by reflection as meaning no arguments.
                    return constructor.newInstance(null);
                }
                catch (InstantiationException instantiationException) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", instantiationException);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", invocationTargetException.getCause());
                }
                catch (IllegalAccessException illegalAccessException) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", illegalAccessException);
                }
            }
            case 26: 
        }
        Class clazz = (Class)this.target;
        try {
            return UnsafeAllocator.INSTANCE.newInstance(clazz);
        }
        catch (Exception exception) {
            throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", exception);
        }
    }

    /**
     * Holds the core's lock, so concurrent crashes are handled one at a time, and blocks the
     * calling thread until TaskAwaiter.await returns or throws. A timeout is logged as a settings
     * timeout and any other failure as a handling error; neither is rethrown.
     */
    public void handleUncaughtException(SettingsSource settings, Thread thread, Throwable throwable) {
        CrashHandlerCore core = (CrashHandlerCore)this.target;
        synchronized (core) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            // Captured before queueing, so the record carries the time of the crash rather than
            // the time the worker gets to it.
            long timestampMillis = System.currentTimeMillis();
            TaskQueueWorker worker = (TaskQueueWorker)core.workers.target;
            CrashRecordTask crashTask = new CrashRecordTask(core, timestampMillis, throwable, thread, settings);
            Task task;
            synchronized (worker.lock) {
                // Chaining onto the tail under worker.lock and then making the new task the tail
                // means it runs after everything already queued, and later submissions wait behind
                // it.
                task = worker.tail = worker.tail.continueWithTask(worker.executor, new ContinuationBridge(crashTask, 25));
            }
            try {
                TaskAwaiter.await(task);
            }
            catch (TimeoutException timeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            }
            catch (Exception exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout)this.target);
    }

    /**
     * Kind 6 serves an AppBarLayout, kind 19 a sheet dialog, and any other kind a
     * CollapsingToolbarLayout.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.kind) {
            default: {
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)this.target;
                WeakHashMap weakHashMap = MultiTypeHandler.lastInsets;
                // The view keeps the insets only if it fits system windows; otherwise null is
                // stored, so toggling that flag also counts as a change. Layout is requested only
                // when the stored value differs. For example, a repeated pass with identical
                // insets leaves layout alone.
                WindowInsetsCompat object = null;
                if (collapsingToolbarLayout.getFitsSystemWindows()) {
                    object = windowInsetsCompat;
                }
                if (!Objects.equals(weakHashMap.get(collapsingToolbarLayout), object)) {
                    weakHashMap.put(collapsingToolbarLayout, object);
                    collapsingToolbarLayout.requestLayout();
                }
                // Consuming the system-window insets stops the toolbar layout's children from
                // applying them a second time.
                return windowInsetsCompat.consumeSystemWindowInsets();
            }
            case 6: {
                AppBarLayout appBarLayout = (AppBarLayout)this.target;
                appBarLayout.getClass();
                WeakHashMap weakHashMap = MultiTypeHandler.lastInsets;
                WindowInsetsCompat object = null;
                if (appBarLayout.getFitsSystemWindows()) {
                    object = windowInsetsCompat;
                }
                if (!Objects.equals(weakHashMap.get(appBarLayout), object)) {
                    weakHashMap.put(appBarLayout, object);
                    // The bar skips drawing unless it has both a positive top inset and a
                    // status-bar foreground to paint into it. For example, a top inset of 24 px
                    // with a foreground set gives false, so the bar draws; an inset of 0 gives
                    // true.
                    int topInset = object != null ? object.getSystemWindowInsetTop() : 0;
                    boolean bl = topInset <= 0 || appBarLayout.getStatusBarForeground() == null;
                    appBarLayout.setWillNotDraw(bl);
                    appBarLayout.requestLayout();
                    // The insets are returned unconsumed, so children still receive them.
                    return windowInsetsCompat;
                }
                return windowInsetsCompat;
            }
            case 19: 
        }
        // Each insets pass replaces the callback. The old one is removed from the behavior first,
        // so only the callback built from the newest insets stays registered.
        SheetDialog sheetDialog = (SheetDialog)this.target;
        SheetInsetsCallback insetsCallback = sheetDialog.insetsCallback;
        if (insetsCallback != null) {
            sheetDialog.behavior.removeBottomSheetCallback(insetsCallback);
        }
        sheetDialog.insetsCallback = new SheetInsetsCallback(sheetDialog.container, windowInsetsCompat);
        sheetDialog.insetsCallback.attachWindow(sheetDialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = sheetDialog.behavior;
        SheetInsetsCallback newCallback = sheetDialog.insetsCallback;
        // The behaviour adds a callback only once.
        bottomSheetBehavior.addBottomSheetCallback(newCallback);
        return windowInsetsCompat;
    }

    /**
     * Scrolls the record list to the first task on the clicked day that has a non-blank id, then
     * dismisses the guide dialog. If no such task is in the current list, nothing scrolls and the
     * dialog stays open. The method returns early when the host has no task dispatcher.
     */
    public void onDailyCalendarClick(CalendarDay calendarDay) {
        EventReporter eventReporter = AnalyticsHolder.reporter;
        TrackingUtils.logEvent("button", "Date", "Daily_Calendar_GuideDialog_onClick");
        CalendarDialogHost host = (CalendarDialogHost)this.target;
        TaskDispatcher2 taskDispatcher2 = host.taskDispatcher;
        if (taskDispatcher2 == null) {
            return;
        }
        RecordFragment recordFragment = (RecordFragment)taskDispatcher2.getTarget();
        PagedListAdapter pagedListAdapter = recordFragment.paintingTaskAdapter;
        if (pagedListAdapter == null) {
            // An adapter that was never set is reported as an uninitialized property rather than
            // used as null.
            KotlinChecks.throwUninitialized("paintingTaskAdapter");
            throw null;
        }
        // The snapshot while one is taken, else the current paged list.
        List list = pagedListAdapter.getCurrentList();
        if (list != null) {
            Iterator iterator = list.iterator();
            // n counts positions and n2 keeps the first match, with -1 meaning none. For example,
            // for day B the items [day A, day B with id, day B with id] give n2 = 1.
            int n = 0;
            int n2 = -1;
            while (iterator.hasNext()) {
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief)iterator.next();
                if (KotlinChecks.areEqual(paintingTaskBrief.getDate(), calendarDay.getDate()) && !TextUtil.isBlank(paintingTaskBrief.getId())) {
                    n2 = n;
                    break;
                }
                ++n;
            }
            if (n2 != -1) {
                boolean bl = FeatureFlags.enabled;
                RecyclerView recyclerView = recordFragment.rvTaskList;
                if (recyclerView == null) {
                    KotlinChecks.throwUninitialized("rvTaskList");
                    throw null;
                }
                recyclerView.smoothScrollToPosition(n2);
                CalendarGuideDialog guideDialog = recordFragment.guideDialog;
                if (guideDialog != null) {
                    guideDialog.dismissAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout)this.target);
    }

    /**
     * Kind 10 reports to a BadgeListSource, kind 3 to a DailyFilterSource, and any other kind to a
     * BadgeSource. Each branch logs only when DebugLogSwitch reports debug, then posts an ERROR
     * state with the throwable's message and no data.
     */
    @Override
    public void onError(Throwable throwable) {
        switch (this.kind) {
            default: {
                KotlinChecks.checkNotNullParameter(throwable, "e");
                if (((Boolean)DebugLogSwitch.isDebug.invoke()).booleanValue()) {
                    Log.w("va", "refreshBadge onError", throwable);
                }
                ((BadgeSource)this.target).state.postValue(new ViewState(ResultStatus.ERROR, null, throwable.getMessage()));
                return;
            }
            case 10: {
                KotlinChecks.checkNotNullParameter(throwable, "e");
                if (((Boolean)DebugLogSwitch.isDebug.invoke()).booleanValue()) {
                    Log.w("H9", "refreshBadgeList onError", throwable);
                }
                ((BadgeListSource)this.target).state.postValue(new ViewState(ResultStatus.ERROR, null, throwable.getMessage()));
                return;
            }
            case 3: 
        }
        KotlinChecks.checkNotNullParameter(throwable, "e");
        if (((Boolean)DebugLogSwitch.isDebug.invoke()).booleanValue()) {
            Log.w("l1", "filterDaily onError", throwable);
        }
        ((DailyFilterSource)this.target).state.postValue(new ViewState(ResultStatus.ERROR, null, throwable.getMessage()));
    }

    /**
     * Turns an analytics event into a breadcrumb for the crash core registered through
     * registerBreadcrumbHandler; until a receiver is registered, events are dropped. The
     * breadcrumb is the event's JSON prefixed with $A$: and is stamped with the milliseconds since
     * the core's start time. It is then handed to the worker as a BreadcrumbWriteTask.
     */
    @Override
    public void onEvent(String string, Bundle bundle) {
        BreadcrumbReceiver receiver = (BreadcrumbReceiver)this.target;
        if (receiver == null) {
            return;
        }
        try {
            String breadcrumb = "$A$:" + MultiTypeHandler.bundleToJson(bundle, string);
            CrashReportCore core = receiver.core;
            long elapsedMillis = System.currentTimeMillis() - core.startTimeMillis;
            ((TaskQueueWorker)core.workers.target).submit(new BreadcrumbWriteTask(core, elapsedMillis, breadcrumb, 0));
        }
        catch (JSONException jSONException) {
            // A serialization failure drops just this event and is not rethrown.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
        }
    }

    /**
     * Kinds 23 and 9 post an ERROR state with the failure message to their card-event or
     * badge-event source. Any other kind is the country-config request, whose failure is only
     * logged, and only when debug is on.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            default: {
                // throwable may be null here; the message then ends in the text null.
                String message = "fetchCountryConfig postEvent onFailure " + (throwable != null ? throwable.getMessage() : null);
                KotlinChecks.checkNotNullParameter(message, "msg");
                if (((Boolean)DebugLogSwitch.isDebug.invoke()).booleanValue()) {
                    Log.d("vo", message);
                    return;
                }
                return;
            }
            case 23: {
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(throwable, "t");
                if (((Boolean)DebugLogSwitch.isDebug.invoke()).booleanValue()) {
                    Log.w("Ag", "refreshEventList.onFailure", throwable);
                }
                ((CardEventSource)this.target).state.postValue(new ViewState(ResultStatus.ERROR, null, throwable.getMessage()));
                return;
            }
            case 9: 
        }
        KotlinChecks.checkNotNullParameter(call, "call");
        KotlinChecks.checkNotNullParameter(throwable, "t");
        if (((Boolean)DebugLogSwitch.isDebug.invoke()).booleanValue()) {
            Log.w("w9", "refreshEventList.onFailure", throwable);
        }
        ((BadgeEventSource)this.target).state.postValue(new ViewState(ResultStatus.ERROR, null, throwable.getMessage()));
    }

    /**
     * The bid error is attached as a local extra under amazon_ad_error before loadAd. This is the
     * counterpart of onSuccess(DTBAdResponse), so the banner load starts whether or not the bid
     * succeeded.
     */
    @Override
    public void onFailure(AdError adError) {
        KotlinChecks.checkNotNullParameter(adError, "adError");
        String string = "loadMaxBanner request dtb ad parameter failed: " + adError.getMessage();
        KotlinChecks.checkNotNullParameter(string, "msg");
        if (((Boolean)DebugLogSwitch.isDebug.invoke()).booleanValue()) {
            Log.d("BannerAdView", string);
        }
        MaxAdView maxAdView = (MaxAdView)this.target;
        maxAdView.setLocalExtraParameter("amazon_ad_error", (Object)adError);
        maxAdView.loadAd();
    }

    /**
     * Passes initialization success straight to the mediation callback held in target.
     */
    @Override
    public void onInitializeSuccess() {
        ((InitializationCompleteCallback)this.target).onInitializationSucceeded();
    }

    @Override
    public void onMeasure(int n, int n2) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout)this.target, n, n2);
    }

    /**
     * Kind 23 feeds a CardEventSource and kind 9 a BadgeEventSource. Any other kind resolves the
     * SingleEmitter in target with the country-config body, or signals an error when the response
     * or its body is null.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            default: {
                CountryConfigResponse countryConfigResponse = null;
                if (response != null) {
                    countryConfigResponse = (CountryConfigResponse)response.body();
                }
                SingleEmitter resourceEmitter = (SingleEmitter)this.target;
                if (countryConfigResponse == null) {
                    resourceEmitter.onError(new RuntimeException("requestResult is null"));
                    return;
                }
                resourceEmitter.onSuccess(countryConfigResponse);
                return;
            }
            case 23: {
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(response, "response");
                ResultData resultData = (ResultData)response.body();
                if (resultData == null) {
                    if (((Boolean)DebugLogSwitch.isDebug.invoke()).booleanValue()) {
                        Log.d("Ag", "Null request response");
                    }
                    ((CardEventSource)this.target).state.postValue(new ViewState(ResultStatus.ERROR, null, "data is null"));
                    return;
                }
                String string = "requestResult.data=" + resultData.data;
                KotlinChecks.checkNotNullParameter(string, "msg");
                if (((Boolean)DebugLogSwitch.isDebug.invoke()).booleanValue()) {
                    Log.d("Ag", string);
                }
                // A non-null payload is saved by CardEventSaveTask, launched in a scope on the IO
                // dispatcher, so this callback returns without waiting for the save. A missing
                // body or payload posts ERROR with the message "data is null" instead.
                EventItemResponse cardEventResponse = (EventItemResponse)resultData.data;
                if (cardEventResponse != null) {
                    CardEventSource cardEventSource = (CardEventSource)this.target;
                    cardEventSource.getClass();
                    Dispatchers defaults = Dispatchers.INSTANCE;
                    CoroutineScope scope = ContextUtil.scopeOf(Dispatchers.getIO());
                    FuriousRacingEventFragmentFactory.launch(scope, null, null, new CardEventSaveTask(cardEventResponse, cardEventSource, scope, null), 3);
                    return;
                }
                ((CardEventSource)this.target).state.postValue(new ViewState(ResultStatus.ERROR, null, "data is null"));
                return;
            }
            case 9: 
        }
        // Unlike kind 23, a null body or null payload here returns without posting any state. Only
        // a present payload is saved, by BadgeEventSaveTask in an IO scope.
        KotlinChecks.checkNotNullParameter(call, "call");
        KotlinChecks.checkNotNullParameter(response, "response");
        ResultData data = (ResultData)response.body();
        if (data == null) {
            if (((Boolean)DebugLogSwitch.isDebug.invoke()).booleanValue()) {
                Log.d("w9", "Null request response");
            }
            return;
        }
        String string = "requestResult.data=" + data.data;
        KotlinChecks.checkNotNullParameter(string, "msg");
        if (((Boolean)DebugLogSwitch.isDebug.invoke()).booleanValue()) {
            Log.d("w9", string);
        }
        EventItemResponse badgeEventResponse = (EventItemResponse)data.data;
        if (badgeEventResponse != null) {
            BadgeEventSource badgeEventSource = (BadgeEventSource)this.target;
            badgeEventSource.getClass();
            Dispatchers defaults = Dispatchers.INSTANCE;
            CoroutineScope scope = ContextUtil.scopeOf(Dispatchers.getIO());
            FuriousRacingEventFragmentFactory.launch(scope, null, null, new BadgeEventSaveTask(badgeEventResponse, badgeEventSource, scope, null), 3);
            return;
        }
    }

    /**
     * The bid response is attached as a local extra under amazon_ad_response, so it goes with the
     * banner request that loadAd starts.
     */
    @Override
    public void onSuccess(DTBAdResponse dTBAdResponse) {
        KotlinChecks.checkNotNullParameter(dTBAdResponse, "dtbAdResponse");
        MaxAdView maxAdView = (MaxAdView)this.target;
        maxAdView.setLocalExtraParameter("amazon_ad_response", (Object)dTBAdResponse);
        maxAdView.loadAd();
    }

    /**
     * Kind 10 expects a BadgeList, kind 3 a List and any other kind a Badge, so the value's type
     * must match the kind. Each branch posts a SUCCESS state carrying the value as data.
     */
    @Override
    public void onSuccess(Object object) {
        switch (this.kind) {
            default: {
                KotlinChecks.checkNotNullParameter((Badge)object, "badge");
                ((BadgeSource)this.target).state.postValue(new ViewState(ResultStatus.SUCCESS, (Badge)object, null));
                return;
            }
            case 10: {
                KotlinChecks.checkNotNullParameter((BadgeList)object, "list");
                ((BadgeListSource)this.target).state.postValue(new ViewState(ResultStatus.SUCCESS, (BadgeList)object, null));
                return;
            }
            case 3: 
        }
        KotlinChecks.checkNotNullParameter((List)object, "list");
        ((DailyFilterSource)this.target).state.postValue(new ViewState(ResultStatus.SUCCESS, (List)object, null));
    }

    @Override
    public void onVisibilityChanged(View view, int n) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout)this.target, view, n);
    }

    @Override
    public void onWindowFocusChanged(boolean bl) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout)this.target, bl);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout)this.target, layoutParams);
    }

    @Override
    public void setMeasuredDimension(int n, int n2) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout)this.target, n, n2);
    }

    /**
     * Converts the exception into event arguments and sends them through dispatchEvent.
     */
    public static void reportError(IgniteErrorEvent event, Exception exception) {
        MultiTypeHandler.dispatchEvent(event, FuriousRacingEventFragmentFactory.toEventArgs((Throwable)exception, null));
    }

    /**
     * After the debug log, the event is dropped when no dispatcher is stored in
     * sEventDispatcher.target. It is also dropped when the error-type lookup returns null, which
     * is logged before returning.
     */
    public static void dispatchEvent(IgniteErrorEvent event, Object ... objectArray) {
        MultiTypeHandler.logDebug("%s : dispatching event", "IgniteEventDispatcher");
        if ((com.fyber.inneractive.sdk.ignite.events.wrappers.a)sEventDispatcher.target != null) {
            com.fyber.inneractive.sdk.network.t errorType = com.fyber.inneractive.sdk.network.t.a(event);
            if (errorType == null) {
                IAlog.f("%s : One DT Error: %s is missing in IAReportError map", "IgniteEventDispatcherWrapper", event);
                return;
            }
            new com.fyber.inneractive.sdk.network.w(errorType).a(objectArray).a((String)null);
            return;
        }
    }

    /**
     * Both logging helpers do nothing until a logger is stored in sLogger.target.
     */
    public static void logDebug(String string, Object ... objectArray) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k)sLogger.target;
        if (logger != null) {
            logger.d(string, objectArray);
            return;
        }
    }

    public static void logWarning(String string, Object ... objectArray) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k)sLogger.target;
        if (logger != null) {
            logger.w(string, objectArray);
            return;
        }
    }

    /**
     * Wraps the bundle as an object with name and parameters keys. For example, name level_up with
     * a bundle holding level=3 gives {"name":"level_up","parameters":{"level":3}}, though
     * JSONObject does not promise key order. Values are copied as they are, so a value that
     * JSONObject.put rejects, such as a non-finite double, throws JSONException to the caller.
     */
    public static String bundleToJson(Bundle bundle, String string) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject object = new JSONObject();
        for (String string2 : bundle.keySet()) {
            object.put(string2, bundle.get(string2));
        }
        jSONObject.put("name", (Object)string);
        jSONObject.put("parameters", object);
        return jSONObject.toString();
    }

    public MultiTypeHandler() {
        this.kind = 0;
        this.target = new HashSet();
    }

    /**
     * Pairs a role with its target. The caller must pass an object of the type that kind's branch
     * casts to, for example kind 6 with an AppBarLayout.
     */
    public MultiTypeHandler(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    /**
     * Checks task-view slots 0 through 9 on the activity and opens every slot whose task brief id
     * equals taskId, passing n through to openTask. Null views are skipped, and the loop does not
     * stop at the first match.
     */
    public void highlightTaskRow(int n, String taskId) {
        int n2 = 0;
        while (n2 < 10) {
            String string = CardEventActivity.pendingEventId;
            CardEventActivity cardEventActivity = (CardEventActivity)this.target;
            CardEventTaskView taskView = cardEventActivity.getTaskView(n2);
            if (taskView != null) {
                PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                if (KotlinChecks.areEqual(taskBrief != null ? taskBrief.getId() : null, taskId)) {
                    cardEventActivity.openTask(n, taskBrief);
                }
            }
            ++n2;
        }
        return;
    }
}
