/*
 * Routes many unrelated callbacks through one class: the final `kind` number picks the branch, and
 * the untyped `owner` is cast to whatever object that branch or interface method needs. RxJava
 * list loads for tasks, events, GIFs, banners and library tasks end as a ViewState posted to the
 * owner's LiveData. Fragment and dialog events are forwarded to the owner's listener or binding.
 * Store SKU prices are written into TextViews of the promotion store activity, and Firebase tasks
 * send crash reports or parse a registration response. The caller must pair each `kind` with an
 * `owner` of the type the invoked method casts to; a mismatch surfaces as a ClassCastException at
 * that cast, not at construction.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import coil.memory.MemoryCache;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.SessionEvent;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.TransportFactory;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import com.norsalix.art.activity.HintsStoreBaseActivity;
import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventItemList;
import com.norsalix.art.model.EventType;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.tasklist.LibraryTaskData;
import com.tonyodev.fetch2.database.DownloadInfo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.StringWriter;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One instance serves one role at a time, yet it implements every listener type here, so any of
 * them can be handed out. Methods that switch on `kind` give different meanings to the same
 * interface call. Methods that don't switch assume a single owner type no matter the kind. Calling
 * a method the chosen owner was not built for fails at the cast.
 */
public final class MultiCallback implements SuccessContinuation, SingleObserver, CompletableObserver, DialogActionListener, MediaViewListener, BundleEventLogger, Continuation, ViewCallback, TaskActionListener, StrongImageCache, DefinitionHandler, SwipeRefreshLayout.OnRefreshListener, SkuDetailsListener, OnUserEarnedRewardListener, LoginResultCallback, DataSubscriber {
    /**
     * Selects the branch in onSubscribe, onComplete, onError, onSuccess, toString and
     * then(Object). The values handled here are 0, 3, 7, 9, 14, 17, 19, 21, 22 and 27, and each
     * switch falls back to a default owner type for any other value.
     */
    public final int kind;
    /**
     * Public and not final, so it can be replaced after construction. Its runtime type must match
     * the cast done by whichever callback method is later invoked.
     */
    public Object owner;

    /**
     * Single-argument form: any kind except 19 gets a fresh DefinitionRegistry as owner. With kind
     * 19 the owner stays null, so toString would fail on its cast unless the owner is assigned
     * afterwards.
     */
    public MultiCallback(int i) {
        this.kind = i;
        if (i != 19) {
            this.owner = new DefinitionRegistry();
        }
    }

    private final void onSubscribeTaskList(Disposable disposable) {
    }

    private final void onSubscribeEvents(Disposable disposable) {
    }

    private final void onSubscribeThemeEvents(Disposable disposable) {
    }

    private final void onSubscribeGifs(Disposable disposable) {
    }

    private final void onSubscribeBanners(Disposable disposable) {
    }

    private final void onSubscribeLibraryTasks(Disposable disposable) {
    }

    /**
     * General form: stores the kind and owner as given, with no check that they match each other.
     */
    public MultiCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    /**
     * Works only when the owner is a DefinitionRegistry, as the int constructor creates for kinds
     * other than 19. Whatever the registry's add returns is passed straight to
     * CallResults.consume. A null definition throws before the registry is touched.
     */
    public void submitDefinition(ComponentDefinition definition) {
        Intrinsics.checkNotNullParameter(definition, "definition");
        CallResults.consume(((DefinitionRegistry) this.owner).add(definition));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Kinds 3, 7, 9, 14, 21 and 22 ignore the handle. Every other kind treats the owner as a
        // PaintingTaskListLoader and stores the disposable, cast to AtomicReference, as the
        // loader's subscription. A kind with any other owner type throws at that cast.
        switch (this.kind) {
            case 3:
            case 7:
            case 9:
            case 14:
            case 21:
            case 22:
                return;
            default:
                ((PaintingTaskListLoader) this.owner).subscription = (AtomicReference) disposable;
                return;
        }
    }

    /** A list request's subscriber (TaskDispatcher kinds 19-23): the list kinds keep no handle. */
    @Override
    public void onSubscribe(Subscription subscription) {
    }

