/*
 * Runs one of many unrelated actions behind a single callback interface: database inserts on an
 * SQLite connection, reactions to loaded view state on badge, card and event screens, saving and
 * sharing an image, clipboard copying and purchase bookkeeping. The int fixed at construction
 * picks the branch in invoke, and the two stored objects are cast there to whatever that branch
 * expects. A caller must therefore pair each type with matching receiver, payload and argument
 * classes, or the cast fails when the callback runs. The argument to invoke differs per branch: a
 * connection for inserts, a ViewState or Boolean from an observed LiveData, a View for clicks, a
 * Throwable for error hooks or an Integer result. Some branches register further instances of this
 * class as observers, type 5 creating a type 6 and type 7 creating a type 8, so one load drives a
 * chained update.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import com.norsalix.art.activity.ModuleEventColorNextActivity;
import com.norsalix.art.database.entity.AchievementInfo;
import com.norsalix.art.database.entity.Gift;
import com.norsalix.art.database.entity.IabInfo;
import com.norsalix.art.database.entity.LuckyFlopCountInfo;
import com.norsalix.art.model.Badge;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventType;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.VipCoupon;
import com.norsalix.art.model.VipCouponList;
import com.norsalix.art.view.BadgeEventTaskView;
import com.norsalix.art.view.CardEventTaskView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Shared single-argument callback; {@link #type} selects which action runs
 * with the stored receiver and payload.
 */
public final class DispatchCallback implements Callback2 {
   /**
    * Branch selector for invoke. Values 0 to 28 have their own cases. Any other value, negatives
    * included, runs the default record-and-select branch.
    */
   public final int type;
   /**
    * Object the chosen action works on, such as a DAO holder, activity, fragment, view or model;
    * its expected class depends entirely on type.
    */
   public final Object receiver;
   /**
    * Second input for the action, such as the entity to insert, an event key, a consumer or a
    * fragment; like receiver, it is cast only inside the branch.
    */
   public final Object payload;

   /**
    * Stores the three values without any check, so a mismatch between type and the stored objects
    * shows up only when invoke casts them.
    */
   public DispatchCallback(int type, Object receiver, Object payload) {
      this.type = type;
      this.receiver = receiver;
      this.payload = payload;
   }

   /**
    * Inserts one lucky-flop count row on the connection passed to invoke and returns Unit rather
    * than a row id.
    */
   private final Object insertLuckyFlopCount(Object value) {
      // The argument must be an SQLite connection. A null one fails the Kotlin parameter check
      // before anything is prepared.
      SQLiteConnection connection = (SQLiteConnection) value;
      Intrinsics.checkNotNullParameter(connection, "_connection");
      // The receiver's insertion adapter supplies only the binding; this method prepares, steps
      // and closes the statement itself.
      DatabaseDao insertionAdapter = ((LuckyFlopDao) receiver).insertionAdapter;
      LuckyFlopCountInfo info = (LuckyFlopCountInfo) this.payload;
      // INSERT OR IGNORE makes SQLite skip a row that breaks a constraint instead of failing, and
      // nullif turns a bound id of 0 into NULL. The four placeholders follow the column order id,
      // user_id, flipped_count, date, which the adapter's bind must match.
      SQLiteStatement statement = connection.prepare("INSERT OR IGNORE INTO `lucky_flop_count_info` (`id`,`user_id`,`flipped_count`,`date`) VALUES (nullif(?, 0),?,?,?)");
      try {
         insertionAdapter.bind(statement, info);
         // A single step executes the insert; no result rows are read.
         statement.step();
      } catch (Throwable e) {
         // On failure the statement is closed with the pending error passed along, so an error
         // during close is attached to it instead of replacing it; the original error is then
         // rethrown.
         try {
            throw e;
         } finally {
            kotlin.jdk7.AutoCloseableKt.closeFinally(statement, e);
         }
      }
      // Reaching this close means bind and step both returned normally, so no pending error is
      // passed.
      kotlin.jdk7.AutoCloseableKt.closeFinally(statement, null);
      return Unit.INSTANCE;
   }

   /**
    * Maps a paged list on the background scheduler and delivers the result to the stored consumer
    * on the main thread; the method returns as soon as the subscription is made.
    */
   private final Object subscribePagedList(Object value) {
      PagedList list = (PagedList) value;
      ListSource source = (ListSource) this.receiver;
      // getClass is called only for its side effect: a null receiver throws NullPointerException
      // here, before any work is scheduled.
      source.getClass();
      MapOperator operator = new MapOperator(7, list, source);
      // The mapping job is wrapped as a callable source and moved to the background scheduler;
      // nothing runs until the subscribe below.
      AsyncSource observable = new CallableSource(operator).runOn(RxSchedulers.background);
      TaskScheduler scheduler = MainThreadSchedulers.mainThread();
      PagedListConsumer consumer = (PagedListConsumer) this.payload;
      // The observer pairs the consumer with the main-thread scheduler. A NullPointerException
      // from subscribing passes through unchanged, while any other failure is wrapped with the
      // message "subscribeActual failed".
      try {
         observable.subscribe(new SchedulingObserver(consumer, scheduler));
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         throw ErrorWrapper.wrap(e, "subscribeActual failed", e);
      }
      return Unit.INSTANCE;
   }

   /**
    * Shows a preview for the event task. It uses a locally saved preview file when one exists, and
    * otherwise the brief's remote preview scaled to a fixed size.
    */
   private final Object loadPreview(Object value) {
      PaintingTaskBrief brief = (PaintingTaskBrief) value;
      ModuleEventColorNextActivity activity = (ModuleEventColorNextActivity) this.receiver;
      // The brief is stored on the activity first because the fallback branch reads it back from
      // there.
      activity.taskBrief = brief;
      // The payload is the task key used to build the local path. An invalid path is then treated
      // exactly like no path.
      String previewPath = PaintingTask.Companion.getPreviewPath(activity, (String) payload);
      if (!PathUtils.isValid(previewPath)) {
         previewPath = null;
      }
      if (previewPath != null && ContextUtil.isContextAlive(activity)) {
         // Both memory and disk caching are skipped, so a file rewritten at the same path is read
         // again rather than served from a stale cache.
         RequestBuilder builder = Glide.with(activity).load(previewPath)
                 .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
         AppCompatImageView ivPreview = activity.ivPreview;
         // ivPreview is a late-initialised field. If the view is not yet bound, this throws
         // UninitializedPropertyAccessException instead of loading.
         if (ivPreview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivPreview");
            throw null;
         }
         builder.into(ivPreview);
      } else {
         // This fallback runs when there is no valid local file or the activity is no longer
         // alive. With no brief, or a dead activity, nothing is loaded at all.
         PaintingTaskBrief taskBrief = activity.taskBrief;
         if (taskBrief != null && ContextUtil.isContextAlive(activity)) {
            // The height is 280 dp converted to pixels and rounded, and the width is 0.5625 of
            // that for task type 1 and equal to it otherwise. At 2 pixels per dp the height is
            // 560, so a type 1 task gets width 315 and any other type 560.
            int height = DebugLogFlag.roundToInt(DebugFlags.dp(280.0F));
            int width = DebugLogFlag.roundToInt(height * (taskBrief.getTaskType() == 1 ? 0.5625F : 1.0F));
            RequestBuilder<Drawable> builder = Glide.with(activity).load(taskBrief.getPreview(false, false))
                    .override(width, height);
            AppCompatImageView ivPreview = activity.ivPreview;
            if (ivPreview == null) {
               Intrinsics.throwUninitializedPropertyAccessException("ivPreview");
               throw null;
            }
            builder.into(ivPreview);
         }
      }
      return Unit.INSTANCE;
   }

   /**
    * Delegates to the receiver's adapter and returns whatever its insert returns, unlike the
    * lucky-flop insert, which returns Unit.
    */
   private final Object insertSaveInfo(Object value) {
      SQLiteConnection connection = (SQLiteConnection) value;
      Intrinsics.checkNotNullParameter(connection, "_connection");
      return ((TagDao) receiver).adapter.insert(connection, (TagEntity) payload);
   }

