/*
 * Deferred action whose invoke runs one of many unrelated operations chosen by kind, each casting
 * target and argument to the types that operation needs. Kinds 0 to 11 act on the painting app:
 * removing a text watcher, launching a bonus task from a dialog, reading and subscribing to a task
 * manager through a service proxy, redrawing and advancing a painting screen, building a blink
 * animator, and saving or opening tasks. Kinds 12 and up forward both values to ad SDK helpers and
 * return what they return. Operations with no result return UnitValue.INSTANCE.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.M$d;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.M$d$a;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.M$f;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.Section;
import kotlin.jvm.internal.Ref;
import com.norsalix.art.view.PaintingTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class TaskAction implements Invokable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The caller must pair kind with matching target and argument types; a mismatch fails with
     * ClassCastException only when invoke runs.
     */
    public TaskAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 detaches the watcher from the text view; removing a watcher that is not
            // attached does nothing.
            case 0:
                ((TextView) this.target).removeTextChangedListener((TextChangeWatcher) this.argument);
                return UnitValue.INSTANCE;
            case 1:
                {
                    BonusUnlockDialog dialog = (BonusUnlockDialog) this.target;
                    Activity activity = dialog.getActivity();
                    // When the dialog is no longer attached to an activity nothing happens, not
                    // even recording the task.
                    if (activity != null) {
                        TaskProgressStore store = TaskStoreProvider.store;
                        Application application = activity.getApplication();
                        KotlinChecks.checkNotNullExpressionValue(application, "getApplication(...)");
                        PaintingTaskBrief brief = (PaintingTaskBrief) this.argument;
                        // The task is recorded in the progress store before the painting screen is
                        // started.
                        TaskProgressStore.recordTask(application, brief);
                        // Reading the static field initializes the activity class.
                        int marker = PaintingTaskActivity.DEFAULT_FLAG;
                        // The launch intent is tagged with the source unlockBonus and the brief's
                        // theme, preview and module details, and it passes through the dialog's
                        // decorator before it is started.
                        Intent intent = PaintingIntents.create(activity, brief, "unlockBonus", brief.getThemeKey(),
                                brief.getThemeName(), brief.getThemeBrief(), brief.getPreview(false, false),
                                brief.getModuleKey(), null, 768);
                        ((IntentDecorator) dialog.decoratorLazy.getValue()).decorate(intent);
                        startActivitySafely(dialog, intent);
                        // Dismissing with state loss allowed avoids the IllegalStateException a
                        // plain dismiss throws once the host has saved its state; the host
                        // activity is then looked up again and finished if still present.
                        dialog.dismissAllowingStateLoss();
                        Activity hostActivity = dialog.getActivity();
                        if (hostActivity != null) {
                            hostActivity.finish();
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    TaskManager manager = (TaskManager) ((ServiceProxy) this.target).service;
                    List ids = (List) this.argument;
                    // Ids are resolved through the manager's store and copied into a new
                    // ArrayList, which is both published by the manager and returned to the
                    // caller.
                    ArrayList list = ListUtils.toArrayList(manager.store.resolve(ids));
                    manager.publish(list);
                    return list;
                }
            case 3:
                {
                    ServiceProxy proxy = (ServiceProxy) this.target;
                    StateListenerImpl listener = (StateListenerImpl) this.argument;
                    TaskManager manager = (TaskManager) proxy.service;
                    // The listener list and the registry use separate locks, taken one after the
                    // other rather than nested.
                    synchronized (manager.listeners) {
                        manager.listeners.add(listener);
                    }
                    ListenerRegistry registry = manager.registry;
                    int id = manager.instanceId;
                    synchronized (registry.lock) {
                        // The registry maps the manager's instance id to a set of weak references,
                        // so registering does not keep the listener alive; a missing set is
                        // created here and put under the id.
                        Set set = (Set) ((LinkedHashMap) registry.listenersById).get(id);
                        if (set == null) {
                            set = new LinkedHashSet<>();
                        }
                        // WeakReference keeps identity equality, so adding the same listener twice
                        // stores two separate entries.
                        set.add(new WeakReference<>(listener));
                        Integer key = id;
                        ((LinkedHashMap) registry.listenersById).put(key, set);
                    }
                    manager.logger.debug("Added listener " + listener);
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    ServiceProxy proxy = (ServiceProxy) this.target;
                    StateListener listener = (StateListener) this.argument;
                    TaskManager manager = (TaskManager) proxy.service;
                    synchronized (manager.listeners) {
                        Iterator iterator = manager.listeners.iterator();
                        while (iterator.hasNext()) {
                            // Only the first listener equal to the argument is removed; the
                            // registry removal below runs whether or not a match was found, while
                            // the listener lock is still held.
                            if (KotlinChecks.areEqual((StateListener) iterator.next(), listener)) {
                                iterator.remove();
                                manager.logger.debug("Removed listener " + listener);
                                break;
                            }
                        }
                        manager.registry.remove(manager.instanceId, listener);
                    }
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    ServiceProxy proxy = (ServiceProxy) this.target;
                    // The list is read on the calling thread, and only its delivery to the
                    // callback is posted to the main handler.
                    List list = ((TaskManager) proxy.service).store.getAll();
                    DispatchRunnable runnable = new DispatchRunnable(13, (ResultCallback) this.argument, list);
                    ((Handler) proxy.mainHandler).post(runnable);
                    return UnitValue.INSTANCE;
                }
            case 6:
                {
                    Section section = (Section) this.target;
                    PaintingTaskActivity activity = (PaintingTaskActivity) this.argument;
                    // A null section skips execution, but the screen is still marked for redraw
                    // and invalidated.
                    if (section != null) {
                        PaintingTask task = activity.paintingTask;
                        if (task != null) {
                            task.executeSection(section);
                        }
                        // taskView must be set before this runs; an unset view throws through
                        // throwUninitialized.
                        if (activity.taskView == null) {
                            KotlinChecks.throwUninitialized("taskView");
                            throw null;
                        }
                    }
                    activity.needsRedraw = true;
                    View view = activity.taskView;
                    if (view == null) {
                        KotlinChecks.throwUninitialized("taskView");
                        throw null;
                    }
                    view.invalidate();
                    return UnitValue.INSTANCE;
                }
            case 7:
                {
                    PaintingTaskActivity activity = (PaintingTaskActivity) this.target;
                    PaintingTask task = activity.paintingTask;
                    // Group progress is refreshed only when the task reports that a group was
                    // activated.
                    if (task != null && task.checkActivateGroup(true)) {
                        activity.updateGroupProgress();
                    }
                    activity.setupGroupList();
                    activity.updateProgress();
                    activity.needsRedraw = true;
                    View view = activity.taskView;
                    if (view == null) {
                        KotlinChecks.throwUninitialized("taskView");
                        throw null;
                    }
                    view.invalidate();
                    activity.updateToolbar();
                    PaintingTaskView taskView = activity.taskView;
                    if (taskView == null) {
                        KotlinChecks.throwUninitialized("taskView");
                        throw null;
                    }
                    taskView.refreshSections();
                    // In auto-paint debug mode, paint one more random section.
                    if (activity.getPaintBuckInfo().getAutoPainting() && DeveloperActivity.autoPaintDebug) {
                        // The extra section is painted with this action's callback argument, and
                        // only when an unexecuted section and a painting session both exist.
                        PaintingTask current = activity.paintingTask;
                        if (current != null) {
                            Section section = current.randomlySelectUnexecutedSection();
                            if (section != null) {
                                PaintingSession session = activity.paintingSession;
                                if (session != null) {
                                    boolean autoPaint = activity.getPaintBuckInfo().getAutoPainting();
                                    session.paintSection(section, (SectionPaintCallback) this.argument, autoPaint);
                                }
                            }
                        }
                    }
                    // Throws if paintingViewModel is not yet set, even though only the bucket info is
                    // read afterwards.
                    if (activity.paintingViewModel == null) {
                        KotlinChecks.throwUninitialized("paintingViewModel");
                        throw null;
                    }
                    activity.getPaintBuckInfo().getAlreadyUseBucket();
                    return UnitValue.INSTANCE;
                }
            case 8:
                {
                    // Reading the static field initializes the view class.
                    int marker = PaintingTaskView.initMarker;
                    Ref.LongRef startTime = new Ref.LongRef();
                    // The start time is taken before the animator is built and reaches the update
                    // handler through a shared LongRef.
                    startTime.element = System.currentTimeMillis();
                    // Keyframes 1, 0, 1, 0, 1 over 2000 ms make the value drop to 0 twice, with
                    // the four segments evenly spaced in animated fraction.
                    ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F, 1.0F, 0.0F, 1.0F);
                    PaintingTaskView view;
                    animator.addUpdateListener(
                            new AnimatorUpdateHandler(2, view = (PaintingTaskView) this.target, startTime));
                    animator.addListener(new AnimatorEndHandler((Context) this.argument, view, animator, 1));
                    animator.setDuration(2000L);
                    // The animator is returned unstarted; the caller must call start for either
                    // handler to run.
                    return animator;
                }
            // Kinds 9 to 11 each hand the argument to a single method on the target.
            case 9:
                ((SaveGameManager) this.target).save((SaveGameBaseData) this.argument);
                return UnitValue.INSTANCE;
            case 10:
                ((TaskDetailHandler) this.target).bindTask((PaintingTask) this.argument);
                return UnitValue.INSTANCE;
            case 11:
                {
                    // Reading the static field initializes the activity class.
                    int marker = TaskFinishedWithRecommendListActivity.initMarker;
                    ((TaskFinishedWithRecommendListActivity) this.target).openTask((PaintingTask) this.argument);
                    return UnitValue.INSTANCE;
                }
            case 12:
                // Kinds 12 to 17, and the default branch for every higher kind, pass target and
                // argument straight to ad SDK static helpers and return their results unchanged.
                return com.moloco.sdk.internal.B.a((View) this.target, (com.moloco.sdk.internal.B) this.argument);
            case 13:
                return com.moloco.sdk.internal.publisher.w.b((MolocoInitializationListener) this.target,
                        (MolocoInitStatus) this.argument);
            case 14:
                return M$d.a((View) this.target, (M$d$a) this.argument);
            case 15:
                {
                    LifecycleCallback callback = (LifecycleCallback) this.argument;
                    return M$f.a((Lifecycle) this.target, callback);
                }
            case 16:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a.a((String) this.target,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a) this.argument);
            case 17:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a.a((AdViewHost) this.target,
                        (String) this.argument);
            default:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e.a(
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e) this.target,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e.a) this.argument);
        }
    }

    /**
     * Starts an activity from a fragment after logging the call and passing the intent to
     * BrandSafetyUtils.detectAdClick; a null intent is ignored without error.
     */
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        fragment.startActivity(intent);
    }
}