    @Override
    public void onDismiss() {
        // Forwards the dismissal to the fragment's listener, if one is set; with no listener the
        // event is dropped.
        TaskActionListener listener = ((TaskHolderFragment) this.owner).listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onPositiveClick() {
        // The dialog's binding may be null, for example before its view exists; in that case the
        // positive click does nothing.
        LogoutBinding logoutBinding = ((LogoutDialogFragment) this.owner).binding;
        if (logoutBinding != null) {
            logoutBinding.onPositiveClick();
        }
    }

    @Override
    public Object get(MemoryCache.Key key) {
        // Every key misses, so this cache never returns a bitmap. Stored bitmaps are reached only
        // through the owner's own cache.
        return null;
    }

    @Override
    public void set(MemoryCache.Key key, Bitmap value, Map extras) {
        // getAllocationByteCount counts the bitmap's whole backing allocation, which can exceed
        // its current pixel data when a buffer is reused. The cache therefore charges the real
        // memory held. A null bitmap throws here, before put2 runs.
        int size = value.getAllocationByteCount();
        ((ImageMemoryCache) this.owner).put2(key, value, extras, size);
    }

    @Override
    public void onTaskFinished(int[] pixels, PaintingTaskBrief task, int i, boolean z, Bitmap bitmap, boolean z2) {
    }

    @Override
    public void onViewsReady(boolean z, View view, View view2) {
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onTaskLongPress(PaintingTaskBrief task, Point point) {
        // Both arguments are only null-checked, and the checks throw when either is null; nothing
        // else happens on a long press.
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(point, "point");
    }

    @Override
    public void onTaskSelected(PaintingTaskBrief task, boolean z) {
        Intrinsics.checkNotNullParameter(task, "task");
    }

    @Override
    public void onScroll(float f, float f2) {
        // Scroll deltas reach the fragment's listener unchanged; without a listener they are
        // dropped.
        TaskActionListener listener = ((TaskHolderFragment) this.owner).listener;
        if (listener != null) {
            listener.onScroll(f, f2);
        }
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void clearMemory() {
        ((MemoryClearable) this.owner).clearMemory();
    }

    /**
     * Delegates straight to the fragment; the kind is not consulted.
     */
    @Override
    public void onNegativeClick() {
        ((SharedContextFragment) this.owner).onNegativeClick();
    }

    @Override
    public void onItemClick(int i, PaintingTaskBrief task) {
        // Order matters here: first the listener, then two analytics events, then the static flag
        // is reset, then the dialog closes. The task is dereferenced only after the listener has
        // run, so a null task throws after the forward has already happened.
        TaskHolderFragment taskHolderFragment = (TaskHolderFragment) this.owner;
        TaskActionListener listener = taskHolderFragment.listener;
        if (listener != null) {
            listener.onItemClick(i, task);
        }
        EventLogger eventLogger = AnalyticsHolder.logger;
        Bundle bundle = new Bundle();
        // The clicked card's id goes under "cardName", with "from" fixed to "longpress", whatever
        // path actually opened this fragment.
        bundle.putString("cardName", task.getId());
        bundle.putString("from", "longpress");
        EventReporter.dispatchEvent(bundle, "RecommendList_Image_onClick");
        PaintingTaskBrief paintingTaskBrief = taskHolderFragment.longPressedTask;
        // A second event is sent only when the fragment recorded a long-pressed task. It carries
        // that task's id, which may differ from the clicked task.
        if (paintingTaskBrief != null) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("cardName", paintingTaskBrief.getId());
            EventReporter.dispatchEvent(bundle2, "ListLongPress_Image_onClick");
        }
        // The flag is static and shared by every instance of the fragment, so it is cleared here,
        // before the dismissal.
        TaskHolderFragment.isShowing = false;
        // The state-loss variant does not throw when the host has already saved its state, for
        // example after the activity went to the background.
        taskHolderFragment.dismissAllowingStateLoss();
    }

    @Override
    public void onComplete() {
        // Kind 14 republishes the GIF list held by its resource, and kind 27 only logs. Every
        // other kind is treated as a banner load and republishes the held banner info, so a kind
        // whose owner is not a BannerListManager throws here.
        switch (this.kind) {
            case 14:
                GifListResource gifListResource = (GifListResource) this.owner;
                // The posted data is the list the resource already holds; this completion signal
                // carries no items of its own.
                gifListResource.liveData.postValue(new ViewState(ResultStatus.SUCCESS, gifListResource.gifInfoList, null));
                return;
            case 27:
                // Logging out has started; the logout dialog has already closed itself.
                Log.d("LogoutDialog", "log out started");
                return;
            default:
                BannerListManager bannerListManager = (BannerListManager) this.owner;
                bannerListManager.bannerLiveData.postValue(new ViewState(ResultStatus.SUCCESS, bannerListManager.bannerInfo, null));
                return;
        }
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onError(Throwable e) {
        final int i = this.kind;
        Intrinsics.checkNotNullParameter(e, "e");
        // Each branch logs the throwable only when the debug switch returns true. Branches then
        // differ: task lists, events and theme events post ERROR with the exception message, which
        // is null for exceptions built without one. GIFs and banners post SUCCESS with the data
        // they already hold. Library tasks post nothing.
        switch (i) {
            case 3:
                PagedList.Config config = FilteredTaskListResource.pagedListConfig;
                if (((Boolean) DebugLogSwitch.isDebugEnabled.invoke()).booleanValue()) {
                    final String message = "filterTaskList onError";
                    Log.w("bq", message, e);
                }
                FilteredTaskListResource taskListResource = (FilteredTaskListResource) this.owner;
                // ERROR states carry null data, so an observer loses the previous list in this
                // state and must keep its own copy to show it.
                taskListResource.liveData.postValue(new ViewState(ResultStatus.ERROR, null, e.getMessage()));
                return;
            case 7:
                if (((Boolean) DebugLogSwitch.isDebugEnabled.invoke()).booleanValue()) {
                    final String message2 = "filterDEvent onError";
                    Log.w("qz", message2, e);
                }
                ((EventListResource) this.owner).liveData.postValue(new ViewState(ResultStatus.ERROR, null, e.getMessage()));
                return;
            case 9:
                if (((Boolean) DebugLogSwitch.isDebugEnabled.invoke()).booleanValue()) {
                    final String message3 = "filterDEvent onError";
                    Log.w("uz", message3, e);
                }
                ((ThemeEventListResource) this.owner).liveData.postValue(new ViewState(ResultStatus.ERROR, null, e.getMessage()));
                return;
            case 14:
                if (((Boolean) DebugLogSwitch.isDebugEnabled.invoke()).booleanValue()) {
                    final String message4 = "filterGifr onError";
                    Log.w("TH", message4, e);
                }
                GifListResource gifListResource = (GifListResource) this.owner;
                // A failed GIF load still reports SUCCESS with whatever list the resource held.
                // Observers therefore never see an error state for GIFs.
                gifListResource.liveData.postValue(new ViewState(ResultStatus.SUCCESS, gifListResource.gifInfoList, null));
                return;
            case 21:
                if (((Boolean) DebugLogSwitch.isDebugEnabled.invoke()).booleanValue()) {
                    final String message5 = "filterBanner onError";
                    Log.w("LS", message5, e);
                }
                BannerListManager bannerListManager = (BannerListManager) this.owner;
                // A banner failure behaves the same as the GIF case: SUCCESS with the banner info
                // already held, which may be empty or stale.
                bannerListManager.bannerLiveData.postValue(new ViewState(ResultStatus.SUCCESS, bannerListManager.bannerInfo, null));
                return;
            case 22:
                if (((Boolean) DebugLogSwitch.isDebugEnabled.invoke()).booleanValue()) {
                    final String message6 = "filterTaskList onError";
                    Log.w("LibraryTaskListResource", message6, e);
                }
                // Library task errors leave the LiveData untouched, so observers keep the last
                // value they received.
                return;
            default:
                ((PaintingTaskListLoader) this.owner).liveData.postValue(new ViewState(ResultStatus.ERROR, null, e.getMessage()));
                return;
        }
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onSuccess(Object t) {
        // Each kind casts the emitted value to its own list type and checks it for null. A value
        // of the wrong type throws at the cast before anything is posted.
        switch (this.kind) {
            case 3:
                PagedList list = (PagedList) t;
                Intrinsics.checkNotNullParameter(list, "list");
                FilteredTaskListResource taskListResource = (FilteredTaskListResource) this.owner;
                taskListResource.liveData.postValue(new ViewState(ResultStatus.SUCCESS, list, null));
                return;
            case 7:
                EventAllItemList list2 = (EventAllItemList) t;
                Intrinsics.checkNotNullParameter(list2, "list");
                // The cutoff is in epoch seconds. For example, with now at 1,700,000,000 s the
                // cutoff is 1,697,408,000, so an event starting at 1,698,000,000 passes. A null
                // start time counts as 0 and is always dropped.
                long currentTimeMillis = (System.currentTimeMillis() / 1000) - 2592000;
                // keep only events that started within the last 30 days
                ArrayList<EventItem> recentItems = new ArrayList<>();
                for (EventItem eventItem : (Iterable<EventItem>) list2.getEventItemList()) {
                    Long startAt = eventItem.getStartAt();
                    if ((startAt != null ? startAt.longValue() : 0L) > currentTimeMillis) {
                        recentItems.add(eventItem);
                    }
                }
                // Only card, puzzle and badge types are registered; any other type is skipped. The
                // filter affects registration only: the posted ViewState carries the full,
                // unfiltered list.
                for (EventItem eventItem : recentItems) {
                    int type = eventItem.getType();
                    if (type == EventType.CARD.getType()) {
                        EventRepository eventRepository = ContentRepositoryHolder.eventRepository;
                        EventRepository.registerCardEvent(eventItem.getId());
                    } else if (type == EventType.PUZZLE.getType()) {
                        EventRepository eventRepository2 = ContentRepositoryHolder.eventRepository;
                        EventRepository.registerPuzzleEvent(eventItem.getId());
                    } else if (type == EventType.BADGE.getType()) {
                        EventRepository eventRepository3 = ContentRepositoryHolder.eventRepository;
                        EventRepository.registerBadgeEvent(eventItem.getId());
                    }
                }
                ((EventListResource) this.owner).liveData.postValue(new ViewState(ResultStatus.SUCCESS, list2, null));
                return;
            case 9:
                EventItemList list3 = (EventItemList) t;
                Intrinsics.checkNotNullParameter(list3, "list");
                // Same cutoff as the event case. It is computed once and shared by the card pass
                // and the theme pass below.
                long currentTimeMillis2 = (System.currentTimeMillis() / 1000) - 2592000;
                // keep only events that started within the last 30 days
                ArrayList<EventItem> recentCardItems = new ArrayList<>();
                for (EventItem eventItem2 : (Iterable<EventItem>) list3.getCardEventItemList()) {
                    Long startAt = eventItem2.getStartAt();
                    if ((startAt != null ? startAt.longValue() : 0L) > currentTimeMillis2) {
                        recentCardItems.add(eventItem2);
                    }
                }
                // Every recent item from the card list is registered as a card event, whatever its
                // own type field says.
                for (EventItem eventItem2 : recentCardItems) {
                    EventRepository eventRepository4 = ContentRepositoryHolder.eventRepository;
                    EventRepository.registerCardEvent(eventItem2.getId());
                }
                ArrayList<EventItem> recentThemeItems = new ArrayList<>();
                for (EventItem eventItem3 : (Iterable<EventItem>) list3.getThemeEventItemList()) {
                    Long startAt = eventItem3.getStartAt();
                    if ((startAt != null ? startAt.longValue() : 0L) > currentTimeMillis2) {
                        recentThemeItems.add(eventItem3);
                    }
                }
                // Theme items register only as puzzle or badge events; a card-type item in the
                // theme list is not registered.
                for (EventItem eventItem3 : recentThemeItems) {
                    int type2 = eventItem3.getType();
                    if (type2 == EventType.PUZZLE.getType()) {
                        EventRepository eventRepository5 = ContentRepositoryHolder.eventRepository;
                        EventRepository.registerPuzzleEvent(eventItem3.getId());
                    } else if (type2 == EventType.BADGE.getType()) {
                        EventRepository eventRepository6 = ContentRepositoryHolder.eventRepository;
                        EventRepository.registerBadgeEvent(eventItem3.getId());
                    }
                }
                ((ThemeEventListResource) this.owner).liveData.postValue(new ViewState(ResultStatus.SUCCESS, list3, null));
                return;
            case 22:
                List list4 = (List) t;
                Intrinsics.checkNotNullParameter(list4, "list");
                LibraryTaskListResource libraryResource = (LibraryTaskListResource) this.owner;
                List list5 = null;
                // getValue returns the last value set. A value posted but not yet dispatched is
                // not seen, so two quick successes may both compare against the same older list.
                ViewState resource = (ViewState) libraryResource.liveData.getValue();
                if (resource != null) {
                    list5 = (List) resource.data;
                }
                // The first load, with no previous data, or any change in item count marks the
                // library as changed and publishes the new list at once.
                if (list5 == null || list4.size() != list5.size()) {
                    ReaderFragment.libraryDataChanged = true;
                    libraryResource.liveData.postValue(new ViewState(ResultStatus.SUCCESS, list4, null));
                    return;
                }
                int index = 0;
                // Items are compared position by position: id, title in the current language,
                // tasks, banner and type. The first mismatch sets the static changed flag, posts
                // the new list and stops.
                for (Object item : list4) {
                    LibraryTaskData libraryTaskData = (LibraryTaskData) item;
                    if (!Intrinsics.areEqual(((LibraryTaskData) list5.get(index)).getId(), libraryTaskData.getId())) {
                        ReaderFragment.libraryDataChanged = true;
                        libraryResource.liveData.postValue(new ViewState(ResultStatus.SUCCESS, list4, null));
                        return;
                    }
                    // Titles are compared only in the device's current language, so a change
                    // limited to another language's title goes undetected.
                    String language = Locale.getDefault().getLanguage();
                    Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                    String g = ((LibraryTaskData) list5.get(index)).getTitle(language);
                    String language2 = Locale.getDefault().getLanguage();
                    Intrinsics.checkNotNullExpressionValue(language2, "getLanguage(...)");
                    if (!g.equals(libraryTaskData.getTitle(language2)) || !Intrinsics.areEqual(((LibraryTaskData) list5.get(index)).getTasks(), libraryTaskData.getTasks()) || !Intrinsics.areEqual(((LibraryTaskData) list5.get(index)).getBanner(), libraryTaskData.getBanner()) || !Intrinsics.areEqual(((LibraryTaskData) list5.get(index)).getType(), libraryTaskData.getType())) {
                        ReaderFragment.libraryDataChanged = true;
                        libraryResource.liveData.postValue(new ViewState(ResultStatus.SUCCESS, list4, null));
                        return;
                    }
                    index++;
                }
                // When every item matches, nothing is posted and the changed flag is left as it
                // was. Observers are not notified with identical data.
                return;
            default:
                PaintingTaskBriefList t2 = (PaintingTaskBriefList) t;
                Intrinsics.checkNotNullParameter(t2, "t");
                ((PaintingTaskListLoader) this.owner).liveData.postValue(new ViewState(ResultStatus.SUCCESS, t2, null));
                return;
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The reward's amount and type are passed on unchanged; with no listener on the loader the
        // reward goes unreported.
        AdListener rewardAdListener = ((RewardedAdLoader) this.owner).listener;
        if (rewardAdListener != null) {
            rewardAdListener.onRewarded(rewardItem.getAmount(), rewardItem.getType());
        }
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float f) {
    }

    @Override
    public void onSkuDetailsLoaded(HashMap map) {
        Intrinsics.checkNotNullParameter(map, "map");
        boolean debugMode = FeatureFlags.debugMode;
        // Each entry's SKU id is matched against a fixed set of ids, and unmatched ids are
        // ignored. The map is a HashMap, so entries arrive in no fixed order. Each branch writes
        // only its own views and fields.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            SkuDetail skuDetail = (SkuDetail) entry.getValue();
            if (Intrinsics.areEqual(str, "89.99usd_year")) {
                // The original yearly price is the store's formatted price followed by the
                // localized "yearly" suffix. The same text goes to both the normal and the
                // selected variant of every price view.
                String format = String.format(Locale.getDefault(), "%s%s", Arrays.copyOf(new Object[]{skuDetail.getPrice(), ((HalloweenPromotionStoreActivity) this.owner).getString(StringRes.yearly)}, 2));
                TextView textView = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyOriginalPriceNormal;
                if (textView != null) {
                    textView.setText(format);
                }
                TextView textView2 = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyOriginalPriceSelected;
                if (textView2 != null) {
                    textView2.setText(format);
                }
                TextView textView3 = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyRegularPriceNormal;
                if (textView3 != null) {
                    textView3.setText(format);
                }
                TextView textView4 = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyRegularPriceSelected;
                if (textView4 != null) {
                    textView4.setText(format);
                }
            } else if (Intrinsics.areEqual(str, "59.99usd_year_discount")) {
                if (HintsStoreBaseActivity.discountEnabled) {
                    Long priceMicros = skuDetail.getPriceAmountMicros();
                    // Micros are converted to units as a float, so 59,990,000 micros become 59.99.
                    // Missing micros become 0.
                    float longValue = priceMicros != null ? ((float) priceMicros.longValue()) / 1000000.0f : 0.0f;
                    if (longValue > 0.1d) {
                        // Truncates to two decimals: 59.99 × 100 = 5999, then 5999 / 100 = 59.99.
                        // Values of 0.1 or less, including the 0 used for missing micros, skip
                        // this step.
                        longValue = (((int) (longValue * 100)) / 100.0f) + 0.0f;
                    }
                    float f = longValue;
                    String format2;
                    // In debug mode the raw currency code and float are shown, such as USD59.99
                    // plus the suffix. Otherwise the activity's formatPrice produces the text,
                    // with a null currency code replaced by an empty string.
                    if (FeatureFlags.debugMode) {
                        format2 = String.format(Locale.getDefault(), "%s%s%s", Arrays.copyOf(new Object[]{skuDetail.getCurrencyCode(), Float.valueOf(f), ((HalloweenPromotionStoreActivity) this.owner).getString(StringRes.yearly)}, 3));
                    } else {
                        String currencyCode = skuDetail.getCurrencyCode();
                        if (currencyCode == null) {
                            currencyCode = "";
                        }
                        format2 = HalloweenPromotionStoreActivity.formatPrice((HalloweenPromotionStoreActivity) this.owner, currencyCode, f);
                    }
                    TextView textView5 = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyPlanPriceNormal;
                    if (textView5 != null) {
                        textView5.setText(format2);
                    }
                    TextView textView6 = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyPlanPriceSelected;
                    if (textView6 != null) {
                        textView6.setText(format2);
                    }
                    Locale locale = Locale.getDefault();
                    String c = skuDetail.getCurrencyCode();
                    Long b2 = skuDetail.getPriceAmountMicros();
                    // This amount uses whole units from integer division: 59,990,000 micros give
                    // 59, so the text reads USD59 plus the suffix. Null micros print as "null".
                    String format3 = String.format(locale, "%s%s%s", Arrays.copyOf(new Object[]{c, b2 != null ? Long.valueOf(b2.longValue() / 1000000) : null, ((HalloweenPromotionStoreActivity) this.owner).getString(StringRes.yearly)}, 3));
                    TextView textView7 = ((HalloweenPromotionStoreActivity) this.owner).tvPlanDescription;
                    if (textView7 != null) {
                        // The description format comes from the activity. The result is also kept
                        // in mPlanDescription, but only when the description view exists.
                        String description = ((HalloweenPromotionStoreActivity) this.owner).getString(((HalloweenPromotionStoreActivity) this.owner).getDescriptionFormatRes(), format3);
                        Intrinsics.checkNotNull(description);
                        ((HalloweenPromotionStoreActivity) this.owner).mPlanDescription = description;
                        textView7.setText(description);
                    }
                    // Per-day views are shown (0 is VISIBLE) only when micros are known, and
                    // hidden (8 is GONE) otherwise.
                    if (skuDetail.getPriceAmountMicros() != null) {
                        View view = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyPerDayPriceNormal;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                        View view2 = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyPerDayPriceSelected;
                        if (view2 != null) {
                            view2.setVisibility(0);
                        }
                        Long yearMicros = skuDetail.getPriceAmountMicros();
                        Intrinsics.checkNotNull(yearMicros);
                        // Whole units are divided by 365: 59,990,000 micros give 59, and 59 /
                        // 365.0 = 0.1616, shown as "0.16". The default locale may use a comma as
                        // the decimal separator.
                        String oneYearPriceStr = String.format(Locale.getDefault(), "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(yearMicros.longValue() / 1000000L / 365.0)}, 1));
                        TextView textView8 = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyPerDayPriceNormal;
                        if (textView8 != null) {
                            textView8.setText(((HalloweenPromotionStoreActivity) this.owner).getResources().getString(StringRes.one_day, PriceFormatter.formatPrice(skuDetail.getCurrencyCode(), oneYearPriceStr)));
                        }
                        TextView textView9 = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyPerDayPriceSelected;
                        if (textView9 != null) {
                            textView9.setText(((HalloweenPromotionStoreActivity) this.owner).getResources().getString(StringRes.one_day, PriceFormatter.formatPrice(skuDetail.getCurrencyCode(), oneYearPriceStr)));
                        }
                    } else {
                        View view3 = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyPerDayPriceNormal;
                        if (view3 != null) {
                            view3.setVisibility(8);
                        }
                        View view4 = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyPerDayPriceSelected;
                        if (view4 != null) {
                            view4.setVisibility(8);
                        }
                    }
                    HalloweenPromotionStoreActivity halloweenPromotionStoreActivity = (HalloweenPromotionStoreActivity) this.owner;
                    String c4 = skuDetail.getCurrencyCode();
                    if (c4 == null) {
                        c4 = "";
                    }
                    // Stores the currency code followed by the truncated float, for example
                    // USD59.99. The subscription description below reads it back from the
                    // activity.
                    String yearlyPriceText = new StringBuilder(c4).append(f).toString();
                    Intrinsics.checkNotNullExpressionValue(yearlyPriceText, "toString(...)");
                    ((HalloweenPromotionStoreActivity) this.owner).mYearlyPriceText = yearlyPriceText;
                    SubscriptionPlan selectedPlan = ((HalloweenPromotionStoreActivity) this.owner).mSelectedPlan;
                    // mSelectedPlan must already be set when prices arrive; otherwise this throws
                    // UninitializedPropertyAccessException and later entries in the map are not
                    // processed.
                    if (selectedPlan == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSelectedPlan");
                        throw null;
                    }
                    // The compliant description changes only while this discounted yearly plan is
                    // the selected one.
                    if (selectedPlan.sku.equals("59.99usd_year_discount")) {
                        TextView textView10 = ((HalloweenPromotionStoreActivity) this.owner).tvSubscriptionDescription;
                        if (textView10 != null) {
                            textView10.setText(((HalloweenPromotionStoreActivity) this.owner).getString(StringRes.subscription_yearly_description_compliant, halloweenPromotionStoreActivity.mYearlyPriceText));
                        }
                    }
                } else {
                    // Without the discount, the store's formatted price string is used as is for
                    // both plan views and inside the description.
                    TextView textView11 = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyPlanPriceNormal;
                    if (textView11 != null) {
                        textView11.setText(skuDetail.getPrice());
                    }
                    TextView textView12 = ((HalloweenPromotionStoreActivity) this.owner).tvYearlyPlanPriceSelected;
                    if (textView12 != null) {
                        textView12.setText(skuDetail.getPrice());
                    }
                    TextView textView13 = ((HalloweenPromotionStoreActivity) this.owner).tvPlanDescription;
                    if (textView13 != null) {
                        textView13.setText(((HalloweenPromotionStoreActivity) this.owner).getString(((HalloweenPromotionStoreActivity) this.owner).getDescriptionFormatRes(), skuDetail.getPrice()));
                    }
                }
            } else if (Intrinsics.areEqual(str, "39.99usd_year_xmas")) {
                // The Christmas yearly plan shows only the store's price string, in both states.
                TextView textView14 = ((HalloweenPromotionStoreActivity) this.owner).tvXmasYearlyPriceNormal;
                if (textView14 != null) {
                    textView14.setText(skuDetail.getPrice());
                }
                TextView textView15 = ((HalloweenPromotionStoreActivity) this.owner).tvXmasYearlyPriceSelected;
                if (textView15 != null) {
                    textView15.setText(skuDetail.getPrice());
                }
            } else if (Intrinsics.areEqual(str, "12.99usd_month")) {
                // Works like the yearly original price, but with the "monthly" suffix and the
                // monthly views.
                String format4 = String.format(Locale.getDefault(), "%s%s", Arrays.copyOf(new Object[]{skuDetail.getPrice(), ((HalloweenPromotionStoreActivity) this.owner).getString(StringRes.monthly)}, 2));
                TextView textView16 = ((HalloweenPromotionStoreActivity) this.owner).tvMonthlyOriginalPriceNormal;
                if (textView16 != null) {
                    textView16.setText(format4);
                }
                TextView textView17 = ((HalloweenPromotionStoreActivity) this.owner).tvMonthlyOriginalPriceSelected;
                if (textView17 != null) {
                    textView17.setText(format4);
                }
            } else if (Intrinsics.areEqual(str, "9.99usd_month_discount")) {
                if (HintsStoreBaseActivity.discountEnabled) {
                    Long monthMicros = skuDetail.getPriceAmountMicros();
                    // The same float conversion and two-decimal truncation as the yearly discount,
                    // for example 9,990,000 micros give 9.99.
                    float longValue2 = monthMicros != null ? ((float) monthMicros.longValue()) / 1000000.0f : 0.0f;
                    if (longValue2 > 0.1d) {
                        longValue2 = (((int) (longValue2 * 100)) / 100.0f) + 0.0f;
                    }
                    float f2 = longValue2;
                    String format5;
                    if (FeatureFlags.debugMode) {
                        format5 = String.format(Locale.getDefault(), "%s%s%s", Arrays.copyOf(new Object[]{skuDetail.getCurrencyCode(), Float.valueOf(f2), ((HalloweenPromotionStoreActivity) this.owner).getString(StringRes.monthly)}, 3));
                    } else {
                        String currencyCode2 = skuDetail.getCurrencyCode();
                        if (currencyCode2 == null) {
                            currencyCode2 = "";
                        }
                        format5 = HalloweenPromotionStoreActivity.formatPrice((HalloweenPromotionStoreActivity) this.owner, currencyCode2, f2);
                    }
                    TextView textView18 = ((HalloweenPromotionStoreActivity) this.owner).tvMonthlyPlanPriceNormal;
                    // Unlike the yearly branch, a missing plan price view throws instead of being
                    // skipped. The per-day and description updates below run only when both views
                    // exist.
                    if (textView18 != null) {
                        textView18.setText(format5);
                        TextView textView19 = ((HalloweenPromotionStoreActivity) this.owner).tvMonthlyPlanPriceSelected;
                        if (textView19 != null) {
                            textView19.setText(format5);
                            if (skuDetail.getPriceAmountMicros() != null) {
                                View view5 = ((HalloweenPromotionStoreActivity) this.owner).tvMonthlyPerDayPriceNormal;
                                if (view5 != null) {
                                    view5.setVisibility(0);
                                }
                                View view6 = ((HalloweenPromotionStoreActivity) this.owner).tvMonthlyPerDayPriceSelected;
                                if (view6 != null) {
                                    view6.setVisibility(0);
                                }
                                Long oneMonthMicros = skuDetail.getPriceAmountMicros();
                                Intrinsics.checkNotNull(oneMonthMicros);
                                // Whole units are divided by 30: 9,990,000 micros give 9, and 9 /
                                // 30.0 = 0.30, shown as "0.30".
                                String oneMonthPriceStr = String.format(Locale.getDefault(), "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(oneMonthMicros.longValue() / 1000000L / 30.0)}, 1));
                                TextView textView20 = ((HalloweenPromotionStoreActivity) this.owner).tvMonthlyPerDayPriceNormal;
                                if (textView20 != null) {
                                    textView20.setText(((HalloweenPromotionStoreActivity) this.owner).getResources().getString(StringRes.one_day, PriceFormatter.formatPrice(skuDetail.getCurrencyCode(), oneMonthPriceStr)));
                                }
                                TextView textView21 = ((HalloweenPromotionStoreActivity) this.owner).tvMonthlyPerDayPriceSelected;
                                if (textView21 != null) {
                                    textView21.setText(((HalloweenPromotionStoreActivity) this.owner).getResources().getString(StringRes.one_day, PriceFormatter.formatPrice(skuDetail.getCurrencyCode(), oneMonthPriceStr)));
                                }
                            } else {
                                View view7 = ((HalloweenPromotionStoreActivity) this.owner).tvMonthlyPerDayPriceNormal;
                                if (view7 != null) {
                                    view7.setVisibility(8);
                                }
                                View view8 = ((HalloweenPromotionStoreActivity) this.owner).tvMonthlyPerDayPriceSelected;
                                if (view8 != null) {
                                    view8.setVisibility(8);
                                }
                            }
                            HalloweenPromotionStoreActivity halloweenPromotionStoreActivity2 = (HalloweenPromotionStoreActivity) this.owner;
                            String c7 = skuDetail.getCurrencyCode();
                            if (c7 == null) {
                                c7 = "";
                            }
                            String monthlyPriceText = new StringBuilder(c7).append(f2).toString();
                            Intrinsics.checkNotNullExpressionValue(monthlyPriceText, "toString(...)");
                            ((HalloweenPromotionStoreActivity) this.owner).mMonthlyPriceText = monthlyPriceText;
                            SubscriptionPlan selectedPlan2 = ((HalloweenPromotionStoreActivity) this.owner).mSelectedPlan;
                            if (selectedPlan2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSelectedPlan");
                                throw null;
                            }
                            // The compliant monthly description changes only while this discounted
                            // monthly plan is selected.
                            if (selectedPlan2.sku.equals("9.99usd_month_discount")) {
                                TextView textView22 = ((HalloweenPromotionStoreActivity) this.owner).tvSubscriptionDescription;
                                if (textView22 != null) {
                                    textView22.setText(((HalloweenPromotionStoreActivity) this.owner).getString(StringRes.subscription_monthly_price_description_compliant, halloweenPromotionStoreActivity2.mMonthlyPriceText));
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceSelected");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceNormal");
                        throw null;
                    }
                } else {
                    TextView textView23 = ((HalloweenPromotionStoreActivity) this.owner).tvMonthlyPlanPriceNormal;
                    // Without the discount, the store price fills both monthly views, and a
                    // missing view throws.
                    if (textView23 != null) {
                        textView23.setText(skuDetail.getPrice());
                        TextView textView24 = ((HalloweenPromotionStoreActivity) this.owner).tvMonthlyPlanPriceSelected;
                        if (textView24 != null) {
                            textView24.setText(skuDetail.getPrice());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceSelected");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceNormal");
                        throw null;
                    }
                }
            } else if (Intrinsics.areEqual(str, "4.99usd_week_discount")) {
                if (HintsStoreBaseActivity.discountEnabled) {
                    Long weekMicros = skuDetail.getPriceAmountMicros();
                    // Here micros are divided as longs before the float conversion, so 4,990,000
                    // micros give 4 and the truncation keeps 4.0. formatPrice then formats that
                    // value with the currency code.
                    float longValue3 = weekMicros != null ? (float) (weekMicros.longValue() / 1000000) : 0.0f;
                    if (longValue3 > 0.1d) {
                        longValue3 = (((int) (longValue3 * 100)) / 100.0f) + 0.0f;
                    }
                    String currencyCode3 = skuDetail.getCurrencyCode();
                    if (currencyCode3 == null) {
                        currencyCode3 = "";
                    }
                    String format6 = HalloweenPromotionStoreActivity.formatPrice((HalloweenPromotionStoreActivity) this.owner, currencyCode3, longValue3);
                    TextView textView25 = ((HalloweenPromotionStoreActivity) this.owner).tvWeeklyPlanPriceNormal;
                    if (textView25 != null) {
                        textView25.setText(format6);
                    }
                    TextView textView26 = ((HalloweenPromotionStoreActivity) this.owner).tvWeeklyPlanPriceSelected;
                    if (textView26 != null) {
                        textView26.setText(format6);
                    }
                }
            } else if (Intrinsics.areEqual(str, "4.99usd_week")) {
                // The regular weekly SKU writes the store price into the same weekly views as the
                // discounted one. Whichever of the two entries is processed last sets the text.
                TextView textView27 = ((HalloweenPromotionStoreActivity) this.owner).tvWeeklyPlanPriceNormal;
                if (textView27 != null) {
                    textView27.setText(skuDetail.getPrice());
                }
                TextView textView28 = ((HalloweenPromotionStoreActivity) this.owner).tvWeeklyPlanPriceSelected;
                if (textView28 != null) {
                    textView28.setText(skuDetail.getPrice());
                }
            } else if (Intrinsics.areEqual(str, "6.99_remove_ads")) {
                // The remove-ads price is shown only while the discount flag is on; otherwise the
                // views are left unchanged.
                if (HintsStoreBaseActivity.discountEnabled) {
                    TextView textView29 = ((HalloweenPromotionStoreActivity) this.owner).tvRemoveAdsPrice;
                    if (textView29 != null) {
                        textView29.setText(skuDetail.getPrice());
                    }
                } else if (FeatureFlags.debugMode) {
                }
            } else if (Intrinsics.areEqual(str, "29.99usd_unlimitedhints")) {
                HintsPlanType unlimitedPlan = HintsPlanType.UNLIMITED;
                boolean debugFlag = FeatureFlags.debugMode;
                if (Intrinsics.areEqual(str, "9.99usd_unlimitedhints")) {
                    TextView textView31 = ((HalloweenPromotionStoreActivity) this.owner).mHintsPlanUnlimitedPrice;
                    if (textView31 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mHintsPlanUnlimitedPrice");
                        throw null;
                    }
                    textView31.setText(skuDetail.getPrice());
                }
            } else if (Intrinsics.areEqual(str, "9.99usd_unlimitedhints") || Intrinsics.areEqual(str, "3.99usd_unlimitedhints") || Intrinsics.areEqual(str, "4.99usd_unlimitedhint") || Intrinsics.areEqual(str, "6.99usd_unlimitedhints_xmas")) {
                HintsPlanType unlimitedPlan2 = HintsPlanType.UNLIMITED;
                boolean debugFlag2 = FeatureFlags.debugMode;
                // Among the four ids grouped in this branch, only "9.99usd_unlimitedhints" updates
                // any view; the other three match the branch and change nothing.
                if (Intrinsics.areEqual(str, "9.99usd_unlimitedhints")) {
                    TextView textView32 = ((HalloweenPromotionStoreActivity) this.owner).mHintsPlanUnlimitedPrice;
                    if (textView32 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mHintsPlanUnlimitedPrice");
                        throw null;
                    }
                    textView32.setText(skuDetail.getPrice());
                    String text = "";
                    // For USD a fixed resource string is used. Any other currency gets a computed
                    // original price: a multiplier times the whole-unit store price, formatted as
                    // that currency.
                    if (Intrinsics.areEqual(skuDetail.getCurrencyCode(), "USD")) {
                        text = ((HalloweenPromotionStoreActivity) this.owner).getString(StringRes.promotion_store_unlimited_hints_original_price_USD);
                    } else {
                        float f3 = 1.0f;
                        // The hash switch followed by equals picks the multiplier: 3.0 for the
                        // 9.99 and 3.99 ids, 4.29 for the Christmas id, and 1.0 for every other
                        // id.
                        switch (str.hashCode()) {
                            case -1804807147:
                                str.equals("4.99usd_unlimitedhint");
                                break;
                            case -1714793447:
                                if (!str.equals("9.99usd_unlimitedhints")) {
                                    break;
                                }
                                f3 = 3.0f;
                                break;
                            case -810349558:
                                if (!str.equals("6.99usd_unlimitedhints_xmas")) {
                                    break;
                                }
                                f3 = 4.29f;
                                break;
                            case 1923609695:
                                if (!str.equals("3.99usd_unlimitedhints")) {
                                    break;
                                }
                                f3 = 3.0f;
                                break;
                        }
                        boolean z = HintsStoreBaseActivity.discountEnabled;
                        Long b5 = skuDetail.getPriceAmountMicros();
                        // Example: 9,490,000 micros give 9 whole units by long division, and 9 ×
                        // 3.0 = 27.0 is then formatted as money.
                        Float valueOf = Float.valueOf(f3 * (b5 != null ? b5.longValue() / 1000000 : 0L));
                        String c8 = skuDetail.getCurrencyCode();
                        try {
                            // The default locale's currency format, switched to the SKU's
                            // currency, gives symbol and decimals, such as 27,00 € in a German
                            // locale.
                            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
                            Intrinsics.checkNotNullExpressionValue(currencyFormat, "getCurrencyInstance(...)");
                            currencyFormat.setCurrency(Currency.getInstance(c8));
                            String format7 = currencyFormat.format(valueOf);
                            Intrinsics.checkNotNullExpressionValue(format7, "format(...)");
                            text = format7;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Intrinsics.checkNotNull(text);
                    TextView textView33 = ((HalloweenPromotionStoreActivity) this.owner).mHintsPlanUnlimitedOriginalPrice;
                    if (textView33 != null) {
                        textView33.setText(text);
                    }
                    // An empty text from a failed format is replaced by the fixed USD
                    // original-price string.
                    if (TextUtils.isEmpty(text)) {
                        TextView textView34 = ((HalloweenPromotionStoreActivity) this.owner).mHintsPlanUnlimitedOriginalPrice;
                        if (textView34 != null) {
                            textView34.setText(((HalloweenPromotionStoreActivity) this.owner).getString(StringRes.promotion_store_unlimited_hints_original_price_USD));
                        }
                    }
                }
            } else if (Intrinsics.areEqual(str, "5.99usd_50hints")) {
                // The 50-hints view must exist or this throws; the 12-hints view below is simply
                // skipped when missing.
                TextView textView35 = ((HalloweenPromotionStoreActivity) this.owner).mHintsPlan50Price;
                if (textView35 != null) {
                    textView35.setText(skuDetail.getPrice());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mHintsPlan50Price");
                    throw null;
                }
            } else if (Intrinsics.areEqual(str, "1.99usd_12hints")) {
                TextView textView36 = ((HalloweenPromotionStoreActivity) this.owner).mHintsPlan12Price;
                if (textView36 != null) {
                    textView36.setText(skuDetail.getPrice());
                }
            }
        }
        debugMode = FeatureFlags.debugMode;
    }

    @Override
    public void onTaskUpdated(PaintingTaskBrief task) {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is forwarded to the fragment's listener; the fragment does not refresh
        // anything itself here.
        TaskActionListener listener = ((TaskHolderFragment) this.owner).listener;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void logEvent(Bundle params) {
        ((AnalyticsConnector) this.owner).logEvent("clx", "_ae", params);
    }

    public void onDownloadInfo(DownloadInfo info) {
        // The owner holds the download coordinator in its target field. The info is logged with
        // the "GET" label first, then its b field is logged with the processor's tag.
        DownloadCoordinator coordinator = (DownloadCoordinator) ((DownloadServiceHolder) this.owner).target;
        DebugLogSwitch.logDownload(info, "GET");
        DownloadProcessor processor = coordinator.processor;
        DebugLogSwitch.logDownloadId(info.b, processor.tag);
    }

    @Override
    public Object then(Task task) throws Exception {
        // getResult rethrows an IOException carried by a failed task directly; a null bundle means
        // the service gave no answer.
        Bundle bundle = ((Task<Bundle>) task).getResult(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in order: "registration_id", then "unregistered", then "error". For
        // example, {error=RST} throws INSTANCE_ID_RESET and {error=X} throws IOException("X").
        String string = bundle.getString("registration_id");
        if (string == null) {
            string = bundle.getString("unregistered");
            if (string == null) {
                String string2 = bundle.getString("error");
                if ("RST".equals(string2)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string2 == null) {
                    String valueOf = String.valueOf(bundle);
                    // The builder is sized to the bundle text plus 21, the length of "Unexpected
                    // response: ". The response is logged with a fresh Throwable for its stack
                    // trace.
                    Log.w("FirebaseInstanceId", new StringBuilder(valueOf.length() + 21).append("Unexpected response: ").append(valueOf).toString(), new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                throw new IOException(string2);
            }
        }
        return string;
    }

    @Override
    public String toString() {
        // For kind 19, "method-execution".substring(7) yields "execution", so the text reads
        // execution(...) around the owner's description. Other kinds use Object's default text.
        switch (this.kind) {
            case 19:
                SignatureFormat signatureFormat = SignatureFormat.SHORT;
                return "method-execution".substring(7) + '(' + ((MethodSignature) this.owner).describe() + ')';
            default:
                return super.toString();
        }
    }

    @Override
    public void trimMemory(int level) {
    }

    public String serializeToString(Object obj) {
        // A new encoder is built from the builder on every call. An IOException during encoding is
        // swallowed, so the caller may receive partial or empty JSON with no error.
        StringWriter stringWriter = new StringWriter();
        try {
            ((JsonDataEncoderBuilder) this.owner).build().encode(obj, stringWriter);
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    public void sendSessionEvent(SessionEvent session) {
        ((TransportFactory) ((Provider) this.owner).get()).getTransport("FIREBASE_APPQUALITY_SESSION", SessionEvent.class, Encoding.of("json"), new MultiTransformer(this, 4)).schedule(Event.ofData(session), new MultiScheduleCallback(15));
    }

    public MultiCallback(String str) {
        this.kind = 17;
        // Starts a dedicated thread named with the given suffix. The owner becomes a Handler on
        // that thread's looper, so work posted to it runs there.
        HandlerThread handlerThread = new HandlerThread("BlockCanary-".concat(str));
        handlerThread.start();
        this.owner = new Handler(handlerThread.getLooper());
    }

    public MultiCallback(CrashSendTask owner, String str) {
        // The string argument is ignored; this form always yields kind 0, which then(Object)
        // treats as crash-time report sending.
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public void onComplete(MediaView mediaView) {
        // Video completion from the media view is reported to the mediation callback only once
        // that callback is set.
        MediationNativeAdCallback mediationNativeAdCallback = ((NativeAdMapper) this.owner).adCallback;
        if (mediationNativeAdCallback != null) {
            mediationNativeAdCallback.onVideoComplete();
        }
    }

    @Override
    public Task then(Object obj) {
        Task task;
        // Both branches return an already-completed task when settings are null. Kind 0, used at
        // crash time, returns a task that finishes only after pending events are logged and
        // reports are sent. Other kinds, used at startup, start both steps without waiting and
        // return at once.
        switch (this.kind) {
            case 0:
                if ((AppSettings) obj == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
                    task = Tasks.forResult(null);
                } else {
                    Task[] taskArr = new Task[2];
                    final CrashSendTask sendTask = (CrashSendTask) this.owner;
                    taskArr[0] = CrashReportController.logPendingEvents(sendTask.controller);
                    final CrashReportController controller = sendTask.controller;
                    taskArr[1] = controller.reportManager.sendReports(null, controller.worker.executor);
                    // whenAll finishes once both tasks are done, and fails if either of them
                    // fails.
                    task = Tasks.whenAll(taskArr);
                }
                return task;
            default:
                if ((AppSettings) obj == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
                    task = Tasks.forResult(null);
                } else {
                    TaskDispatcher taskDispatcher = (TaskDispatcher) this.owner;
                    // The dispatcher's second field holds the controller. Results of logging and
                    // sending are not awaited here.
                    CrashReportController.logPendingEvents((CrashReportController) taskDispatcher.second);
                    CrashReportController controller2 = (CrashReportController) taskDispatcher.second;
                    controller2.reportManager.sendReports(null, controller2.worker.executor);
                    // trySetResult marks unsent reports as handled without throwing if the result
                    // was already set, so repeated startups are harmless.
                    controller2.unsentReportsHandled.trySetResult(null);
                    task = Tasks.forResult(null);
                }
                return task;
        }
    }

    /** The future a posted callable completes with its result or failure (SwitchRunnable kind 25). */
    public CallbackFuture future;

    /** Kind 27 (owner: the LogoutDialogFragment): logging out ended, the account is forgotten. */
    @Override
    public void onSuccess() {
        // Only a log entry is written; the dialog and its fields are left untouched.
        Log.d("LogoutDialog", "logged out");
    }

    /** Kind 27: logging out failed; the account stays and the sync state is FAILED. */
    @Override
    public void onFailed(Throwable error) {
        // The failure is only logged with its cause; nothing is shown to the user from here.
        Log.w("LogoutDialog", "log out failed", error);
    }
}
