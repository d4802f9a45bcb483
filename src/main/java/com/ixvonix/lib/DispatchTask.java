/*
 * Packs a deferred call into one Runnable: a constructor stores a selector and up to three untyped
 * objects, and run() casts them to the types the selected case needs and makes a single call. The
 * four constructors accept the slots in different orders, and each case gives each slot its own
 * role, so the caller must match both to the case. No type is checked until run(), where a
 * mismatch throws ClassCastException.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTask;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import io.bidmachine.util.Executable;
import io.bidmachine.util.IntentUtilsKt;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import net.pubnative.lite.sdk.UserAgentProvider;

@SuppressWarnings("all")
public final class DispatchTask implements Runnable {
    // Selects which deferred call run() performs with the three stored arguments.
    public final int taskId;
    /**
     * Slot roles vary by case: case 1 expects the ad here and the context in second, while case 2
     * expects the Activity here and the ad in second, so the field names say nothing about
     * content.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Fixed to case 12; the presenter, view and context land in the first, third and second slots
     * that case reads.
     */
    public DispatchTask(MraidPresenterImpl presenter, View view, Context context) {
        this.taskId = 12;
        this.first = presenter;
        this.third = view;
        this.second = context;
    }

    /**
     * Parameters run second, first, third, then selector; passing them in reading order would put
     * objects in the wrong slots.
     */
    public DispatchTask(Object second, Object first, Object third, int taskId) {
        this.taskId = taskId;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * The selector sits between the slots here; the String type for first fits cases such as 7, 9
     * and 27, which cast first to String.
     */
    public DispatchTask(Object second, String first, int taskId, Object third) {
        this.taskId = taskId;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Slots arrive in first, second, third order with the selector last.
     */
    public DispatchTask(Object first, boolean flag, Object second, Object third, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @SuppressWarnings("all")
    @Override
    public final void run() {
        // Fields are read once into locals, and each case casts only the slots it uses.
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        // Selectors 0 to 28 have their own case; any other value, negatives included, runs the
        // default branch.
        switch (this.taskId) {
            case 0: {
                IntentUtilsKt.b((Context) second, (String) first, (Executable) third);
                break;
            }
            // Cases 1 and 3 keep the ad in first and the context in second, while cases 2 and 4
            // keep the Activity in first and the ad in second.
            case 1: {
                InternalLoadListener listener = (InternalLoadListener) third;
                InternalAd.e((InternalAd) first, (Context) second, listener);
                break;
            }
            case 2: {
                InternalFullscreenAdPresentListener listener = (InternalFullscreenAdPresentListener) third;
                InternalFullscreenAd.i((InternalFullscreenAd) second, (Activity) first, listener);
                break;
            }
            case 3: {
                io.bidmachine.ads.networks.gam.InternalLoadListener listener = (io.bidmachine.ads.networks.gam.InternalLoadListener) third;
                InternalGAMAd.b((InternalGAMAd) first, (Context) second, listener);
                break;
            }
            case 4: {
                InternalGAMFullscreenAdPresentListener listener = (InternalGAMFullscreenAdPresentListener) third;
                InternalGAMFullscreenAd.h((InternalGAMFullscreenAd) second, (Activity) first, listener);
                break;
            }
            case 5: {
                com.inmobi.media.R7 r7 = (com.inmobi.media.R7) first;
                ViewGroup group = (ViewGroup) third;
                com.inmobi.media.L7.a((com.inmobi.media.L7) second, r7, group);
                break;
            }
            case 6: {
                // The loading view is shown first. The bitmap load starts only when the image view
                // sits in an Activity that ContextUtil accepts; otherwise the loading view stays
                // visible and no request is made.
                ImageItemView item = (ImageItemView) second;
                String imgUrl = (String) first;
                AppCompatImageView imageView = item.imageView;
                Context context = imageView.getContext();
                // A context that is not itself an Activity gives null and skips the load.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                // 0 is View.VISIBLE.
                item.loadingView.setVisibility(0);
                if (activity != null && ContextUtil.isUsable(activity)) {
                    // Binding to the activity lets Glide cancel the request when that activity is
                    // destroyed.
                    Glide.with(activity)
                            .asBitmap()
                            .load(imgUrl)
                            .addListener(new BitmapLoadListener(item, 4))
                            .into(imageView);
                }
                break;
            }
            case 7: {
                String placementId = (String) first;
                // The load error comes from third and the placement id from first.
                LoadOperationState.b((LoadOperationState) second, (UnityAds.UnityAdsLoadError) third, placementId);
                break;
            }
            case 8: {
                com.applovin.impl.h error = (com.applovin.impl.h) third;
                MaxAdViewImpl.m((MaxAdViewImpl) second, (com.applovin.impl.mediation.ads.a.a_2) first, error);
                break;
            }
            case 9: {
                MaxError error = (MaxError) third;
                MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b) second, (String) first, error);
                break;
            }
            case 10: {
                com.google.android.exoplayer2.g player = (com.google.android.exoplayer2.g) second;
                // The queue is built from the stored builder at run time, so entries added before
                // the task runs are included.
                ImmutableList queue = ((ImmutableList.Builder) first).build();
                player.c.updateMediaPeriodQueueInfo(queue, (MediaSource.MediaPeriodId) third);
                break;
            }
            case 11: {
                // The window index and media period id are read from the stored dispatcher at run
                // time, not captured when the task was built.
                MediaLoadData mediaLoadData = (MediaLoadData) third;
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) second;
                ((MediaSourceEventListener) first).onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, mediaLoadData);
                break;
            }
            case 12: {
                View view = (View) third;
                Context context = (Context) second;
                MraidPresenterImpl.k((MraidPresenterImpl) first, view, context);
                break;
            }
            case 13: {
                ImageView view = (ImageView) third;
                NativeAdRepository.s((NativeAdRepository) second, (Uri) first, view);
                break;
            }
            case 14: {
                Map map = (Map) second;
                com.inmobi.media.Sb sb = (com.inmobi.media.Sb) third;
                com.inmobi.media.Ob.c((String) first, map, sb);
                break;
            }
            // Hands the task in third and the string in first to the activity in second.
            case 15: {
                int stable = PaintingTaskActivity.DEFAULT_FLAG;
                ((PaintingTaskActivity) second).onTaskFinished((PaintingTask) third, (String) first);
                break;
            }
            case 16: {
                BaseViewHolder baseViewHolder = (BaseViewHolder) second;
                // Skips the GIF load entirely when the image view's context is no longer usable.
                if (ContextUtil.isUsable(baseViewHolder.imageView.getContext())) {
                    AppCompatImageView imageView = baseViewHolder.imageView;
                    int width = imageView.getWidth();
                    // The target width is the measured width capped at 512, or 512 while the view
                    // is unmeasured: width 300 gives 300, and width 800 gives 512.
                    int size = 512;
                    if (width > 0) {
                        size = Math.min(imageView.getWidth(), 512);
                    }
                    // Layout type 1 stretches the height by 1.7777778, and other types stay
                    // square: width 300 gives 300 by 533, and an unmeasured view gives 512 by 910.
                    // override then decodes the GIF at that size.
                    int height = (int) (size * (baseViewHolder.layoutType == 1 ? 1.7777778F : 1.0F));
                    ((RequestBuilder) Glide.with(imageView.getContext())
                            .asGif()
                            .load((String) first)
                            .addListener(new ItemImageLoadListener(baseViewHolder, (LinkedHashSet) third, 2))
                            .override(size, height))
                            .into(imageView);
                }
                break;
            }
            case 17: {
                // The listener comes from first, the notifications object from second and the
                // error from third.
                Throwable error = (Throwable) third;
                RewardedAdEventListenerNotifications notifications = (RewardedAdEventListenerNotifications) second;
                RewardedAdEventListenerNotifications.m((EventListener) first, notifications, error);
                break;
            }
            case 18: {
                String message = (String) first;
                SdkProperties.a((IUnityAdsInitializationListener) second,
                        (UnityAds.UnityAdsInitializationError) third, message);
                break;
            }
            // The AdInsertionCallback comes from first, the media source from second and the
            // timeline from third.
            case 19: {
                Timeline timeline = (Timeline) third;
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) second,
                        (AdInsertionCallback) first, timeline);
                break;
            }
            case 20: {
                PerfSession session = (PerfSession) third;
                SessionManager.c((SessionManager) first, (Context) second, session);
                break;
            }
            case 21: {
                Consumer consumer = (Consumer) third;
                SmaatoSdkRepository.h((SmaatoSdkRepository) second, (String) first, consumer);
                break;
            }
            // Cases 22 and 23 pass the AtomicReference in second and the supplier in first; case
            // 22 adds a CountDownLatch from third, and case 23 adds an AtomicBoolean.
            case 22: {
                CountDownLatch latch = (CountDownLatch) third;
                Threads.d((AtomicReference) second, (NullableSupplier) first, latch);
                break;
            }
            case 23: {
                AtomicBoolean flag = (AtomicBoolean) third;
                Threads.b((AtomicReference) second, (Supplier) first, flag);
                break;
            }
            // Cases 24 to 26 differ only in which field of a new EventMessage builder they fill
            // (the action event, the state event or the config message) before the dispatcher
            // sends it through the sender in third.
            case 24: {
                MessageDispatcher dispatcher = (MessageDispatcher) second;
                EventMessageBuilder builder = EventMessage.newBuilder();
                builder.setActionEvent((ActionEvent) first);
                dispatcher.dispatch(builder, (MessageSender) third);
                break;
            }
            case 25: {
                MessageDispatcher dispatcher = (MessageDispatcher) second;
                EventMessageBuilder builder = EventMessage.newBuilder();
                builder.setStateEvent((StateEvent) first);
                dispatcher.dispatch(builder, (MessageSender) third);
                break;
            }
            case 26: {
                MessageDispatcher dispatcher = (MessageDispatcher) second;
                EventMessageBuilder builder = EventMessage.newBuilder();
                builder.setConfigMessage((ConfigMessage) first);
                dispatcher.dispatch(builder, (MessageSender) third);
                break;
            }
            case 27: {
                Throwable error = (Throwable) third;
                UnityAds.a((IUnityAdsShowListener) second, (String) first, error);
                break;
            }
            case 28: {
                SharedPreferences preferences = (SharedPreferences) third;
                UserAgentProvider.a((UserAgentProvider) first, (Context) second, preferences);
                break;
            }
            // Handles every selector not listed, such as 29 or -1, so its slots must hold a
            // tracking entry in first, the tracker in second and the player state in third.
            default: {
                PlayerState state = (PlayerState) third;
                VastEventTracker.c((VastEventTracker) second, (Tracking) first, state);
                break;
            }
        }
    }
}