   /**
    * Reacts to a loaded badge task list. It sets up a grid, shows a pending unlock toast, submits
    * the list, optionally opens today's task and stops the refresh spinner.
    */
   private final Object onBadgeTasksLoaded(Object value) {
      ViewState resource = (ViewState) value;
      // Only a successful result with non-null data does anything. Loading, failed and empty
      // results leave the list and the refresh indicator untouched.
      if (resource.status == ResultStatus.SUCCESS) {
         PagedList tasks = (PagedList) resource.data;
         if (tasks != null) {
            Object layoutManagerCompanion = GridLayoutManager.DEFAULT_SPAN_COUNT;
            BadgeTabFragment fragment = (BadgeTabFragment) this.payload;
            // Tablets get four columns and other devices two.
            int spanCount = DeviceUtils.isTablet(fragment.getContext()) ? 4 : 2;
            FragmentActivity activity = (FragmentActivity) this.receiver;
            GridLayoutManager manager = new GridLayoutManager(activity, spanCount);
            // Orientation 1 is RecyclerView's vertical orientation.
            manager.setOrientation(1);
            // An empty pending id skips tryUnlock entirely because of the short-circuit. After a
            // successful unlock the id is cleared, so the toast is not shown again on the next
            // load.
            if (fragment.unlockedBadgeId.length() > 0 && fragment.badgeUnlocker().tryUnlock(fragment.unlockedBadgeId)) {
               int duration = ToastDefaults.value;
               String string = activity.getResources().getString(R.string.unlock_badge_success_tips);
               Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
               ToastMaker.makeText(activity, string, 1, 0).show();
               fragment.unlockedBadgeId = "";
            }
            // The span lookup comes from the fragment, so items can take a different number of
            // columns than the grid's span count.
            manager.setSpanSizeLookup(new BadgeSpanSizeLookup(fragment));
            // The layout manager is replaced on every successful load, and it is set before the
            // new list is submitted to the adapter.
            BadgeTabBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((RecyclerView) binding.taskList).setLayoutManager(manager);
            DailyTaskAdapter adapter = fragment.adapter;
            if (adapter != null) {
               adapter.submitList(tasks);
            }
            BaseBundle arguments = fragment.getArguments();
            // Auto-opening needs the open_today_task argument set to true and at least one task in
            // the snapshot. Missing arguments count as false.
            if ((arguments != null ? arguments.getBoolean("open_today_task", false) : false) && !tasks.snapshot().isEmpty()) {
               DailyTaskHelper helper = (DailyTaskHelper) fragment.dailyTaskHelper.getValue();
               Iterable snapshot = tasks.snapshot();
               LazyValue helperInstance = DailyTaskHelper.instance;
               // Collects tasks whose daily time has arrived. The daily time is in seconds and is
               // multiplied by 1000 to compare with the millisecond clock, so a daily time of 100
               // becomes 100000 ms.
               ArrayList dueTasks = new ArrayList<>();
               for (Object item : snapshot) {
                  PaintingTaskBrief brief = (PaintingTaskBrief) item;
                  if (ToastMaker.currentTimeMillis() >= brief.getDailyTime() * 1000) {
                     dueTasks.add(item);
                  }
               }
               // first due task that is still open, otherwise the first task with an id
               Iterator iterator = dueTasks.iterator();
               Object candidate;
               PaintingTaskBrief brief;
               // The loop keeps advancing past badge tasks that are already lit, and past other
               // tasks that are done or have an empty id. It stops on the first task that passes,
               // or ends with null.
               do {
                  if (!iterator.hasNext()) {
                     candidate = null;
                     break;
                  }
                  candidate = iterator.next();
                  brief = (PaintingTaskBrief) candidate;
               } while (brief.isDailyBadgeTask() ? brief.isLightBadge()
                       : brief.getExecuteStatus() == ExecuteStatus.Done || brief.getId().length() <= 0);
               PaintingTaskBrief todayTask = (PaintingTaskBrief) candidate;
               // If no due task qualifies, the first task in the whole snapshot with a non-empty
               // id is used instead, whether due or not. If no task has an id,
               // NoSuchElementException is thrown and leaves invoke.
               if (todayTask == null) {
                  Iterator allIterator = snapshot.iterator();
                  do {
                     if (!allIterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                     }
                     todayTask = (PaintingTaskBrief) allIterator.next();
                  } while (todayTask.getId().length() <= 0);
               }
               // A daily badge task is scrolled to rather than opened, and only when its index
               // lies inside the adapter's current item count.
               if (todayTask.isDailyBadgeTask()) {
                  int indexOf = tasks.indexOf(todayTask);
                  DailyTaskAdapter taskAdapter = fragment.adapter;
                  int itemCount = taskAdapter != null ? taskAdapter.getItemCount() : 0;
                  if (indexOf >= 0 && indexOf < itemCount) {
                     BadgeTabBinding scrollBinding = fragment.binding;
                     if (scrollBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }
                     // The scroll is posted to the list, so it runs after the newly set layout
                     // manager and submitted list have been processed.
                     ScrollTask scrollTask = new ScrollTask(fragment, indexOf, 6);
                     ((RecyclerView) scrollBinding.taskList).post(scrollTask);
                  }
               } else if (Intrinsics.areEqual(RecordFragment.launchSource, "push")) {
                  // A task from a push launch that is not yet unlocked needs an elapsed-time value
                  // of at least 300 to be unlocked automatically. Below that, or with no value
                  // (counted as 0), the unlock dialog is shown instead of opening the task.
                  if (!todayTask.isUnlockDailyBadge()) {
                     Long elapsed = (Long) fragment.unlockHelper().elapsedTime.getValue();
                     if ((elapsed != null ? elapsed.longValue() : 0L) >= 300L) {
                        // Unlocking, consuming the time and reloading the adapter's unlocked id
                        // set from the stored preference all happen before openTask, so the opened
                        // task is already counted as unlocked.
                        fragment.unlockHelper().unlockTask(activity, todayTask.getId());
                        fragment.unlockHelper().consumeTime(activity);
                        BaseTaskAdapter taskAdapter = fragment.adapter;
                        if (taskAdapter != null) {
                           boolean loaded = EventTracker.enabled;
                           taskAdapter.unlockedTaskIds = EventTracker.getStringSet(taskAdapter.context, "prefHalloweenDailyUnlockTaskIdSet");
                        }
                        fragment.openTask(todayTask);
                     } else {
                        fragment.showUnlockDialog(activity);
                     }
                  } else {
                     fragment.openTask(todayTask);
                  }
               } else {
                  fragment.openTask(todayTask);
               }
               // The argument is removed after handling, so a later reload of the list does not
               // open today's task again.
               Bundle remainingArguments = fragment.getArguments();
               if (remainingArguments != null) {
                  remainingArguments.remove("open_today_task");
               }
            }
            // The refresh indicator is stopped only on this success path.
            BadgeTabBinding refreshBinding = fragment.binding;
            if (refreshBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((SwipeRefreshLayout) refreshBinding.refreshLayout).setRefreshing(false);
         }
      }
      return Unit.INSTANCE;
   }

   /**
    * Logs each change when debug logging is on. It shows the list while loading and hands a loaded
    * list to a background badge task; a null resource is only logged.
    */
   private final Object onTaskListChanged(Object value) {
      ViewState resource = (ViewState) value;
      ResultStatus status = resource != null ? resource.status : null;
      String message = resource != null ? resource.message : null;
      PagedList data = resource != null ? (PagedList) resource.data : null;
      String msg = "onChange, status: " + status + ", message: " + message + ", data: " + data;
      Intrinsics.checkNotNullParameter(msg, "msg");
      // The debug switch is evaluated on every change, and the message string is built before it,
      // whether or not anything is logged.
      if ((Boolean) DebugLogSwitch.isDebug.invoke()) {
         Log.d("b50", msg);
      }
      if (resource != null) {
         ResultStatus currentStatus = resource.status;
         ResultStatus loading = ResultStatus.LOADING;
         RecordFragment fragment = (RecordFragment) this.receiver;
         if (currentStatus == loading) {
            View rvTaskList = fragment.rvTaskList;
            if (rvTaskList == null) {
               Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
               throw null;
            }
            // Visibility 0 is View.VISIBLE, so the list is revealed as soon as loading starts.
            rvTaskList.setVisibility(0);
         } else if (currentStatus == ResultStatus.SUCCESS) {
            // The loaded list goes to the repository's executor together with the fragment and the
            // activity held in payload. Statuses other than loading and success are ignored.
            PagedList tasks = (PagedList) resource.data;
            if (tasks != null) {
               PaintingTaskRepository repository = PaintingTaskRepository.INSTANCE;
               PaintingTaskRepository.execute(new BadgeLoadTask(fragment, tasks, (FragmentActivity) this.payload, tasks));
            }
         }
      }
      return Unit.INSTANCE;
   }

   /**
    * Runs the action chosen by type with the argument the caller supplies. Everything sits inside
    * one try, so any throwable, checked or not, reaches sneakyThrow and is rethrown as the same
    * object.
    */
   @Override
   public final Object invoke(Object value) {
      try {
         // This counter is used only by the card purchase branch, type 8.
         int index = 0;
         Unit unit = Unit.INSTANCE;
         Object receiver = this.receiver;
         Object payload = this.payload;
         switch (this.type) {
            case 0:
               {
                  // Bulk insert of the payload list through the receiver's adapter. The result of
                  // insertAll is discarded and Unit returned.
                  SQLiteConnection connection = (SQLiteConnection) value;
                  Intrinsics.checkNotNullParameter(connection, "_connection");
                  ((DatabaseHolder) receiver).adapter.insertAll(connection, (Iterable) (List) payload);
                  return unit;
               }
            case 1:
               {
                  SQLiteConnection connection = (SQLiteConnection) value;
                  Intrinsics.checkNotNullParameter(connection, "_connection");
                  // Single achievement insert; the adapter's result is returned to the caller.
                  return ((DatabaseHolder) receiver).adapter.insert(connection, (AchievementInfo) payload);
               }
            case 2:
               {
                  // Handles the badge event load state. Ordinal 0 builds the whole screen, ordinal
                  // 1 reports failure and closes, ordinal 2 does nothing, and any other ordinal
                  // throws.
                  ViewState resource = (ViewState) value;
                  int requestCode = BadgeEventActivity.REQUEST_CODE;
                  int ordinal = resource.status.ordinal();
                  String eventKey = (String) payload;
                  BadgeEventActivity activity = (BadgeEventActivity) receiver;
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        if (ordinal != 2) {
                           throw new com.facebook.bolts.h();
                        }
                     } else {
                        int duration = ToastDefaults.value;
                        // On failure the user is told, the cached source for this event key is
                        // flagged to reload next time, and the activity closes.
                        ToastMaker.makeToast(activity, R.string.toast_message_failed_to_fetch_picture, 1).show();
                        // The view model field is only checked for initialisation here. If it is
                        // unset, the check throws before the source is flagged or the activity
                        // finished.
                        if (activity.eventListViewModel == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("eventListViewModel");
                           throw null;
                        }
                        // Sources are cached per event key in a shared map, and a key with no
                        // cached source is skipped.
                        BadgeEventSource source = (BadgeEventSource) ContentRepositoryHolder.badgeSources.get(eventKey);
                        if (source != null) {
                           source.setNeedsReload(true);
                        }
                        activity.finish();
                     }
                  } else if ((activity.badgeEventInfo = BadgeEventInfo.Companion.getEvent(eventKey)) == null) {
                     activity.finish();
                  } else {
                     // Reached only when the lookup by key found event info; the assignment inside
                     // the condition above has already stored it on the activity.
                     Intent intent = activity.getIntent();
                     if (intent != null) {
                        // The show event is reported only when the launching intent carries
                        // extra_from, and it records the event key and that source.
                        String from = intent.getStringExtra("extra_from");
                        if (from != null) {
                           EventLogger logger = AnalyticsHolder.logger;
                           Bundle showBundle = new Bundle();
                           showBundle.putString("eventKey", eventKey);
                           showBundle.putString("from", from);
                           EventReporter.dispatchEvent(showBundle, "BadgeEvent_show");
                        }
                     }
                     BadgeEventInfo info = activity.badgeEventInfo;
                     if (info != null) {
                        // The guide dialog is recorded as shown on every successful load here,
                        // without checking whether it already was.
                        info.recordShownGuideDialog();
                        // All view fields are looked up before any is used. The null checks below
                        // throw if the layout lacks one of these ids.
                        activity.rootLayout = (ConstraintLayout) activity.findViewById(R.id.cl_container);
                        activity.vHeader = activity.findViewById(R.id.v_banner);
                        activity.vBadge = activity.findViewById(R.id.v_badge);
                        activity.vShare = activity.findViewById(R.id.v_share);
                        activity.vDownload = activity.findViewById(R.id.v_download);
                        activity.contentLayout = (ConstraintLayout) activity.findViewById(R.id.cl_tasks);
                        activity.taskView1 = (BadgeEventTaskView) activity.findViewById(R.id.badge_event_task_1);
                        activity.taskView2 = (BadgeEventTaskView) activity.findViewById(R.id.badge_event_task_2);
                        activity.taskView3 = (BadgeEventTaskView) activity.findViewById(R.id.badge_event_task_3);
                        activity.taskView4 = (BadgeEventTaskView) activity.findViewById(R.id.badge_event_task_4);
                        activity.taskView5 = (BadgeEventTaskView) activity.findViewById(R.id.badge_event_task_5);
                        activity.taskView6 = (BadgeEventTaskView) activity.findViewById(R.id.badge_event_task_6);
                        activity.vClose = activity.findViewById(R.id.v_close);
                        activity.loadingView = activity.findViewById(R.id.loading);
                        // Each of the three backgrounds loads only when its URL is non-null and
                        // the view's context is alive, with full disk caching so later visits
                        // reuse the image.
                        String badgeBg = info.getBadgeBg();
                        if (badgeBg != null) {
                           View clContainer = activity.rootLayout;
                           if (clContainer == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                              throw null;
                           }
                           // The liveness check keeps Glide from being started for a context that
                           // is already finishing or destroyed.
                           if (ContextUtil.isContextAlive(clContainer.getContext())) {
                              GlideImageTarget target = new GlideImageTarget(clContainer, 1);
                              GlideExtensions.applyDefaults(Glide.with(clContainer.getContext()).asDrawable().load(badgeBg))
                                      .diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
                           }
                        }
                        String badgeTopBg = info.getBadgeTopBg();
                        if (badgeTopBg != null) {
                           View vBanner = activity.vHeader;
                           if (vBanner == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("vBanner");
                              throw null;
                           }
                           if (ContextUtil.isContextAlive(vBanner.getContext())) {
                              GlideImageTarget target = new GlideImageTarget(vBanner, 1);
                              GlideExtensions.applyDefaults(Glide.with(vBanner.getContext()).asDrawable().load(badgeTopBg))
                                      .diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
                           }
                        }
                        String badgeBgArea = info.getBadgeBgArea();
                        if (badgeBgArea != null) {
                           View clTasks = activity.contentLayout;
                           if (clTasks == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("clTasks");
                              throw null;
                           }
                           if (ContextUtil.isContextAlive(clTasks.getContext())) {
                              GlideImageTarget target = new GlideImageTarget(clTasks, 1);
                              GlideExtensions.applyDefaults(Glide.with(clTasks.getContext()).asDrawable()
                                      .load(badgeBgArea)).diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
                           }
                        }
                        View vShare = activity.vShare;
                        if (vShare == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("vShare");
                           throw null;
                        }
                        // Share and download use the same listener class, with flags 0 and 1
                        // choosing the action. Close uses its own listener class.
                        vShare.setOnClickListener(new BadgeClickListener(activity, info, 0));
                        View vDownload = activity.vDownload;
                        if (vDownload == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("vDownload");
                           throw null;
                        }
                        vDownload.setOnClickListener(new BadgeClickListener(activity, info, 1));
                        View vClose = activity.vClose;
                        if (vClose == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("vClose");
                           throw null;
                        }
                        vClose.setOnClickListener(new CardCloseClickListener(activity, 1));
                        // Both observers are bound to the activity's lifecycle and stop receiving
                        // updates once it is destroyed. The unlock helper is also kept in the
                        // activity's taskAdapter field.
                        LiveData state = ((BadgeStateViewModel) new ViewModelProvider(activity).get(BadgeStateViewModel.class)).state;
                        BadgeStateHandler stateHandler = new BadgeStateHandler(activity, 1);
                        state.observe(activity, new ObserverWrapper(1, stateHandler));
                        LiveData unlockData = (activity.taskAdapter = (UnlockDialogHelper) new ViewModelProvider(activity).get(UnlockDialogHelper.class)).unlockLiveData();
                        BadgeStateHandler unlockHandler = new BadgeStateHandler(activity, 0);
                        unlockData.observe(activity, new ObserverWrapper(1, unlockHandler));
                     }
                     // Buttons are updated and the loading view hidden after binding, even when
                     // the stored info had nothing to bind.
                     activity.updateActionButtons();
                     activity.hideLoading();
                     BadgeEventInfo eventInfo = activity.badgeEventInfo;
                     if (eventInfo != null) {
                        // taskIndex counts tasks from 0. The negative check guards the int counter
                        // against wrapping past its maximum.
                        int taskIndex = 0;
                        for (Object item : eventInfo.getResList()) {
                           int nextIndex = taskIndex + 1;
                           if (taskIndex < 0) {
                              CollectionUtils.throwIndexOverflow();
                              throw null;
                           }
                           PaintingTaskBrief brief = (PaintingTaskBrief) item;
                           // A task that is done but missing from the saved finished set is
                           // recorded once; later loads find it in the set and skip it.
                           if (brief.getExecuteStatus() == ExecuteStatus.Done && !eventInfo.getBadgeEventSaveInfo()
                                   .getFinishedTaskIdSet().contains(brief.getId())) {
                              eventInfo.recordTaskDone(brief.getId());
                           }
                           BadgeEventTaskView view;
                           // Indices 0 to 5 map to taskView1 to taskView6. A seventh or later task
                           // gets no view and is skipped here, though it is still checked for
                           // completion above and its id is still collected below.
                           if (taskIndex != 0) {
                              if (taskIndex != 1) {
                                 if (taskIndex != 2) {
                                    if (taskIndex != 3) {
                                       if (taskIndex != 4) {
                                          if (taskIndex != 5) {
                                             view = null;
                                          } else {
                                             view = activity.taskView6;
                                             if (view == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("taskView6");
                                                throw null;
                                             }
                                          }
                                       } else {
                                          view = activity.taskView5;
                                          if (view == null) {
                                             Intrinsics.throwUninitializedPropertyAccessException("taskView5");
                                             throw null;
                                          }
                                       }
                                    } else {
                                       view = activity.taskView4;
                                       if (view == null) {
                                          Intrinsics.throwUninitializedPropertyAccessException("taskView4");
                                          throw null;
                                       }
                                    }
                                 } else {
                                    view = activity.taskView3;
                                    if (view == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("taskView3");
                                       throw null;
                                    }
                                 }
                              } else {
                                 view = activity.taskView2;
                                 if (view == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("taskView2");
                                    throw null;
                                 }
                              }
                           } else {
                              view = activity.taskView1;
                              if (view == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("taskView1");
                                 throw null;
                              }
                           }
                           if (view != null) {
                              view.setTask(brief);
                              view.setBadgeEvent(eventInfo);
                              view.setOnClickListener(activity.taskClickListener);
                           }
                           taskIndex = nextIndex;
                        }
                        // The id list keeps resList order. Its capacity comes from the
                        // collection's size, or 10 when the size is unknown.
                        Iterable<PaintingTaskBrief> resList = (Iterable) eventInfo.getResList();
                        int size = IterableUtils.collectionSizeOrDefault(resList, 10);
                        ArrayList<String> taskIds = new ArrayList<>(size);
                        for (PaintingTaskBrief brief : resList) {
                           taskIds.add(brief.getId());
                        }
                        eventInfo.updateTaskIdList(taskIds);
                     }
                  }
                  return unit;
               }
            case 3:
               {
                  // Saves the bitmap as a JPEG at quality 90 into a fixed cache file and then
                  // shares it, so each share overwrites the previous image.
                  Bitmap bitmap = (Bitmap) value;
                  Activity activity = (Activity) receiver;
                  File cacheDir = ((AppCompatActivity) activity).getCacheDir();
                  File file = new File(cacheDir, "badge_event_share.jpg");
                  FileOutputStream stream = new FileOutputStream(file);
                  Ref.ObjectRef holder = (Ref.ObjectRef) payload;
                  // The stream is placed in the shared Ref, so whoever holds that Ref can reach
                  // the same stream; this branch only flushes it.
                  holder.element = stream;
                  bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                  OutputStream heldStream = (FileOutputStream) holder.element;
                  if (heldStream != null) {
                     heldStream.flush();
                  }
                  // Sharing starts after the flush, so the file holds the full image. A failure to
                  // open or write the file throws an IOException, which leaves invoke unwrapped.
                  ImageSharer.shareImage(activity, file);
                  return unit;
               }
            case 4:
               {
                  SQLiteConnection connection = (SQLiteConnection) value;
                  Intrinsics.checkNotNullParameter(connection, "_connection");
                  // Item-rank insert; the DAO's result is returned.
                  return ((ItemRankDaoHolder) receiver).dao.insert(connection, (ItemRank) payload);
               }
            case 5:
               {
                  // Drives a badge screen from its load state. Ordinal 0 starts observing the rank
                  // for the payload key when badge data exists, ordinal 1 hides loading, ordinal 2
                  // shows it, and any other ordinal throws.
                  ViewState resource = (ViewState) value;
                  int ordinal = resource.status.ordinal();
                  ContextSourceFragment fragment = (ContextSourceFragment) receiver;
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        if (ordinal != 2) {
                           throw new com.facebook.bolts.h();
                        }
                        View loadingView = fragment.loadingView;
                        if (loadingView == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                           throw null;
                        }
                        // Visibility 0 shows the loading view; 8, View.GONE, hides it in the other
                        // two branches.
                        loadingView.setVisibility(0);
                     } else {
                        View loadingView = fragment.loadingView;
                        if (loadingView == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                           throw null;
                        }
                        loadingView.setVisibility(8);
                     }
                  } else {
                     Badge badge = (Badge) resource.data;
                     if (badge != null) {
                        PaintingTaskRepository repository = PaintingTaskRepository.INSTANCE;
                        // Rank data is observed per payload key, which this branch treats as a
                        // String.
                        LiveData data = PaintingTaskRepository.observeBadge((String) payload);
                        // The observer is tied to the fragment's view lifecycle, so it ends when
                        // the view is destroyed, even if the fragment lives on.
                        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                        // A type 6 callback receives the badge and the fragment, so each rank
                        // update re-filters this badge's tasks.
                        DispatchCallback callback = new DispatchCallback(6, badge, fragment);
                        data.observe(viewLifecycleOwner, new ObserverWrapper(3, callback));
                     }
                     View loadingView = fragment.loadingView;
                     if (loadingView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                        throw null;
                     }
                     // Loading is hidden after success even when the badge data is null.
                     loadingView.setVisibility(8);
                  }
                  return unit;
               }
            case 6:
               {
                  // Disables every task of the badge that is not opened, or whose id is in neither
                  // the finished nor the opened list of the rank. Tasks that pass are left as they
                  // are.
                  ItemRank itemRank = (ItemRank) value;
                  ArrayList list = new ArrayList<>();
                  // A null rank leaves the id list empty, so every task is disabled.
                  if (itemRank != null) {
                     list.addAll(itemRank.getFinishedIds());
                     list.addAll(itemRank.getOpenedIds());
                  }
                  Badge badge = (Badge) receiver;
                  // The briefs are changed in place, and the same list is submitted below.
                  for (PaintingTaskBrief brief : badge.getResList()) {
                     if (brief.isOpened() && list.contains(brief.getId())) {
                        continue;
                     }
                     brief.setEnable(false);
                  }
                  BadgeTaskAdapter adapter = ((ContextSourceFragment) payload).adapter;
                  if (adapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("adapter");
                     throw null;
                  }
                  // The adapter is late-initialised; submitting before it exists throws.
                  adapter.submitTaskList(badge.getResList());
                  return unit;
               }
            case 7:
               {
                  // Card event counterpart of type 2. Ordinal 0 builds the screen, ordinal 1
                  // reports failure and closes, ordinal 2 waits, and any other ordinal throws.
                  ViewState resource = (ViewState) value;
                  String pendingEventId = CardEventActivity.pendingEventId;
                  int ordinal = resource.status.ordinal();
                  CardEventActivity activity = (CardEventActivity) receiver;
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        if (ordinal != 2) {
                           throw new com.facebook.bolts.h();
                        }
                     } else {
                        int duration = ToastDefaults.value;
                        ToastMaker.makeToast(activity, R.string.toast_message_failed_to_fetch_picture, 1).show();
                        if (activity.eventListViewModel == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("eventListViewModel");
                           throw null;
                        }
                        String eventKey = (String) payload;
                        // As in the badge branch, a cached source for the payload key is flagged
                        // to reload, and a missing one is skipped.
                        CardEventSource source = (CardEventSource) ContentRepositoryHolder.cardSources.get(eventKey);
                        if (source != null) {
                           source.setNeedsReload(true);
                        }
                        activity.finish();
                     }
                  } else {
                     // Unlike the badge branch, the info comes from the result itself, and null
                     // data closes the activity.
                     CardEventInfo eventInfo = (CardEventInfo) resource.data;
                     activity.cardEventInfo = eventInfo;
                     if (eventInfo == null) {
                        activity.finish();
                     } else {
                        // The guide dialog is recorded only the first time.
                        if (!eventInfo.getCardEventSaveInfo().getShownGuideDialog()) {
                           eventInfo.recordShownGuideDialog();
                        }
                        CardEventInfo info = activity.cardEventInfo;
                        if (info != null) {
                           Intent intent = activity.getIntent();
                           String extraId;
                           if (intent != null) {
                              extraId = intent.getStringExtra("extra_id");
                           } else {
                              extraId = null;
                           }
                           // Views, backgrounds and listeners are bound only when the launching
                           // intent carries extra_id. The purchase listener below also receives
                           // that id.
                           if (extraId != null) {
                              activity.rootLayout = (ConstraintLayout) activity.findViewById(R.id.cl_container);
                              activity.titleImage = (AppCompatImageView) activity.findViewById(R.id.iv_title);
                              activity.ivDescription = (AppCompatImageView) activity.findViewById(R.id.iv_description);
                              activity.ivDate = (AppCompatImageView) activity.findViewById(R.id.iv_date);
                              activity.contentLayout = (ConstraintLayout) activity.findViewById(R.id.cl_tasks);
                              activity.taskView1 = (CardEventTaskView) activity.findViewById(R.id.task_1);
                              activity.taskView2 = (CardEventTaskView) activity.findViewById(R.id.task_2);
                              activity.taskView3 = (CardEventTaskView) activity.findViewById(R.id.task_3);
                              activity.taskView4 = (CardEventTaskView) activity.findViewById(R.id.task_4);
                              activity.taskView5 = (CardEventTaskView) activity.findViewById(R.id.task_5);
                              activity.taskView6 = (CardEventTaskView) activity.findViewById(R.id.task_6);
                              activity.taskView7 = (CardEventTaskView) activity.findViewById(R.id.task_7);
                              activity.taskView8 = (CardEventTaskView) activity.findViewById(R.id.task_8);
                              activity.taskView9 = (CardEventTaskView) activity.findViewById(R.id.task_9);
                              activity.taskViewHidden = (CardEventTaskView) activity.findViewById(R.id.task_hidden);
                              activity.vgGetMore = (ViewGroup) activity.findViewById(R.id.cl_floating_button_left);
                              activity.tvGetMore = (AppCompatTextView) activity.findViewById(R.id.tv_get_more);
                              activity.vgStart = (ViewGroup) activity.findViewById(R.id.cl_floating_button_center);
                              activity.tvStart = (AppCompatTextView) activity.findViewById(R.id.tv_start);
                              activity.tvX = (AppCompatTextView) activity.findViewById(R.id.tv_x);
                              activity.tvStartCount = (AppCompatTextView) activity.findViewById(R.id.tv_start_count);
                              activity.vgPurchase = (ViewGroup) activity.findViewById(R.id.ll_floating_button_right);
                              activity.tvPrice = (AppCompatTextView) activity.findViewById(R.id.tv_price);
                              activity.tvUnlockAll = (AppCompatTextView) activity.findViewById(R.id.tv_unlock_all);
                              activity.closeImage = (AppCompatImageView) activity.findViewById(R.id.iv_close);
                              activity.loadingView = activity.findViewById(R.id.loading);
                              activity.eventStartIcon = (AppCompatImageView) activity.findViewById(R.id.iv_start_icon);
                              Resources resources = activity.getResources();
                              Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                              // Three optional views are found by name at run time. An identifier
                              // of 0 means the layout has no such view, and the matching field is
                              // then not assigned.
                              int videoIconId = ResourceLookup.getIdentifier(resources, "iv_video_icon", "id", activity.getPackageName());
                              Resources propsResources = activity.getResources();
                              Intrinsics.checkNotNullExpressionValue(propsResources, "getResources(...)");
                              int propsIconId = ResourceLookup.getIdentifier(propsResources, "iv_props_icon", "id", activity.getPackageName());
                              Resources countResources = activity.getResources();
                              Intrinsics.checkNotNullExpressionValue(countResources, "getResources(...)");
                              int freeCountId = ResourceLookup.getIdentifier(countResources, "tv_free_count", "id", activity.getPackageName());
                              if (videoIconId != 0) {
                                 activity.ivBg = (AppCompatImageView) activity.findViewById(videoIconId);
                              }
                              if (propsIconId != 0) {
                                 activity.startPropsImage = (AppCompatImageView) activity.findViewById(propsIconId);
                              }
                              if (freeCountId != 0) {
                                 activity.tvEventTime = (AppCompatTextView) activity.findViewById(freeCountId);
                              }
                              // Task slots 7 to 9 are shown (0, View.VISIBLE) only when the event
                              // has at least seven wallpapers, and are hidden (8, View.GONE)
                              // otherwise.
                              for (int taskIndex = 7; taskIndex < 10; taskIndex++) {
                                 View view = activity.getTaskView(taskIndex);
                                 if (view != null) {
                                    view.setVisibility(info.getWallpaperNum() >= 7 ? 0 : 8);
                                 }
                              }
                              int wallpaperNum = info.getWallpaperNum();
                              String background;
                              // Wallpaper counts 0 to 6 pick the six-slot background, and any
                              // other count, negatives included, picks the nine-slot one. For
                              // example, 6 gives the six-slot image and 9 or -1 the nine-slot
                              // image; the lottery area below follows the same rule.
                              if (wallpaperNum >= 0 && wallpaperNum < 7) {
                                 background = info.getBackgroundSix();
                              } else {
                                 background = info.getBackgroundNine();
                              }
                              if (background != null) {
                                 View clContainer = activity.rootLayout;
                                 if (clContainer == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                                    throw null;
                                 }
                                 if (ContextUtil.isContextAlive(clContainer.getContext())) {
                                    GlideImageTarget target = new GlideImageTarget(clContainer, 1);
                                    GlideExtensions.applyDefaults(Glide.with(clContainer.getContext()).asDrawable()
                                            .load(background)).diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(target);
                                 }
                              }
                              int lotteryWallpaperNum = info.getWallpaperNum();
                              String lotteryAreaBg;
                              if (lotteryWallpaperNum >= 0 && lotteryWallpaperNum < 7) {
                                 lotteryAreaBg = info.getBgLotteryAreaSix();
                              } else {
                                 lotteryAreaBg = info.getBgLotteryAreaNine();
                              }
                              if (lotteryAreaBg != null) {
                                 View clTasks = activity.contentLayout;
                                 if (clTasks == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("clTasks");
                                    throw null;
                                 }
                                 if (ContextUtil.isContextAlive(clTasks.getContext())) {
                                    GlideImageTarget target = new GlideImageTarget(clTasks, 1);
                                    GlideExtensions.applyDefaults(Glide.with(clTasks.getContext()).asDrawable()
                                            .load(lotteryAreaBg))
                                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
                                 }
                              }
                              // The title, description and date images each load only when their
                              // URL is non-null.
                              String imgTitle = info.getImgTitle();
                              if (imgTitle != null) {
                                 AppCompatImageView ivTitle = activity.titleImage;
                                 if (ivTitle == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivTitle");
                                    throw null;
                                 }
                                 ImageLoader.loadInto(ivTitle, imgTitle, null);
                              }
                              String imgDesc = info.getImgDesc();
                              if (imgDesc != null) {
                                 AppCompatImageView ivDescription = activity.ivDescription;
                                 if (ivDescription == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivDescription");
                                    throw null;
                                 }
                                 ImageLoader.loadInto(ivDescription, imgDesc, null);
                              }
                              String imgTime = info.getImgTime();
                              if (imgTime != null) {
                                 AppCompatImageView ivDate = activity.ivDate;
                                 if (ivDate == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivDate");
                                    throw null;
                                 }
                                 ImageLoader.loadInto(ivDate, imgTime, null);
                              }
                              String floatButtonTextColor = info.getFloatButtonTextColor();
                              if (floatButtonTextColor != null) {
                                 // Color.parseColor throws IllegalArgumentException for a string
                                 // it cannot parse, and that exception leaves invoke. The text
                                 // views after it must all exist, or the checks throw.
                                 int parseColor = Color.parseColor(floatButtonTextColor);
                                 TextView tvGetMore = activity.tvGetMore;
                                 if (tvGetMore == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvGetMore");
                                    throw null;
                                 }
                                 tvGetMore.setTextColor(parseColor);
                                 TextView tvStart = activity.tvStart;
                                 if (tvStart == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvStart");
                                    throw null;
                                 }
                                 tvStart.setTextColor(parseColor);
                                 TextView tvX = activity.tvX;
                                 if (tvX == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvX");
                                    throw null;
                                 }
                                 tvX.setTextColor(parseColor);
                                 TextView tvStartCount = activity.tvStartCount;
                                 if (tvStartCount == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvStartCount");
                                    throw null;
                                 }
                                 tvStartCount.setTextColor(parseColor);
                                 TextView tvUnlockAll = activity.tvUnlockAll;
                                 if (tvUnlockAll == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvUnlockAll");
                                    throw null;
                                 }
                                 tvUnlockAll.setTextColor(parseColor);
                                 // The icon and the count view are optional, so they are tinted,
                                 // filled and shown only if they were found above.
                                 ImageView ivBg = activity.ivBg;
                                 if (ivBg != null) {
                                    ivBg.setImageTintList(ColorStateList.valueOf(parseColor));
                                 }
                                 TextView tvEventTime = activity.tvEventTime;
                                 if (tvEventTime != null) {
                                    tvEventTime.setTextColor(parseColor);
                                 }
                                 // The count text is "x" followed by the free props number, so 3
                                 // gives "x3".
                                 StringBuilder builder = new StringBuilder("x").append(info.getAdFreePropsNum());
                                 TextView countText = activity.tvEventTime;
                                 if (countText != null) {
                                    countText.setText(builder);
                                 }
                                 TextView getMoreText = activity.tvGetMore;
                                 if (getMoreText == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvGetMore");
                                    throw null;
                                 }
                                 getMoreText.setText(activity.getResources().getString(R.string.get));
                                 View countView = activity.tvEventTime;
                                 if (countView != null) {
                                    countView.setVisibility(0);
                                 }
                                 View iconView = activity.ivBg;
                                 if (iconView != null) {
                                    iconView.setVisibility(0);
                                 }
                              }
                              CardEventInfo currentInfo = activity.cardEventInfo;
                              // Tasks are bound here from the stored info, and again after the
                              // purchase observers are set up.
                              activity.bindTasks(currentInfo != null ? currentInfo.getResList() : null);
                              View vgGetMore = activity.vgGetMore;
                              if (vgGetMore == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("vgGetMore");
                                 throw null;
                              }
                              vgGetMore.setOnClickListener(new CardEventClickListener(activity, info, 0));
                              View vgStart = activity.vgStart;
                              if (vgStart == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("vgStart");
                                 throw null;
                              }
                              vgStart.setOnClickListener(new CardEventClickListener(activity, info, 1));
                              View vgPurchase = activity.vgPurchase;
                              if (vgPurchase == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("vgPurchase");
                                 throw null;
                              }
                              // The purchase listener gets the id from extra_id.
                              vgPurchase.setOnClickListener(new ActionClickListener(6, activity, extraId));
                              View ivClose = activity.closeImage;
                              if (ivClose == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                                 throw null;
                              }
                              ivClose.setOnClickListener(new CardCloseClickListener(activity, 0));
                              activity.refreshViews();
                              // The state and unlock observers follow the activity lifecycle. The
                              // unlock helper is stored on the activity for later use.
                              LiveData state = ((BadgeStateViewModel) new ViewModelProvider(activity).get(BadgeStateViewModel.class)).state;
                              CardEventObserver stateObserver = new CardEventObserver(activity, 0);
                              state.observe(activity, new ObserverWrapper(4, stateObserver));
                              LiveData unlockData = (activity.unlockDialogHelper = (UnlockDialogHelper) new ViewModelProvider(activity).get(UnlockDialogHelper.class))
                                      .unlockLiveData();
                              CardEventObserver unlockObserver = new CardEventObserver(activity, 1);
                              unlockData.observe(activity, new ObserverWrapper(4, unlockObserver));
                              boolean blendingEnabled = FeatureFlags.enabled;
                              AppCompatImageView closeView = activity.closeImage;
                              if (closeView == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                                 throw null;
                              }
                              // The close button's margin is set for the status bar once all views
                              // are bound.
                              activity.setStateBarMargin(closeView);
                           }
                        }
                        // Purchase observing is set up whether or not extra_id was present, as
                        // long as event info is stored.
                        CardEventInfo purchaseInfo = activity.cardEventInfo;
                        if (purchaseInfo != null) {
                           BillingViewModel billingViewModel = activity.billingViewModel;
                           if (billingViewModel == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                              throw null;
                           }
                           CardEventObserver billingObserver = new CardEventObserver(activity, 2);
                           ObserverWrapper wrapper = new ObserverWrapper(4, billingObserver);
                           billingViewModel.purchaseState.observe(activity, wrapper);
                           LiveData purchaseLiveData = purchaseInfo.getPurchaseLiveData();
                           // A type 8 callback gets the activity and this info, so a purchase
                           // update refreshes the lock state of every task slot.
                           DispatchCallback callback = new DispatchCallback(8, activity, purchaseInfo);
                           purchaseLiveData.observe(activity, new ObserverWrapper(4, callback));
                        }
                        // Task ids are stored in list order before the tasks are bound.
                        List<PaintingTaskBrief> resList = eventInfo.getResList();
                        Iterable<PaintingTaskBrief> iterable = (Iterable) resList;
                        int size = IterableUtils.collectionSizeOrDefault(iterable, 10);
                        ArrayList<String> taskIds = new ArrayList<>(size);
                        for (PaintingTaskBrief brief : iterable) {
                           taskIds.add(brief.getId());
                        }
                        eventInfo.updateTaskIdList(taskIds);
                        activity.bindTasks(resList);
                        // The show event is reported only when extra_from is set, and it uses the
                        // event's own id as the key.
                        String from = activity.getIntent().getStringExtra("extra_from");
                        if (from != null) {
                           EventLogger logger = AnalyticsHolder.logger;
                           Bundle bundle = BundleUtils.bundleOf("from", from);
                           bundle.putString("eventKey", eventInfo.getId());
                           EventReporter.dispatchEvent(bundle, "CardEvent_show");
                        }
                        BillingViewModel billingViewModel = activity.billingViewModel;
                        if (billingViewModel == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                           throw null;
                        }
                        // When a purchase is already recorded, all tasks of the event are
                        // unlocked, unless they all already are.
                        if (billingViewModel.isPurchased() && !eventInfo.isAllUnlocked()) {
                           eventInfo.unlockAll();
                        }
                     }
                  }
                  return unit;
               }
            case 8:
               {
                  // Reacts to a purchase update; false does nothing.
                  Boolean purchased = (Boolean) value;
                  String pendingEventId = CardEventActivity.pendingEventId;
                  if (purchased) {
                     CardEventActivity activity = (CardEventActivity) receiver;
                     activity.refreshViews();
                     // Checks slot indices 0 to 9. A slot whose task id is not in the saved
                     // unlocked list is locked, and a slot with no task passes a null id to the
                     // lookup.
                     for (; index < 10; index++) {
                        CardEventTaskView view = activity.getTaskView(index);
                        if (view != null) {
                           Iterable<String> unlockedTaskIdList = (Iterable) ((CardEventInfo) payload)
                                   .getCardEventSaveInfo().getUnlockedTaskIdList();
                           PaintingTaskBrief taskBrief = view.getTaskBrief();
                           view.setLock(!ListUtils.containsId(unlockedTaskIdList,
                                   taskBrief != null ? taskBrief.getId() : null));
                        }
                     }
                  }
                  return unit;
               }
            case 9:
               // On true the coupon is removed from the shared list and the dialog redrawn; false
               // leaves both unchanged.
               if ((Boolean) value) {
                  VipCouponList.Companion.getVipCouponList().remove((VipCoupon) receiver);
                  ((VipCouponDialog) payload).refresh();
               }
               return unit;
            case 10:
               {
                  View view = (View) value;
                  Intrinsics.checkNotNullParameter(view, "it");
                  ClipboardManager systemService = (ClipboardManager) ((View) receiver).getContext()
                          .getSystemService("clipboard");
                  // Copies the holder's text with an empty label. The clip is built before the
                  // clipboard service is checked.
                  ClipData data = ClipData.newPlainText("", ((AppCompatTextView) ((CopyHolder) payload).textView).getText());
                  if (systemService != null) {
                     systemService.setPrimaryClip(data);
                  }
                  // The confirmation toast is shown even when no clipboard service was returned.
                  ToastMaker.makeToast(view.getContext(), "Copied successfully", 0, 0).show();
                  return unit;
               }
            case 11:
               {
                  // Works like the type 23 helper but maps with a ListMapper. The receiver's
                  // getClass call serves only to throw on null.
                  PagedList list = (PagedList) value;
                  ((PagedListSource) receiver).getClass();
                  ListMapper mapper = new ListMapper(list, 0);
                  AsyncSource observable = new CallableSource(mapper).runOn(RxSchedulers.background);
                  TaskScheduler scheduler = MainThreadSchedulers.mainThread();
                  ListConsumer consumer = (ListConsumer) payload;
                  // Subscription errors follow the same rule: a NullPointerException is rethrown
                  // as is, and anything else is wrapped with "subscribeActual failed".
                  try {
                     observable.subscribe(new SchedulingObserver(consumer, scheduler));
                     return unit;
                  } catch (NullPointerException e) {
                     throw e;
                  } catch (Throwable e) {
                     throw ErrorWrapper.wrap(e, "subscribeActual failed", e);
                  }
               }
            case 12:
               {
                  View view = (View) value;
                  Intrinsics.checkNotNullParameter(view, "it");
                  EventLogger logger = AnalyticsHolder.logger;
                  // The click is reported before the selected state decides what happens.
                  EventReporter.reportEventName("Discover_Exhibition_RewardInfor_onClick");
                  if (!view.isSelected()) {
                     boolean loaded = EventTracker.enabled;
                     // An unselected view only shows a toast: "Received" when the stored reward
                     // date equals today's value from dayStart, and otherwise a prompt to complete
                     // pictures.
                     boolean receivedToday = Intrinsics.areEqual(EventTracker.getString("prefGetExhibitionRewardDate", null), ToastMaker.dayStart(3, 0L));
                     View container = (FrameLayout) receiver;
                     if (receivedToday) {
                        int duration = ToastDefaults.value;
                        Context context = container.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        ToastMaker.makeText(context, "Received", 0, 0).show();
                     } else {
                        int duration = ToastDefaults.value;
                        Context context = container.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        ToastMaker.makeText(context, "Complete Pictures To Win Prizes", 0, 0).show();
                     }
                  } else {
                     // A selected view starts an animation after 1000 ms and opens the reward
                     // dialog at once.
                     view.postDelayed(new SelectedAnimator(view, 2), 1000L);
                     BaseDialogFragment dialog = new RewardInfoDialog();
                     // The dialog is shown in the exhibition fragment's child fragment manager
                     // under a fixed tag.
                     FragmentManager childFragmentManager = ((ExhibitionFragment) payload).getChildFragmentManager();
                     Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                     dialog.show(childFragmentManager, "DiscoverExhibitionRewardDialog");
                  }
                  return unit;
               }
            case 13:
               {
                  // Acts on any resource whose data is non-null, whatever its status.
                  EventItem item = (EventItem) ((ViewState) value).data;
                  if (item != null) {
                     int type = item.getType();
                     EventType cardType = EventType.CARD;
                     int cardTypeValue = cardType.getType();
                     EventTabFragment fragment = (EventTabFragment) receiver;
                     String eventType;
                     // Only card events get the card background and the "card" label. Every other
                     // type, badge included, gets the puzzle ones.
                     if (type == cardTypeValue) {
                        AppCompatImageView ivEventBg = fragment.getIvRecommendTag();
                        if (ivEventBg != null) {
                           ivEventBg.setImageResource(R.drawable.bg_event_card);
                        }
                        eventType = "card";
                     } else {
                        AppCompatImageView ivEventBg = fragment.getIvRecommendTag();
                        if (ivEventBg != null) {
                           ivEventBg.setImageResource(R.drawable.bg_event_puzzle);
                        }
                        eventType = "puzzle";
                     }
                     TextView tvEventName = fragment.getTvRecommendTitle();
                     if (tvEventName != null) {
                        tvEventName.setText(item.getName());
                     }
                     FragmentActivity activity = (FragmentActivity) payload;
                     // The banner is loaded only while the activity is alive.
                     if (ContextUtil.isContextAlive(activity)) {
                        RequestBuilder<Drawable> builder = Glide.with(activity).load(item.getBanner());
                        AppCompatImageView recommendPreviewIV = fragment.getIvRecommendPreview();
                        if (recommendPreviewIV == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("recommendPreviewIV");
                           throw null;
                        }
                        builder.into(recommendPreviewIV);
                     }
                     // The event is marked by its type: card, puzzle or badge. Each mark needs the
                     // fragment's view model to exist, and other types are not marked.
                     int itemType = item.getType();
                     if (itemType == cardType.getType()) {
                        if (fragment.getEventViewModel() != null) {
                           String id = item.getId();
                           Intrinsics.checkNotNullParameter(id, "key");
                           EventRepository repository = ContentRepositoryHolder.eventRepository;
                           EventRepository.markCardEvent(id);
                        }
                     } else if (itemType == EventType.PUZZLE.getType()) {
                        if (fragment.getEventViewModel() != null) {
                           String id = item.getId();
                           Intrinsics.checkNotNullParameter(id, "key");
                           EventRepository repository = ContentRepositoryHolder.eventRepository;
                           EventRepository.markPuzzleEvent(id);
                        }
                     } else if (itemType == EventType.BADGE.getType() && fragment.getEventViewModel() != null) {
                        String id = item.getId();
                        Intrinsics.checkNotNullParameter(id, "key");
                        EventRepository repository = ContentRepositoryHolder.eventRepository;
                        EventRepository.markBadgeEvent(id);
                     }
                     View container = fragment.clRecommendEventContainer;
                     if (container == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clRecommendEventContainer");
                        throw null;
                     }
                     // The click handler gets the item and the same type label that is reported to
                     // analytics below.
                     container.setOnClickListener(new ClickHandler(fragment, item, eventType, 4));
                     EventLogger logger = AnalyticsHolder.logger;
                     Bundle bundle = new Bundle();
                     bundle.putString("eventKey", item.getId());
                     bundle.putString("from", "recommend");
                     bundle.putString("type", eventType);
                     // The analytics event carries the event key, "recommend" as the source and
                     // the type label.
                     EventReporter.dispatchEvent(bundle, "EventPage_Event_onCreate");
                  }
                  return unit;
               }
            case 14:
               {
                  // Bulk insert through the achievement DAO; Unit is returned.
                  SQLiteConnection connection = (SQLiteConnection) value;
                  Intrinsics.checkNotNullParameter(connection, "_connection");
                  ((AchievementDaoHolder) receiver).dao.insertAll(connection, (Iterable) (List) payload);
                  return unit;
               }
            case 15:
               {
                  ViewState resource = (ViewState) value;
                  // Nothing happens while the loader is disabled. Otherwise the first task's
                  // preview goes into the iv_preview view inside the payload view, if that view
                  // has one.
                  if (((PreviewLoader) receiver).enabled) {
                     PagedList tasks = (PagedList) resource.data;
                     if (tasks != null) {
                        // firstOrNull gives null for an empty list, so an empty result loads
                        // nothing.
                        PaintingTaskBrief brief = (PaintingTaskBrief) ListUtils.firstOrNull(tasks);
                        if (brief != null) {
                           int ivPreviewId = R.id.iv_preview;
                           AppCompatImageView view = (AppCompatImageView) ((View) payload).findViewById(ivPreviewId);
                           if (view != null) {
                              Glide.with(view).load(brief.getPreview(false, false)).into(view);
                           }
                        }
                     }
                  }
                  return unit;
               }
            case 16:
               {
                  // Bulk gift insert; Unit is returned.
                  SQLiteConnection connection = (SQLiteConnection) value;
                  Intrinsics.checkNotNullParameter(connection, "_connection");
                  ((GiftDaoHolder) receiver).dao.insertAll(connection, (Iterable) (List) payload);
                  return unit;
               }
            case 17:
               {
                  SQLiteConnection connection = (SQLiteConnection) value;
                  Intrinsics.checkNotNullParameter(connection, "_connection");
                  // Single gift insert; the DAO's result is returned.
                  return ((GiftDaoHolder) receiver).dao.insert(connection, (Gift) payload);
               }
            case 18:
               {
                  // Records the purchase outcome for the payload SKU together with the activity's
                  // promotion flag.
                  boolean booleanValue = (Boolean) value;
                  int requestCode = HalloweenPromotionStoreActivity.REQUEST_CODE;
                  HalloweenPromotionStoreActivity activity = (HalloweenPromotionStoreActivity) receiver;
                  BillingViewModel billingViewModel = (BillingViewModel) activity.billingLazy.getValue();
                  boolean promotionFlag = activity.promotionFlag;
                  String sku = (String) payload;
                  billingViewModel.getClass();
                  BillingViewModel.recordPurchase(sku, booleanValue, promotionFlag);
                  return unit;
               }
            case 19:
               {
                  // On an error, the pending delayed task is removed from the handler; the error
                  // itself is not inspected.
                  Throwable error = (Throwable) value;
                  ((HandlerHolder) receiver).handler.removeCallbacks((DelayedTask) payload);
                  return unit;
               }
            case 20:
               {
                  SQLiteConnection connection = (SQLiteConnection) value;
                  Intrinsics.checkNotNullParameter(connection, "_connection");
                  // IAB info insert; the DAO's result is returned.
                  return ((IabDaoHolder) receiver).dao.insert(connection, (IabInfo) payload);
               }
            case 21:
               {
                  // When the lazy flag is active and the result is not -1, its state becomes 5 for
                  // a result of 0 and 6 for any other value, so 2 gives 6. onTaskSelected runs in
                  // every case.
                  int intValue = (Integer) value;
                  SharedContextFragment fragment = (SharedContextFragment) receiver;
                  if (((LazyFlagHolder) fragment.lazyFlag.getValue()).isActive() && intValue != -1) {
                     ((LazyFlagHolder) fragment.lazyFlag.getValue()).state = intValue == 0 ? 5 : 6;
                  }
                  fragment.onTaskSelected((PaintingTaskBrief) payload);
                  return unit;
               }
            // Types 22 to 25, 27 and 28 are handled by the private helpers above.
            case 22:
               return insertLuckyFlopCount(value);
            case 23:
               return subscribePagedList(value);
            case 24:
               return loadPreview(value);
            case 25:
               return insertSaveInfo(value);
            case 26:
               {
                  // On an error, the value held by the ErrorHolder is passed to the consumer; the
                  // error itself is not used.
                  Throwable error = (Throwable) value;
                  Object heldValue = ((ErrorHolder) payload).value;
                  ((ValueConsumer) receiver).accept(heldValue);
                  return unit;
               }
            case 27:
               return onBadgeTasksLoaded(value);
            case 28:
               return onTaskListChanged(value);
            default:
               {
                  // Default for any type outside 0 to 28. It records the task id, applies the same
                  // 5-or-6 state rule as type 21 when the result is not -1, and then hands the
                  // brief to the fragment's selection handler.
                  int intValue = (Integer) value;
                  PaintingTaskBrief brief = (PaintingTaskBrief) payload;
                  String id = brief.getId();
                  RecordFragment fragment = (RecordFragment) receiver;
                  // The task id is recorded before anything else, whatever the result value.
                  fragment.recordTask(id);
                  if (intValue != -1) {
                     LazyValue lazyFlag = fragment.lazyFlag;
                     if (((LazyFlagHolder) lazyFlag.getValue()).isActive()) {
                        ((LazyFlagHolder) lazyFlag.getValue()).state = intValue == 0 ? 5 : 6;
                     }
                  }
                  RecordFragment.handleSelection(fragment, brief);
                  return unit;
               }
         }
      } catch (Throwable undeclared) {
         // The caught throwable is rethrown as the same object, so callers see the original
         // exception type.
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows checked exceptions (e.g. from FileOutputStream) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original object is thrown as is. The
      // RuntimeException return type only lets callers write throw; the method never returns.
      throw (T) thrown;
   }
}
