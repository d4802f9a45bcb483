/*
 * Bundles many unrelated callbacks into one class whose behavior is picked by the integer type
 * fixed at construction, with the two untyped slots first and second holding whatever that type
 * needs. Retrofit responses for search, server data, similar items and themes are checked, mapped
 * on a background scheduler, handed back through a main-thread scheduler and posted to LiveData as
 * ViewState values. Other types handle login and sync events, open sign-in links in a browser or
 * Custom Tab once a Task completes, apply window insets to a bottom sheet, and chain Firebase
 * tasks for reCAPTCHA site keys and settings caching. Type 16 turns the object into a blocking
 * pool of BitmapRegionDecoder instances through acquire and release, guarded by a semaphore and
 * the object's monitor. Casting first or second to the wrong class for a given type fails at
 * runtime, so each constructor and each switch case must agree.
 */
package com.ixvonix.lib;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.internal.firebase_auth_api.zzacl;
import com.google.android.gms.internal.firebase_auth_api.zzafn;
import com.google.android.gms.internal.firebase_auth_api.zzah;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaException;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.norsalix.art.model.SearchResult;
import com.norsalix.art.model.ServerData;
import com.norsalix.art.model.SimilarResource;
import com.norsalix.art.model.ThemeInfo;
import com.norsalix.art.request.ResultData;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.FileWriter;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiTypeCallback implements DataSubscriber, LoginErrorHandler, PackConsumer, LoginCallback, ViewStateProvider, FlowSource, SearchListener, OnApplyWindowInsetsListener, OnCompleteListener, Continuation, Callback, SuccessContinuation {

    public static final int DEFAULT = 0;
    /**
     * Meaning depends on type, for example the view model for the Retrofit callbacks, the
     * Semaphore for the decoder pool, or the active ConfigCacheClient for parseRollouts.
     */
    public Object first;
    /**
     * Paired with first, for example the search keyword for type 7, the decoder-to-in-use map for
     * type 16, or the default ConfigCacheClient for parseRollouts.
     */
    public Object second;
    /**
     * Selects the branch in the switching methods; it is final, so an instance keeps one role for
     * its whole life.
     */
    public final int type;

    /**
     * Stores both values as given, in the order first then second.
     */
    public MultiTypeCallback(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Marks the given decoder as free again and releases one permit of the pool.
     */
    public static void release(MultiTypeCallback pool, BitmapRegionDecoder bitmapRegionDecoder) {
        // Locks the pool object, the same monitor acquire uses, so the flag flip cannot race with
        // a thread claiming an entry.
        synchronized (pool) {
            Map.Entry<BitmapRegionDecoder, Boolean> match = null;
            // Decoders are matched by identity, not equals.
            for (Map.Entry<BitmapRegionDecoder, Boolean> entry
                    : ((ConcurrentHashMap<BitmapRegionDecoder, Boolean>) pool.second).entrySet()) {
                if (bitmapRegionDecoder == entry.getKey()) {
                    match = entry;
                    break;
                }
            }
            // An unknown decoder or one already free returns without releasing a permit, so a
            // double release cannot add a spare permit.
            if (match == null || !match.getValue()) {
                return;
            }
            // The flag is cleared under the lock and the permit is released after the lock is
            // dropped, so a thread blocked in acquire wakes to find this entry free.
            match.setValue(false);
        }
        ((Semaphore) pool.first).release();
    }

    private final void onCancelled(Subscription receiver) {}

    private final void onQueued(Subscription receiver) {}

    private final void onRetried(Subscription receiver) {}

    @Override
    public void onSubscribe(Subscription subscription) {
        // Only reads type; subscribing starts no work here.
        int type = this.type;
    }

    @Override
    public void onLoginError(Throwable th) {
        // A login error still uploads data for the activity in first and the string in second;
        // onLoginCancelled and onDialogShown do the same.
        LazyValue lazyValue = DataSyncManager.lazyDataStore;
        DataSyncManager.uploadDataToOnline(((AppCompatActivity) this.first), (String) this.second);
    }

    @Override
    public void onLoginFailed() {
        // A fresh Throwable is built so the listener in second gets a non-null error describing
        // the failure.
        Throwable th = new Throwable("Log in failed");
        ((LoginResultListener) this.second).onError(th);
    }

    @Override
    public Object collect(FlowCollector flowCollector, Object continuation) {
        // Each value from the upstream Flow in first passes through an adapter built with the
        // FlowRunner in second.
        FlowCollectAdapter adapter = new FlowCollectAdapter(flowCollector, (FlowRunner) this.second, 5);
        Object result = ((Flow) this.first).collect(adapter, continuation);
        // Kotlin suspend convention: the suspended marker must be returned unchanged so the caller
        // resumes later; otherwise collection has finished and Unit is the result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public void onComplete(Task task) {
        switch (this.type) {
            // Type 26 removes the finished task's completion source from the queue's pending list
            // while holding the queue's lock.
            case 26: {
                TaskQueue queue = (TaskQueue) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                synchronized (queue.lock) {
                    queue.pending.remove(taskCompletionSource);
                    // Returning inside the synchronized block still releases the lock.
                    return;
                }
            }
            case 27: {
                Intent intent = new Intent("android.intent.action.VIEW");
                GenericIdpActivity activity = (GenericIdpActivity) this.first;
                // A VIEW intent with no data probes whether any activity can open links at all;
                // when none can, the zzacl.zzb path is taken instead.
                if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                    List<ResolveInfo> resolveInfoList =
                            activity.getPackageManager()
                                    .queryIntentServices(
                                            new Intent("android.support.customtabs.action.CustomTabsService"),
                                            0);
                    // Custom Tabs are used only when some installed service answers the Custom
                    // Tabs service action.
                    boolean isCCTSupported =
                            resolveInfoList != null && !resolveInfoList.isEmpty();
                    if (!isCCTSupported) {
                        // getResult throws if the task failed, so this branch relies on the URI
                        // task having succeeded.
                        Uri uri = (Uri) task.getResult();
                        Intent launchIntent = new Intent("android.intent.action.VIEW", uri);
                        // The extra tells the browser which application id, taken from second,
                        // launched the link.
                        launchIntent.putExtra("com.android.browser.application_id", (String) this.second);
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
                        launchIntent.addFlags(1073741824);
                        launchIntent.addFlags(268435456);
                        startActivityChecked(activity, launchIntent);
                    } else {
                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
                        launchUrlChecked(customTabsIntent, activity, (Uri) task.getResult());
                    }
                } else {
                    Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                    zzacl.zzb(activity, (String) this.second);
                }
                return;
            }
            default: {
                // The default type follows the type-27 flow for RecaptchaActivity, except that it
                // logs nothing on success and also adds the two launch flags to the Custom Tab
                // intent.
                RecaptchaActivity activity = (RecaptchaActivity) this.first;
                Intent intent = new Intent("android.intent.action.VIEW");
                if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                    List<ResolveInfo> resolveInfoList =
                            activity
                                    .getPackageManager()
                                    .queryIntentServices(
                                            new Intent("android.support.customtabs.action.CustomTabsService"),
                                            0);
                    boolean isCCTSupported =
                            resolveInfoList != null && !resolveInfoList.isEmpty();
                    if (!isCCTSupported) {
                        Uri uri = (Uri) task.getResult();
                        Intent launchIntent = new Intent("android.intent.action.VIEW", uri);
                        launchIntent.putExtra("com.android.browser.application_id", (String) this.second);
                        launchIntent.addFlags(1073741824);
                        launchIntent.addFlags(268435456);
                        startActivityChecked(activity, launchIntent);
                    } else {
                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                        customTabsIntent.intent.addFlags(1073741824);
                        customTabsIntent.intent.addFlags(268435456);
                        launchUrlChecked(customTabsIntent, activity, (Uri) task.getResult());
                    }
                } else {
                    Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                    zzacl.zzb(activity, (String) this.second);
                }
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Padding is recomputed from the initial values in insetsConfig, not from the current
        // padding, so repeated inset passes do not pile up.
        InsetsConfig insetsConfig = (InsetsConfig) this.second;
        int initialLeft = insetsConfig.initialLeft;
        BottomSheetState state = (BottomSheetState) this.first;
        Insets insets = windowInsetsCompat.getInsets(7);
        Insets insetsSystemGesture = windowInsetsCompat.getInsets(32);
        int topInset = insets.top;
        InsetSheetBehavior bottomSheetBehavior = state.behavior;
        // The top inset of the first inset set is written to the behavior's w field on every pass.
        bottomSheetBehavior.w = topInset;
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(view);
        // Each padding starts as the view's current value and is replaced only when the matching
        // behavior flag is set.
        int bottomPadding = view.getPaddingBottom();
        int startPadding = view.getPaddingLeft();
        int endPadding = view.getPaddingRight();
        // With o set, bottom padding becomes the system window bottom inset, also kept in v, plus
        // initialBottom; for example 48 plus 16 gives 64.
        if (bottomSheetBehavior.o) {
            bottomPadding = windowInsetsCompat.getSystemWindowInsetBottom();
            bottomSheetBehavior.v = bottomPadding;
            bottomPadding += insetsConfig.initialBottom;
        }
        int initialRight = insetsConfig.initialRight;
        if (bottomSheetBehavior.p) {
            // In RTL layouts the left padding starts from initialRight. Example (LTR): initialLeft
            // 8 and insets.left 24 give 32.
            startPadding = (isLayoutRtl ? initialRight : initialLeft) + insets.left;
        }
        // Mirror of the start rule; in RTL, initialLeft 8 and insets.right 16 give 24.
        if (bottomSheetBehavior.q) {
            endPadding = (isLayoutRtl ? initialLeft : initialRight) + insets.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginChanged = false;
        // Margins are written only when they differ, and setLayoutParams runs once at the end only
        // if something changed, avoiding needless layout requests.
        if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != insets.left) {
            marginLayoutParams.leftMargin = insets.left;
            marginChanged = true;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != insets.right) {
            marginLayoutParams.rightMargin = insets.right;
            marginChanged = true;
        }
        if (bottomSheetBehavior.u && marginLayoutParams.topMargin != insets.top) {
            marginLayoutParams.topMargin = insets.top;
            marginChanged = true;
        }
        if (marginChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is kept as it is; only start, end and bottom follow the insets.
        view.setPadding(startPadding, view.getPaddingTop(), endPadding, bottomPadding);
        // When expanded, the bottom of the type-32 inset set is stored in m.
        if (state.expanded) {
            bottomSheetBehavior.m = insetsSystemGesture.bottom;
        }
        // P() runs only after the new padding is applied, and only when o is set or the sheet is
        // expanded.
        if (bottomSheetBehavior.o || state.expanded) {
            bottomSheetBehavior.P();
        }
        // Insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }

    @Override
    public void onLoginCancelled() {
        LazyValue lazyValue = DataSyncManager.lazyDataStore;
        DataSyncManager.uploadDataToOnline(((AppCompatActivity) this.first), (String) this.second);
    }

    @Override
    public Object get() {
        int i = 22;
        // Both inner callbacks use the (int, boolean) constructor, which sets type 22 and leaves
        // first and second null; the remote source is fetched from the ProviderRef in first on
        // every call.
        return new LoginRepository(new MultiTypeCallback(i, false), new MultiTypeCallback(i, true), RxSchedulers.background, (RemoteSource) ((ProviderRef) this.first).get(), (LocalSource) this.second);
    }

    @Override
    public void onPackReady(Object obj) {
        PaintPack pack = (PaintPack) obj;
        // Throws for a null pack before anything is drawn.
        KotlinChecks.checkNotNullParameter(pack, "pack");
        PaintingSession session = (PaintingSession) this.second;
        // Drawing and section execution happen only when the session has a bitmap; a missing
        // canvas skips just the draw.
        if (session.bitmap != null) {
            if (session.canvas != null) {
                pack.draw(session.canvas);
            }
            Paint paint = pack.paint;
            if (paint != null) {
                // The shader is cleared after the draw, so the next use of this paint starts
                // without it.
                paint.setShader(null);
            }
            session.executor.executeSection((com.norsalix.art.model.Section) pack.section);
        }
        // Success with the pack's section is reported whether or not the session had a bitmap.
        CompletionRef completion = (CompletionRef) this.first;
        if (completion != null) {
            ((CompletionHandler) completion).complete(true, pack.section);
        }
    }

    @Override
    public void onDialogShown() {
        LazyValue lazyValue = DataSyncManager.lazyDataStore;
        DataSyncManager.uploadDataToOnline(((AppCompatActivity) this.first), (String) this.second);
    }

    @Override
    public void onItemClick(String str) {
        // The click is forwarded first; analytics follow by item type, with type 1 logging a
        // history click and type 3 logging the topic.
        SearchItem searchItem = (SearchItem) this.first;
        SearchClickListener searchListener = searchItem.listener;
        if (searchListener != null) {
            searchListener.onClick(str);
        }

        if (searchItem.type == 1) {
            EventLogger eventLogger = AnalyticsHolder.logger;
            EventReporter.reportEventName("Search_History_onClick");
            return;
        }
        if (searchItem.type == 3) {
            EventLogger eventLogger2 = AnalyticsHolder.logger;
            Bundle bundle = new Bundle();
            // The position indexes the topic list in second, so it must be within that list's
            // bounds or get throws IndexOutOfBoundsException.
            int position = searchItem.getPosition();
            bundle.putString("topic", (String) ((ArrayList) this.second).get(position));
            EventReporter.dispatchEvent(bundle, "Search_Recommend_onClick");
        }
    }

    @Override
    public void showLogInDialog() {
        AppCompatActivity activity = (AppCompatActivity) this.first;
        KotlinChecks.checkNotNullParameter(activity, "context");
        LazyValue lazyValue = DataSyncManager.lazyDataStore;
        // The dialog is shown only when none is already showing and DeviceChecker allows it; in
        // every other case control falls through to the toast.
        if (!LogInOnOtherDeviceDialog.isShowing) {
            String tag = DeviceChecker.tag;
            if (DeviceChecker.canShowDialog(activity)) {
                LogInOnOtherDeviceDialog dialog = new LogInOnOtherDeviceDialog();
                // Back presses and outside taps cannot dismiss it; the listener bound to the
                // activity receives the outcome.
                dialog.setCancelable(false);
                dialog.listener = new LogInDialogListener(activity);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                KotlinChecks.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                dialog.show(supportFragmentManager, "log_in_on_different_device");
                return;
            }
        }
        int logTag = LogTags.level;
        ToastMaker.makeText(activity, StringRes.log_in_on_different_device, 1).show();
    }

    @Override
    public void uploadAll() {
        LazyValue lazyValue = DataSyncManager.lazyDataStore;
        // Progress is set to 20 before the upload starts, so observers see it as soon as this
        // method returns.
        DataSyncManager.setSyncProgress(20);
        // The upload runs in a new scope on the IO dispatcher, and this method returns without
        // waiting for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadAllTask((FragmentActivity) this.first, (LoginResultListener) this.second, null));
    }

    /**
     * The flag is ignored; first and second stay null.
     */
    public MultiTypeCallback(int i, boolean z) {
        this.type = i;
    }

    /**
     * Type 24 holds a new 768-entry short array in first and the coder state in second; the byte
     * overload below differs only in setting type 25.
     */
    public MultiTypeCallback(CoderState coderState) {
        this.type = 24;
        this.second = coderState;
        this.first = new short[768];
    }

    public MultiTypeCallback(CoderState coderState, byte b) {
        this.type = 25;
        this.second = coderState;
        this.first = new short[768];
    }

    /**
     * Type 23 keeps the odt_storage preferences in first and a type-23 helper in second.
     */
    public MultiTypeCallback(Context context) {
        this.type = 23;
        this.first = context.getSharedPreferences("odt_storage", 0);
        this.second = new SharedPrefsHelper(23);
    }

    /**
     * Blocks until a decoder is free, then marks it as in use and returns it.
     */
    public BitmapRegionDecoder acquire() {
        BitmapRegionDecoder bitmapRegionDecoder;
        ((Semaphore) this.first).acquireUninterruptibly();
        // The scan runs under this object's monitor, the same one release locks, so two threads
        // cannot claim the same free entry.
        synchronized (this) {
            for (Map.Entry<BitmapRegionDecoder, Boolean> entry
                    : ((ConcurrentHashMap<BitmapRegionDecoder, Boolean>) this.second).entrySet()) {
                if (!entry.getValue()) {
                    entry.setValue(true);
                    bitmapRegionDecoder = (BitmapRegionDecoder) entry.getKey();
                    return bitmapRegionDecoder;
                }
            }
            // Null when a permit was granted but no entry is free, for example when permits
            // outnumber free decoders.
            return null;
        }
    }

    /**
     * Argument order is swapped: obj goes to second and obj2 to first; the boolean is ignored.
     */
    public MultiTypeCallback(Object obj, Object obj2, boolean z, int type) {
        this.type = type;
        this.second = obj;
        this.first = obj2;
    }

    public MultiTypeCallback(int i) {
        this.type = i;
        switch (i) {
            case 14:
                this.first = new HashMap<>();
                this.second = null;
                return;
            // Type 16 decoder pool: a fair semaphore with no permits and a map from decoder to its
            // in-use flag.
            case 16:
                this.first = new Semaphore(0, true);
                this.second = new ConcurrentHashMap<>();
                return;
            // Type 21 pairs a concurrent map with a ReferenceQueue.
            case 21:
                this.first = new ConcurrentHashMap<>();
                this.second = new ReferenceQueue<>();
                return;
            // Any other type acts as a server-data view model; first must hold the LiveData before
            // loadServerData runs, since that call writes into it.
            default:
                this.first = new MutableLiveData<>();
                this.second = new MutableLiveData<>(Boolean.TRUE);
                // loadServerData calls LiveData.setValue, which requires the main thread, so this
                // constructor must be called there.
                loadServerData();
                return;
        }
    }

    public MultiTypeCallback(PrimaryPart primaryPart, SecondaryPart secondaryPart) {
        this.type = 8;
        PrimaryDefaults primaryDefaults = PrimaryDefaults.INSTANCE;
        SecondaryDefaults secondaryDefaults = SecondaryDefaults.INSTANCE;
        this.first = primaryPart;
        this.second = secondaryPart;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.type) {
            case 7: {
                if (((Boolean) DebugLogSwitch.enabled.invoke()).booleanValue()) {
                    Log.w("ql0", "search.onFailure", th);
                }
                MutableLiveData liveData = ((SearchViewModel) this.first).liveData;
                // The message is null when no throwable is passed; the posted error still carries
                // the keyword from second so the UI can tell which search failed.
                String message = th != null ? th.getMessage() : null;
                SearchResult result = new SearchResult((String) this.second, null, null, null, 14, null);
                liveData.postValue(new ViewState(ResultStatus.ERROR, result, message));
                return;
            }
            // Type 9 only logs; nothing here changes the LiveData.
            case 9:
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(th, "t");
                if (((Boolean) DebugLogSwitch.enabled.invoke()).booleanValue()) {
                    Log.w("cj0", "refreshServerData.onFailure", th);
                }
                return;
            // Type 15 posts an error with the throwable's message to the similar-items LiveData; t
            // is checked non-null first, so getMessage cannot throw.
            case 15:
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(th, "t");
                if (((Boolean) DebugLogSwitch.enabled.invoke()).booleanValue()) {
                    Log.w("Wo0", "refreshSimilarList.onFailure", th);
                }
                ((SimilarViewModel) this.first).liveData.postValue(new ViewState(ResultStatus.ERROR, null, th.getMessage()));
                return;
            // Any other type reports failures to the theme view model in the same way.
            default:
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(th, "t");
                if (((Boolean) DebugLogSwitch.enabled.invoke()).booleanValue()) {
                    Log.w("Zw0", "refreshTheme.onFailure", th);
                }
                ((ThemeViewModel) this.first).liveData.postValue(new ViewState(ResultStatus.ERROR, null, th.getMessage()));
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            // Type 7 search: a missing response, a missing body and missing data each post ERROR
            // with the keyword attached; only real data is mapped.
            case 7: {
                ResultData resultData;
                if (response != null) {
                    resultData = (ResultData) response.body();
                } else {
                    resultData = null;
                }
                SearchViewModel viewModel = (SearchViewModel) this.first;
                MutableLiveData liveData = viewModel.liveData;
                if (resultData == null) {
                    if (((Boolean) DebugLogSwitch.enabled.invoke()).booleanValue()) {
                        Log.d("ql0", "Null request response");
                    }
                    SearchResult result = new SearchResult((String) this.second, null, null, null, 14, null);
                    liveData.postValue(new ViewState(ResultStatus.ERROR, result, "Null request response"));
                } else {
                    SearchResult searchResult = (SearchResult) resultData.data;
                    String message = "SearchResource.data: " + searchResult;
                    KotlinChecks.checkNotNullParameter(message, "msg");
                    if (((Boolean) DebugLogSwitch.enabled.invoke()).booleanValue()) {
                        Log.d("ql0", message);
                    }
                    if (searchResult == null) {
                        SearchResult result = new SearchResult((String) this.second, null, null, null, 14, null);
                        liveData.postValue(new ViewState(ResultStatus.ERROR, result, "No data available"));
                    } else {
                        // The keyword is stored on the result before mapping starts.
                        searchResult.setKeywords((String) this.second);
                        Mapper mapper = new Mapper(14, viewModel, searchResult);
                        // Mapping runs on the background scheduler and its outcome comes back on
                        // the main thread to a type-6 callback holding the same view model and the
                        // unmapped result.
                        AsyncSource source = new CallableSource(mapper).runOn(RxSchedulers.background);
                        TaskScheduler scheduler = MainThreadSchedulers.mainThread();
                        MultiTypeCallback observer = new MultiTypeCallback(6, viewModel, searchResult);
                        // A NullPointerException from subscribe is rethrown as is; any other
                        // throwable is wrapped with the subscribeActual failed message.
                        try {
                            source.subscribe(new SchedulingObserver(observer, scheduler));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            throw ErrorWrapper.wrap(e, "subscribeActual failed", e);
                        }
                    }
                }
                return;
            }
            // Type 9 server data: a null body only logs and leaves the state untouched.
            case 9: {
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(response, "response");
                ResultData resultData = (ResultData) response.body();
                if (resultData == null) {
                    if (((Boolean) DebugLogSwitch.enabled.invoke()).booleanValue()) {
                        Log.d("cj0", "Null request response");
                    }
                } else if (resultData.data == null) {
                    // No server data: the dispatcher replaces the LOADING state with an error.
                    ((TaskDispatcher) this.second).onComplete();
                } else {
                    ServerData serverData = (ServerData) resultData.data;
                    Log.d("cj0", serverData.toString());
                    // Mapping runs in the background with the view model from first, and the
                    // dispatcher in second receives the outcome on the main thread.
                    Mapper mapper = new Mapper(15, (MultiTypeCallback) this.first, serverData);
                    AsyncSource source = new CallableSource(mapper).runOn(RxSchedulers.background);
                    TaskScheduler scheduler = MainThreadSchedulers.mainThread();
                    TaskDispatcher dispatcher = (TaskDispatcher) this.second;
                    try {
                        source.subscribe(new SchedulingObserver(dispatcher, scheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw ErrorWrapper.wrap(e, "subscribeActual failed", e);
                    }
                }
                return;
            }
            // Type 15 similar items: null data posts an error, otherwise mapping results go to the
            // RetryCallback in second.
            case 15: {
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(response, "response");
                ResultData resultData = (ResultData) response.body();
                if (resultData == null) {
                    if (((Boolean) DebugLogSwitch.enabled.invoke()).booleanValue()) {
                        Log.d("Wo0", "Null request response");
                    }
                } else if (resultData.data == null) {
                    ((SimilarViewModel) this.first).liveData.postValue(new ViewState(ResultStatus.ERROR, null, "No data available"));
                } else {
                    String message = "requestResult.data=" + resultData.data;
                    KotlinChecks.checkNotNullParameter(message, "msg");
                    if (((Boolean) DebugLogSwitch.enabled.invoke()).booleanValue()) {
                        Log.d("Wo0", message);
                    }
                    SimilarResource similarResource = (SimilarResource) resultData.data;
                    Log.d("Wo0", similarResource.toString());
                    Mapper mapper = new Mapper(17, similarResource, (SimilarViewModel) this.first);
                    AsyncSource source = new CallableSource(mapper).runOn(RxSchedulers.background);
                    TaskScheduler scheduler = MainThreadSchedulers.mainThread();
                    RetryCallback callback = (RetryCallback) this.second;
                    try {
                        source.subscribe(new SchedulingObserver(callback, scheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw ErrorWrapper.wrap(e, "subscribeActual failed", e);
                    }
                }
                return;
            }
            // Any other type handles themes: ThemeMapper maps the data and results go to the
            // RetryCallback in second.
            default: {
                KotlinChecks.checkNotNullParameter(call, "call");
                KotlinChecks.checkNotNullParameter(response, "response");
                ResultData resultData = (ResultData) response.body();
                if (resultData == null) {
                    if (((Boolean) DebugLogSwitch.enabled.invoke()).booleanValue()) {
                        Log.d("Zw0", "Null request response");
                    }
                } else if (resultData.data == null) {
                    ((ThemeViewModel) this.first).liveData.postValue(new ViewState(ResultStatus.ERROR, null, "No data available"));
                } else {
                    String message = "requestResult.data=" + resultData.data;
                    KotlinChecks.checkNotNullParameter(message, "msg");
                    if (((Boolean) DebugLogSwitch.enabled.invoke()).booleanValue()) {
                        Log.d("Zw0", message);
                    }
                    ThemeInfo themeInfo = (ThemeInfo) resultData.data;
                    Log.d("Zw0", themeInfo.toString());
                    ThemeMapper mapper = new ThemeMapper(themeInfo, 5);
                    AsyncSource source = new CallableSource(mapper).runOn(RxSchedulers.background);
                    TaskScheduler scheduler = MainThreadSchedulers.mainThread();
                    RetryCallback callback = (RetryCallback) this.second;
                    try {
                        source.subscribe(new SchedulingObserver(callback, scheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw ErrorWrapper.wrap(e, "subscribeActual failed", e);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        switch (this.type) {
            // Type 2 passes the error straight to the listener in second.
            case 2:
                KotlinChecks.checkNotNullParameter(error, "error");
                ((LoginResultListener) this.second).onError(error);
                return;
            // Type 6 is the mapping observer for search: if mapping fails, the unmapped result in
            // second is still posted as SUCCESS, so the search shows data rather than an error.
            case 6:
                KotlinChecks.checkNotNullParameter(error, "e");
                if (((Boolean) DebugLogSwitch.enabled.invoke()).booleanValue()) {
                    Log.w("ql0", "onError", error);
                }
                ((SearchViewModel) this.first).liveData.postValue(new ViewState(ResultStatus.SUCCESS, (SearchResult) this.second, null));
                return;
            // Other types report failure with no section to the completion handler in first, if
            // there is one.
            default:
                KotlinChecks.checkNotNullParameter(error, "e");
                CompletionRef completion = (CompletionRef) this.first;
                if (completion != null) {
                    ((CompletionHandler) completion).complete(false, null);
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Receives the mapped result for type 6 and posts it as SUCCESS; a null result throws
        // before anything is posted.
        SearchResult result = (SearchResult) obj;
        KotlinChecks.checkNotNullParameter(result, "t");
        ((SearchViewModel) this.first).liveData.postValue(new ViewState(ResultStatus.SUCCESS, result, null));
    }

    /**
     * Maps the rollouts of the given config into a RolloutsState, taking each parameter value
     * from the first cache and falling back to the second one.
     */
    public RolloutsState parseRollouts(ConfigContainer configValues) throws RolloutParseException {
        JSONArray rolloutsJsonArray = configValues.rollouts;
        // Every assignment gets the config's fetch time as its timestamp.
        long fetchTime = configValues.fetchTime;
        HashSet rolloutAssignments = new HashSet<>();
        int i = 0;
        // Any JSONException inside the loop stops the whole parse and becomes a
        // RolloutParseException, so one bad entry yields no state at all.
        while (i < rolloutsJsonArray.length()) {
            try {
                JSONObject assignment = rolloutsJsonArray.getJSONObject(i);
                String rolloutId = assignment.getString("rolloutId");
                JSONArray affectedParameterKeysArray = assignment.getJSONArray("affectedParameterKeys");

                // Only the first affected parameter key of a rollout is included in the state.
                if (affectedParameterKeysArray.length() > 1) {
                    Log.w(
                            "FirebaseRemoteConfig",
                            String.format(
                                    "Rollout has multiple affected parameter keys."
                                            + "Only the first key will be included in RolloutsState. "
                                            + "rolloutId: %s, affectedParameterKeys: %s",
                                    rolloutId, affectedParameterKeysArray));
                }
                // optString gives an empty key when the key array is empty.
                String affectedParameterKey = affectedParameterKeysArray.optString(0, "");

                // The value is read from the container in first; getString throws for a missing
                // key, which is turned into null.
                ConfigContainer activeConfig = ((ConfigCacheClient) this.first).getContainer();
                String fallbackValue = null;
                String parameterValue;
                if (activeConfig != null) {
                    try {
                        parameterValue = activeConfig.configsJson.getString(affectedParameterKey);
                    } catch (JSONException e) {
                        parameterValue = null;
                    }
                } else {
                    parameterValue = null;
                }
                // Falls back to the second cache, then to an empty string; for example, key a
                // missing from the first cache but set to 5 in the second gives 5, and missing
                // from both gives an empty string.
                if (parameterValue == null) {
                    ConfigContainer defaultConfig = ((ConfigCacheClient) this.second).getContainer();
                    if (defaultConfig != null) {
                        try {
                            fallbackValue = defaultConfig.configsJson.getString(affectedParameterKey);
                        } catch (JSONException e) {}
                    }
                    if (fallbackValue != null) {
                        parameterValue = fallbackValue;
                    } else {
                        parameterValue = "";
                    }
                }
                Object assignmentEncoder = RolloutAssignment.ROLLOUT_ASSIGNMENT_JSON_ENCODER;
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                String variantId = assignment.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (affectedParameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = affectedParameterKey;
                builder.parameterValue = parameterValue;
                builder.timestamp = fetchTime;
                builder.setMask |= 1;
                // The HashSet drops any assignment equal to one already added.
                rolloutAssignments.add(builder.build());
                i++;
            } catch (JSONException e) {
                throw new RolloutParseException(
                        "Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new RolloutsState(rolloutAssignments);
    }

    public void loadServerData() {
        // The dispatcher is bound to this object and receives both the mapped data and the
        // null-data signal from the type-9 callback.
        TaskDispatcher taskDispatcher = new TaskDispatcher(this, 29);
        // LOADING is set synchronously before the request is enqueued, so observers see it before
        // any result.
        ViewState loading = new ViewState(ResultStatus.LOADING, null, null);
        ((MutableLiveData) this.first).setValue(loading);
        // The type-9 callback gets this object as first and the dispatcher as second.
        com.norsalix.art.request.RequestManager.INSTANCE.getCommonApi().getServerData().enqueue(new MultiTypeCallback(9, this, taskDispatcher));
    }

    @Override
    public Object then(Task task) throws ApiException, RecaptchaException {
        if (!task.isSuccessful()) {
            // A failed task becomes a failed task carrying SiteKeyException with the cause's
            // message; Preconditions.checkNotNull throws if the exception or its message is null.
            return Tasks.forException(new SiteKeyException(Preconditions.checkNotNull(Preconditions.checkNotNull(task.getException()).getMessage())));
        }
        zzafn result = (zzafn) task.getResult();
        String zza = result.zza();
        String tenant = (String) this.first;
        // When zzah.zzc returns true for the string, the task fails with the no-site-key message
        // for the tenant in first.
        if (zzah.zzc(zza)) {
            return Tasks.forException(new SiteKeyException(StringUtils.concat("No Recaptcha Enterprise siteKey configured for tenant/project ", tenant)));
        }
        // The string is split on '/' and must give exactly four parts, the last being the key:
        // a/b/c/k gives k, while a/b/k gives three parts and fails.
        List<String> list = zzac.zza('/').zza((CharSequence) zza);
        String siteKey = null;
        if (list.size() == 4) {
            siteKey = list.get(3);
        }
        // An empty fourth part fails the same way as a wrong part count.
        if (TextUtils.isEmpty(siteKey)) {
            return Tasks.forException(new Exception(StringUtils.concat("Invalid siteKey format ", zza)));
        }
        if (Log.isLoggable("RecaptchaHandler", 4)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + tenant);
        }
        RecaptchaState recaptchaState = (RecaptchaState) this.second;
        // The result is stored on the state before the client is created.
        recaptchaState.result = result;
        LazyApp lazyApp = (LazyApp) recaptchaState.lazyApp;
        // The application is created lazily and must be initialized before its value is read.
        lazyApp.initialize();
        Application application = (Application) lazyApp.value;
        Task<RecaptchaTasksClient> tasksClient = Recaptcha.getTasksClient(application, siteKey);
        ((HashMap) recaptchaState.clients).put(tenant, tasksClient);
        return tasksClient;
    }

    @Override
    public Task then(Object t) throws InterruptedException, ExecutionException, JSONException {
        try {
            // Fetches the settings JSON on the network executor and blocks this thread until it is
            // ready.
            JSONObject settingsJson = (JSONObject) ((WorkerPool) ((BackgroundWorkers) this.first).network).executor.submit(new com.facebook.internal.C(this, 6)).get();
            FileWriter writer = null;
            // A null JSON skips caching and storage; the returned task still succeeds with null.
            if (settingsJson != null) {
                SettingsController controller = (SettingsController) this.second;
                Settings settings = ((RetryCallback) controller.settingsJsonParser).parseSettings(settingsJson);
                long expiresAt = settings.expiresAtMillis;
                CachedSettingsIo cachedSettingsIo = (CachedSettingsIo) controller.cachedSettingsIo;
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
                }
                try {
                    // The expiry from the parsed settings is added to the JSON before it is
                    // written to the cache file.
                    settingsJson.put("expires_at", expiresAt);
                    writer = new FileWriter(cachedSettingsIo.settingsFile);
                    writer.write(settingsJson.toString());
                    writer.flush();
                } catch (Exception e) {
                    Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
                } finally {
                    CloseUtils.closeOrLog(writer, "Failed to close settings writer.");
                }
                SettingsController.logSettings("Loaded settings: ", settingsJson);
                String instanceId = (String) ((SettingsRequest) controller.request).instanceId;
                SharedPreferences.Editor editor = ((Context) controller.context)
                        .getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
                editor.putString("existing_instance_identifier", instanceId);
                // Next the settings reference is replaced and trySetResult completes the current
                // settings task, doing nothing if that task already finished.
                editor.apply();
                ((AtomicReference) controller.settings).set(settings);
                ((TaskCompletionSource) ((AtomicReference) controller.settingsTask).get()).trySetResult(settings);
            }
            return Tasks.forResult(null);
        } catch (Throwable thrown) {
            // Checked exceptions from get() and the JSON work are rethrown unchanged, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onComplete() {
        switch (this.type) {
            // Type 2 marks local data as changed for the string in first, then reports success to
            // the listener in second.
            case 2:
                LazyValue lazyValue = DataSyncManager.lazyDataStore;
                DataSyncManager.notifyLocalDataChange((String) this.first);
                ((LoginResultListener) this.second).onSuccess();
                return;
            // Other types report success with no section to the completion handler in first, if
            // there is one.
            default:
                CompletionRef completion = (CompletionRef) this.first;
                if (completion != null) {
                    ((CompletionHandler) completion).complete(true, null);
                }
                return;
        }
    }

    public static void startActivityChecked(Context context, Intent intent) {
        // Logs the call, does nothing for a null intent, passes the intent to the brand-safety
        // click check, then starts it.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        context.startActivity(intent);
    }

    public static void launchUrlChecked(CustomTabsIntent customTabsIntent, Context context, Uri uri) {
        // Same pattern for Custom Tabs: logs, returns on a null URI, checks the URI, then launches
        // it.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V");
        if (uri == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(uri, "com.airbnb.lottie");
        customTabsIntent.launchUrl(context, uri);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
