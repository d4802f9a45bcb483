/*
 * Runs one of many small deferred tasks, chosen by an integer type, using a target and an argument
 * whose classes depend on that type. run casts both fields for the chosen case. It then either
 * forwards them to a library or app method or does the work inline, for example logging an app
 * event, completing a one-shot value, loading an image, updating crash-report state or applying a
 * thread priority before running a wrapped task. Callers must pair each type with matching
 * objects, because a wrong pairing fails with ClassCastException when run executes. Any type not
 * listed takes the default branch.
 */
package com.ixvonix.lib;

import java.util.concurrent.Future;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Bundle;

import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.lifecycle.DispatchQueue;
import androidx.work.ListenableWorker;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import kotlinx.coroutines.CompletableDeferred;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDController;
import com.amazon.device.ads.DTBMetricsProcessor;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.material.textfield.TextInputLayout;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;

import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the switch case in run, and so fixes which classes target and argument must have.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                // Cases 0 to 3 only forward the pair, with these casts, to static library methods.
                BiddingBaseManager.b((BiddingBaseManager) target, (String) argument);
                return;
            case 1:
                com.inmobi.media.C0.a((Context) target, (com.inmobi.media.C0) argument);
                return;
            case 2:
                com.inmobi.media.C0.a((com.inmobi.media.C0) target, (JSONObject) argument);
                return;
            case 3:
                com.inmobi.media.C0.a((com.inmobi.media.C0) target, (com.inmobi.media.Yb) argument);
                return;
            case 4:
                CheckInRewardItemView.applyReward((CheckInReward) target, (CheckInRewardItemView) argument);
                return;
            case 5:
                String eventName = (String) argument;
                Bundle parameters = (Bundle) target;
                // When the crash shield has flagged AppEventsBridge as crashing, the event is
                // dropped without being logged.
                if (CrashShieldHandler.isObjectCrashing(AppEventsBridge.class)) {
                    return;
                }
                try {
                    // Any throwable from getting the context or logging the event goes to the
                    // crash shield instead of escaping the runnable.
                    Context applicationContext = FacebookSdk.getApplicationContext();
                    KotlinChecks.checkNotNullParameter(applicationContext, "context");
                    new InternalAppEventsLogger(applicationContext, null).logEvent(eventName, parameters);
                    return;
                } catch (Throwable error) {
                    CrashShieldHandler.handleThrowable(error, AppEventsBridge.class);
                    return;
                }
            // Hands the activity's back-invoked dispatcher to the OnBackPressedDispatcher, so both
            // use the same system dispatcher.
            case 6:
                ((OnBackPressedDispatcher) argument).setOnBackInvokedDispatcher(((ComponentActivity) target).getOnBackInvokedDispatcher());
                return;
            case 7:
                DeferredValueProvider provider = (DeferredValueProvider) target;
                AdEvent adEvent = (AdEvent) argument;
                // A provider accepts a value only while its delegate is still the EMPTY marker. A
                // second run for the same provider throws.
                if (provider.delegate == DeferredValueProvider.EMPTY) {
                    ExecutorMarker executorMarker;
                    // The handler is taken and cleared, and the value stored, under the provider's
                    // lock. The value is then handled outside the lock, so the callback never runs
                    // while the lock is held.
                    synchronized (provider) {
                        executorMarker = provider.handler;
                        provider.handler = null;
                        provider.delegate = adEvent;
                    }
                    executorMarker.handle(adEvent);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 8:
                LazyProviderSet providerSet = (LazyProviderSet) target;
                AdEvent pendingEvent = (AdEvent) argument;
                // While values is null the set is not yet resolved, so the event is queued as it
                // is. After that, its value is fetched with get at once and added.
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.pendingProviders.add(pendingEvent);
                    } else {
                        providerSet.values.add(pendingEvent.get());
                    }
                }
                return;
            case 9:
                ConstellationsRewardTaskAnimationView animationView = (ConstellationsRewardTaskAnimationView) target;
                // Nothing is loaded when ContextUtil reports the preview image's context as
                // invalid.
                if (ContextUtil.isValidContext(animationView.previewImage.getContext())) {
                    AppCompatImageView imageView = animationView.previewImage;
                    // The request width is the view's width capped at 512, or 512 when the view
                    // has no width yet. Height keeps a 9:16 portrait ratio: a 300-pixel view loads
                    // 300x533, and an unmeasured one loads 512x910.
                    int width = 512;
                    if (imageView.getWidth() > 0) {
                        width = Math.min(imageView.getWidth(), 512);
                    }
                    int height = (int) ((((float) width) * 16.0f) / 9.0f);
                    Glide.with(imageView.getContext()).load((String) argument).override(width, height).into(imageView);
                    return;
                }
                return;
            case 10:
                // Each listener gets the tracker's state, which is read again for every listener.
                for (ConstraintListener constraintListener : (List<ConstraintListener>) target) {
                    constraintListener.onConstraintChanged(((ConstraintTracker) argument).getState());
                }
                return;
            case 11:
                ConstraintTrackingState constraintTrackingWorker = (ConstraintTrackingState) target;
                Future<ListenableWorker.Result> delegateFuture = (Future<ListenableWorker.Result>) argument;
                KotlinChecks.checkNotNullParameter(constraintTrackingWorker, "this$0");
                // The check and the completion both happen under the worker's lock, so the
                // unmet-constraints flag cannot change between them. Unmet constraints complete
                // the future with Retry; otherwise the delegate's future is passed on.
                synchronized (constraintTrackingWorker.lock) {
                    if (constraintTrackingWorker.areConstraintsUnmet) {
                        CompletableDeferred settableFuture = constraintTrackingWorker.future;
                        KotlinChecks.checkNotNullExpressionValue(settableFuture, "future");
                        String tag = ConstraintTrackingState.TAG;
                        settableFuture.complete(new ListenableWorker.Result.Retry());
                    } else {
                        constraintTrackingWorker.passOn(delegateFuture);
                    }
                }
                return;
            // Finalizes the given session with FALSE as the second argument.
            case 12:
                ((CrashReportController) target).finalizeSession((String) argument, Boolean.FALSE);
                return;
            case 13:
                CrashReporter reporter = (CrashReporter) target;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                CrashHandler crashHandler = reporter.controller.crashHandler;
                // Nothing is written while the crash handler is already handling an exception, or
                // when no session is open.
                if (crashHandler == null || !crashHandler.handlingException.get()) {
                    String sessionId = reporter.controller.currentSessionId();
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                        return;
                    }
                    SessionReportWriter writer = reporter.controller.reportWriter;
                    writer.getClass();
                    String message = "Persisting non-fatal event for session ".concat(sessionId);
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", message, null);
                    }
                    // The timestamp is passed in whole seconds, so 5250 ms becomes 5. The event is
                    // written for the current thread with type "error" and false as the last flag.
                    writer.persistEvent(currentTimeMillis / 1000, thread, (Throwable) argument, sessionId, "error", false);
                    return;
                }
                return;
            case 14:
                CrashReporter metadataReporter = (CrashReporter) target;
                String userId = (String) argument;
                UserMetadataStore metadata = metadataReporter.controller.userMetadata;
                metadata.getClass();
                // The user id is sanitized with a limit of 1024 before it is compared. Nothing is
                // stored or persisted when it equals the current value, including when both are
                // null.
                String sanitized = StringSanitizer.sanitize(1024, userId);
                synchronized (metadata.userId) {
                    String current = (String) metadata.userId.getReference();
                    if (sanitized == null ? current != null : !sanitized.equals(current)) {
                        // The new id is marked as changed. A DispatchRunnable on the disk executor
                        // then writes it out, and it is submitted only after the lock is released.
                        metadata.userId.set(sanitized, true);
                    } else {
                        return;
                    }
                }
                ((SerialExecutor) metadata.workers.diskExecutor).submit(new DispatchRunnable(metadata, 13));
                return;
            case 15:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) target;
                // The priority and the StrictMode policy are applied to the thread running this
                // before the wrapped runnable starts, so it runs under them. A null policy leaves
                // the current one in place.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) argument).run();
                return;
            case 16:
                DTBAdMRAIDBannerController.h((DTBAdMRAIDBannerController) target, (Map) argument);
                return;
            case 17:
                DTBAdMRAIDBannerController.u((DTBAdMRAIDBannerController) target, (View) argument);
                return;
            case 18:
                DTBAdMRAIDController.b((DTBAdMRAIDController) target, (String) argument);
                return;
            case 19:
                DTBMetricsProcessor.a((DTBMetricsProcessor) target, (List) argument);
                return;
            case 20:
                // Material's date-format watcher is private to its package: its own "invalid
                // format" error body runs with the typed text.
                LibraryInternals.call(target.getClass(), target, "lambda$new$0", (String) argument);
                return;
            case 21:
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) target, (Throwable) argument);
                return;
            case 22:
                DefaultAudioSink.b((AudioSink.Listener) target, (AudioSink.AudioTrackConfig) argument);
                return;
            case 23:
                // The condition variable is opened in finally, so a thread waiting on it is
                // released even if flush or release throws.
                try {
                    ((AudioTrack) target).flush();
                    ((AudioTrack) target).release();
                } finally {
                    ((ConditionVariable) argument).open();
                }
                return;
            case 24:
                // The session manager's pre-acquired session reference is a private class: its own
                // acquire body runs with the track format.
                LibraryInternals.call(target.getClass(), target, "lambda$acquire$0", (Format) argument);
                return;
            case 25:
                Callable callable = (Callable) target;
                CallbackFuture future = (CallbackFuture) ((MultiCallback) argument).future;
                // The callable's result completes the future. An Exception from the call completes
                // it exceptionally instead of escaping the runnable.
                try {
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
                return;
            case 26:
                DeviceCacheStore cacheStore = (DeviceCacheStore) target;
                Context appContext = (Context) argument;
                // Preferences are opened only once, lazily, in private mode (0). A null context
                // leaves them unset so a later run can open them.
                if (cacheStore.sharedPreferences == null && appContext != null) {
                    cacheStore.sharedPreferences = appContext.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            case 27:
                ExhibitionFragment fragment = (ExhibitionFragment) target;
                ExhibitionAdapter adapter = fragment.getAdapter();
                List<PaintingTaskBrief> briefs = (List<PaintingTaskBrief>) argument;
                // A null brief list passes null to setItems. Otherwise each brief is wrapped in an
                // ItemExhibitionInfo in the same order, in a list sized from the brief count.
                ArrayList items = briefs != null ? new ArrayList(CollectionUtils.collectionSizeOrDefault(briefs, 10)) : null;
                if (briefs != null) {
                    for (PaintingTaskBrief brief : briefs) {
                        items.add(new ItemExhibitionInfo(0, brief, 1, null));
                    }
                }
                adapter.setItems(items);
                // Once the items are set, the gallery starts at position 1, is made visible and
                // the fragment refreshes. A null binding throws an uninitialized error instead.
                ExhibitionBinding binding = fragment.binding;
                if (binding != null) {
                    ((GalleryRecyclerView) binding.rvExhibition).setDefaultPosition(1);
                    ExhibitionBinding currentBinding = fragment.binding;
                    if (currentBinding != null) {
                        GalleryRecyclerView galleryRecyclerView = (GalleryRecyclerView) currentBinding.rvExhibition;
                        KotlinChecks.checkNotNullExpressionValue(galleryRecyclerView, "rvExhibition");
                        galleryRecyclerView.setVisibility(0);
                        fragment.refresh();
                        return;
                    }
                    KotlinChecks.throwUninitialized("binding");
                    throw null;
                }
                KotlinChecks.throwUninitialized("binding");
                throw null;
            case 28:
                DispatchQueue dispatchQueue = (DispatchQueue) target;
                KotlinChecks.checkNotNullParameter(dispatchQueue, "this$0");
                Runnable runnable = (Runnable) argument;
                KotlinChecks.checkNotNullParameter(runnable, "$runnable");
                // The queue's own enqueue is private to the library, so it is called through
                // LibraryInternals: it queues the runnable (throwing when the queue is full) and drains the queue.
                LibraryInternals.call(DispatchQueue.class, dispatchQueue, "enqueue", runnable);
                return;
            // Every type value not listed above goes to DownloadHelper's private failure lambda
            // with the IOException argument.
            default:
                LibraryInternals.call(DownloadHelper.class, target, "lambda$onMediaPreparationFailed$5", (IOException) argument);
        }
    }

    /**
     * A shortcut for case 5: the event name goes in argument and the bundle in target, the same
     * places case 5 reads them from.
     */
    public SwitchRunnable(String eventName, Bundle parameters) {
        this.type = 5;
        this.argument = eventName;
        this.target = parameters;
    }

}
