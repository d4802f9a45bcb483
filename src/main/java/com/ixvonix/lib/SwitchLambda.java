/*
 * Runs one-argument callbacks for many screens, dialogs and data-access objects through a single
 * class. Each instance pairs a target object with a case number, and invoke casts both the target
 * and the argument to the types that case expects before running it. The cases cover click and
 * back handlers that dismiss dialogs or finish activities, badge list updates, a deep-link channel
 * handler, Room reads and counter writes, and text rendering for collections, maps and type
 * projections. Two static helpers log, then start an activity from a Context or a Fragment, and
 * skip a null intent. Any throwable raised inside a case is rethrown unchanged, so checked
 * exceptions also pass out through the callback interface.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.common.firebase.remoteconfig.validation.activity.AdmConfigSearchActivity;
import com.common.firebase.remoteconfig.validation.activity.FirebaseConfigActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.CrashListActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.QuestionnaireActivity;
import com.norsalix.art.activity.TaskFinishGreetActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.TaskDetailDialog.TaskDetailDialogFactory;
import com.norsalix.art.database.entity.LuckyFlopCountInfo;
import com.norsalix.art.database.entity.ResourceState;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.Event;
import com.norsalix.art.model.Owner;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.model.Theme;
import com.norsalix.art.tasklist.LibraryTaskData;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

/**
 * Shared single-argument callback; {@code caseId} selects which handler runs against {@code target}.
 */
public final class SwitchLambda implements Callback2 {
    /**
     * Selects the branch of invoke to run. Values 0 to 28 have their own branches, and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int caseId;

    /**
     * Object the selected branch acts on. It must have the exact type that branch casts it to, or
     * invoke fails with a ClassCastException that is rethrown to the caller.
     */
    public final Object target;

    /**
     * The target comes first and the case number second, so a caller must order the arguments that
     * way.
     */
    public SwitchLambda(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Dispatches on caseId, and each branch casts p1 and target for itself. Most branches run for
     * their side effects and return the shared unit instance. Cases 0, 1, 18, 21 and 26 and the
     * last three return a computed value instead.
     */
    @Override
    public final Object invoke(Object p1) {
        try {
            UnitValue unit = UnitValue.INSTANCE;
            Object target = this.target;
            switch (this.caseId) {
                case 0:
                    // Compares by identity, not equals, so a collection that contains itself
                    // prints a marker instead of recursing into its own string form without end.
                    return p1 == (kotlin.collections.AbstractCollection)target ? "(this Collection)" : String.valueOf(p1);
                case 1: {
                    Map.Entry entry = (Map.Entry)p1;
                    KotlinChecks.checkNotNullParameter(entry, "it");
                    ReadOnlyMap map = (ReadOnlyMap)target;
                    // Calling getClass on the map makes a null target fail here with a
                    // NullPointerException, before any text is built.
                    map.getClass();
                    StringBuilder b = new StringBuilder();
                    Object part = entry.getKey();
                    // The key and the value are each checked against the map itself. For example,
                    // an entry whose value is the enclosing map renders as its key followed by
                    // "=(this Map)".
                    b.append((part == map ? "(this Map)" : String.valueOf(part))).append('=');
                    part = entry.getValue();
                    b.append((part != map) ? String.valueOf(part) : "(this Map)");
                    return b.toString();
                }
                case 2: {
                    String s = (String)p1;
                    int i = AdmConfigSearchActivity.defaultFlag;
                    // The editValue argument is only null-checked. The stored search text is read
                    // from the binding's input field instead.
                    KotlinChecks.checkNotNullParameter(s, "editValue");
                    AdmConfigSearchActivity searchActivity = (AdmConfigSearchActivity)target;
                    AdmConfigBinding binding = searchActivity.binding;
                    // A binding that was never set raises the uninitialized-property error here,
                    // before the search text is touched.
                    if (binding == null) {
                        KotlinChecks.throwUninitialized("binding");
                        throw null;
                    }
                    searchActivity.searchText = ((EditText)binding.searchInput).getText().toString();
                    // Starts the config search as a task in the activity's lifecycle scope, after
                    // searchText has been updated so that the task sees the new text.
                    FuriousRacingEventFragmentFactory.launch(LifecycleOwnerKt.getLifecycleScope(searchActivity), null, null, new SearchConfigTask(searchActivity, null), 3);
                    return unit;
                }
                case 3: {
                    Bitmap bitmap = (Bitmap)p1;
                    int flag = TaskDetailDialogFactory.defaultFlag;
                    Activity activity = (Activity)target;
                    ContentResolver cr = ((AppCompatActivity)activity).getContentResolver();
                    KotlinChecks.checkNotNullExpressionValue(cr, "getContentResolver(...)");
                    String string = activity.getString(StringRes.app_name);
                    KotlinChecks.checkNotNullExpressionValue(string, "getString(...)");
                    // Saves the bitmap through the activity's content resolver, labelled with the
                    // fixed text "Badge event" and the app name resource.
                    TaskDetailDialogFactory.saveBitmap(cr, bitmap, "Badge event", string);
                    // runOnUiThread runs the follow-up at once when already on the main thread and
                    // posts it otherwise, so this step is correct from either thread.
                    activity.runOnUiThread(new ActivityRunnable(activity, 1));
                    return unit;
                }
                case 4: {
                    // Keeps only the badges that are not archived. The archived ones are shown by
                    // the separate archived list in case 5.
                    List<BadgeQuesModel> list = (List<BadgeQuesModel>)p1;
                    KotlinChecks.checkNotNull(list);
                    Iterable iterable = (Iterable)list;
                    ArrayList newList = new ArrayList();
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Object object = iterator.next();
                        if (!((BadgeQuesModel)object).isArchived()) {
                            newList.add(object);
                        }
                    }
                    int size = newList.size();
                    BadgeListFragment badgeListFragment = (BadgeListFragment)target;
                    // For an empty result, loading and the list are set to GONE and the empty view
                    // to VISIBLE. Each view is checked in that order, so the first unset one
                    // raises an uninitialized error and the later ones are left unchanged.
                    if (size == 0) {
                        View view = badgeListFragment.loadingView;
                        if (view != null) {
                            view.setVisibility(8);
                            view = badgeListFragment.rvList;
                            if (view != null) {
                                view.setVisibility(8);
                                view = badgeListFragment.noDataView;
                                if (view != null) {
                                    view.setVisibility(0);
                                } else {
                                    KotlinChecks.throwUninitialized("noDataView");
                                    throw null;
                                }
                            } else {
                                KotlinChecks.throwUninitialized("rvList");
                                throw null;
                            }
                        } else {
                            KotlinChecks.throwUninitialized("loadingView");
                            throw null;
                        }
                    } else {
                        // For a non-empty result, the loading view is hidden, the list is shown,
                        // and the adapter gets the filtered list followed by a full data-set
                        // refresh.
                        View view = badgeListFragment.loadingView;
                        if (view != null) {
                            view.setVisibility(8);
                            badgeListFragment.showList();
                            BadgeListAdapter adapter = badgeListFragment.adapter;
                            if (adapter != null) {
                                adapter.items = newList;
                                adapter.notifyDataSetChanged();
                            } else {
                                KotlinChecks.throwUninitialized("adapter");
                                throw null;
                            }
                        } else {
                            KotlinChecks.throwUninitialized("loadingView");
                            throw null;
                        }
                    }
                    // Reports each badge that is now on screen by its key. This runs after the
                    // views are updated, and it runs for an empty list too, where it simply does
                    // nothing.
                    for (BadgeQuesModel model : (ArrayList<BadgeQuesModel>)newList) {
                        if (badgeListFragment.badgeListViewModel == null) {
                            KotlinChecks.throwUninitialized("badgeListViewModel");
                            throw null;
                        }
                        ViewModelImpl.onBadgeShown(model.key);
                    }
                    return unit;
                }
                case 5: {
                    List<BadgeQuesModel> list1 = (List<BadgeQuesModel>)p1;
                    KotlinChecks.checkNotNull(list1);
                    Iterable iterable1 = (Iterable)list1;
                    ArrayList newList1 = new ArrayList();
                    Iterator iterator1 = iterable1.iterator();
                    while (iterator1.hasNext()) {
                        Object object1 = iterator1.next();
                        // This is the opposite filter from case 4: only archived badges are kept,
                        // and they are then ordered with SortComparator before being shown.
                        if (((BadgeQuesModel)object1).isArchived()) {
                            newList1.add(object1);
                        }
                    }
                    List sortedList = ListUtils.sortedWith(new SortComparator(1), newList1);
                    int size = sortedList.size();
                    ArchivedBadgeListFragment badgeListFragment = (ArchivedBadgeListFragment)target;
                    // Uses the same empty and non-empty view rules as case 4. Unlike case 4, no
                    // badge-shown report follows.
                    if (size == 0) {
                        View view = badgeListFragment.loadingView;
                        if (view != null) {
                            view.setVisibility(8);
                            view = badgeListFragment.rvList;
                            if (view != null) {
                                view.setVisibility(8);
                                view = badgeListFragment.noDataView;
                                if (view != null) {
                                    view.setVisibility(0);
                                } else {
                                    KotlinChecks.throwUninitialized("noDataView");
                                    throw null;
                                }
                            } else {
                                KotlinChecks.throwUninitialized("rvList");
                                throw null;
                            }
                        } else {
                            KotlinChecks.throwUninitialized("loadingView");
                            throw null;
                        }
                    } else {
                        View view = badgeListFragment.loadingView;
                        if (view != null) {
                            view.setVisibility(8);
                            badgeListFragment.showList();
                            ArchivedBadgeListAdapter adapter = badgeListFragment.adapter;
                            if (adapter != null) {
                                adapter.items = sortedList;
                                adapter.notifyDataSetChanged();
                            } else {
                                KotlinChecks.throwUninitialized("adapter");
                                throw null;
                            }
                        } else {
                            KotlinChecks.throwUninitialized("loadingView");
                            throw null;
                        }
                    }
                    return unit;
                }
                case 6: {
                    View view = (View)p1;
                    KotlinChecks.checkNotNullParameter(view, "it");
                    EventLogger logger = AnalyticsHolder.logger;
                    // Logs the close click before anything else, so the event is recorded on both
                    // the first-time path and the later path.
                    TrackingUtils.logEvent("button", "close", "Bonus_ClaimDialog_onClick");
                    RewardAdViewModel dialog = (RewardAdViewModel)target;
                    dialog.getClass();
                    boolean enabled = EventTracker.enabled;
                    // The preference defaults to true, so only the first close ever takes this
                    // path. The flag is cleared before the task list opens, so later closes just
                    // dismiss the dialog.
                    if (EventTracker.getBoolean("preFirstCloseBonusRewardDialog", true)) {
                        EventTracker.putBoolean("preFirstCloseBonusRewardDialog", false);
                        int flag = PaintingTaskListActivity.defaultIndex;
                        Context context = view.getContext();
                        KotlinChecks.checkNotNullExpressionValue(context, "getContext(...)");
                        // Builds the task-list intent from the button's own context.
                        // startActivityFromFragment quietly skips a null intent.
                        Intent collectIntent = ToastMaker.createTaskListIntent(context, LibraryTaskData.defaultData, 12, null);
                        startActivityFromFragment(dialog, collectIntent);
                        // After starting the task list, the dialog is dismissed and its host
                        // activity, if there is one, is finished, so back navigation does not
                        // return to it.
                        dialog.dismissAllowingStateLoss();
                        Activity activity1 = dialog.getActivity();
                        if (activity1 != null) {
                            activity1.finish();
                        }
                    } else {
                        dialog.dismissAllowingStateLoss();
                    }
                    return unit;
                }
                case 7:
                    // Only the non-null view check matters here. The click itself just dismisses
                    // the dialog, allowing state loss so that it also works after the state has
                    // been saved.
                    KotlinChecks.checkNotNullParameter((View)p1, "it");
                    ((TipDialog)target).dismissAllowingStateLoss();
                    return unit;
                case 8: {
                    View view1 = (View)p1;
                    int flag = CrashListActivity.defaultFlag;
                    KotlinChecks.checkNotNullParameter(view1, "it");
                    ((CrashListActivity)target).finish();
                    return unit;
                }
                case 9:
                    KotlinChecks.checkNotNullParameter((View)p1, "it");
                    ((NoticeDialog)target).dismissAllowingStateLoss();
                    return unit;
                case 10:
                    KotlinChecks.checkNotNullParameter((View)p1, "it");
                    ((PromptDialog)target).dismissAllowingStateLoss();
                    return unit;
                case 11:
                    KotlinChecks.checkNotNullParameter((View)p1, "it");
                    ((ConfirmDialog)target).dismissAllowingStateLoss();
                    return unit;
                case 12: {
                    String source = (String)p1;
                    KotlinChecks.checkNotNullParameter(source, "it");
                    ((ArrayList)target).add(source);
                    return unit;
                }
                case 13: {
                    String query = (String)p1;
                    int flag = FirebaseConfigActivity.defaultFlag;
                    KotlinChecks.checkNotNullParameter(query, "key");
                    FirebaseConfigActivity configActivity = (FirebaseConfigActivity)target;
                    Intent searchIntent = new Intent(configActivity, AdmConfigSearchActivity.class);
                    // Passes the key under "search_key" to the config search screen, which case 2
                    // serves.
                    searchIntent.putExtra("search_key", query);
                    startActivityFromContext(configActivity, searchIntent);
                    return unit;
                }
                case 14:
                    ((ViewModelOwnerFragment)target).getViewModel().refresh();
                    return unit;
                case 15:
                    ((Integer)p1).intValue();
                    ((ItemWrapper)target).item.getClass();
                    return unit;
                case 16: {
                    // The connection is only null-checked. The read and the write each run through
                    // their own blocking database call.
                    KotlinChecks.checkNotNullParameter((SQLiteConnection)p1, "<unused var>");
                    LuckyFlopDao dao = (LuckyFlopDao)target;
                    // A missing record means nothing has been counted yet, so a new record is
                    // created. Otherwise the stored count is raised by one.
                    LuckyFlopCountInfo currentInfo = KotlinChecks.findLuckyFlopCountInfo(dao);
                    RoomDatabase database = dao.database;
                    int format = 3;
                    if(currentInfo == null) {
                        String s4 = "";
                        String cachedId = DeviceIdHelper.cachedId;
                        String oaid = DeviceIdHelper.getDeviceId();
                        // If no device id is available, an empty string is stored as the id
                        // instead of null.
                        String hosid = oaid != null ? oaid : s4;
                        LuckyFlopCountInfo newInfo = new LuckyFlopCountInfo(hosid, 1, ToastMaker.formatDate(format, 0L), 1);
                        DispatchCallback transction = new DispatchCallback(22, dao, newInfo);
                        DBUtil.performBlocking(database, false, true, transction);
                    }
                    else {
                        String s2 = "";
                        int t = currentInfo.count;
                        String cachedId = DeviceIdHelper.cachedId;
                        String oaid = DeviceIdHelper.getDeviceId();
                        String hosid = oaid != null ? oaid : s2;
                        String dayStr = ToastMaker.formatDate(format, 0L);
                        // Writes the next count along with the current device id and date. For
                        // example, a stored count of 4 is written back as 5.
                        LuckyFlopIncrement transction = new LuckyFlopIncrement(t + 1, hosid, dayStr);
                        ((Number) DBUtil.performBlocking(database, false, true, transction)).intValue();
                    }
                    return unit;
                }
                case 17: {
                    Uri uri = (Uri)p1;
                    AnalyticsHolder2 processUtils = PaintingApplication.processUtils;
                    KotlinChecks.checkNotNullParameter(uri, "targetUri");
                    PaintingApplication painApp = (PaintingApplication)target;
                    KotlinChecks.checkNotNullParameter(painApp, "context");
                    // Stores the channel and resyncs device info only when the stored channel is
                    // not already "fb", so repeated deep links do not trigger the sync again.
                    if (!KotlinChecks.areEqual(EventTracker.getString(painApp, "pref_install_channel"), "fb")) {
                        EventTracker.putString(painApp, "pref_install_channel", "fb");
                        DataSyncManager.checkDeviceInfoWithSource(painApp, "type_shared_preference");
                        String tag = InstallChannel.TAG;
                        ChannelHelper.updateChannel(painApp, true);
                    }

                    // Reads the "key" query parameter, which may be null when the link has none.
                    String category = uri.getQueryParameter("key");
                    // The report is sent at most once per install, because the guard preference is
                    // set right after the event is dispatched.
                    if (!EventTracker.getBoolean(painApp, "pref_reported_channel")) {
                        EventLogger logger1 = AnalyticsHolder.logger;
                        Bundle bundle1 = BundleKt.bundleOf(new Pair("from", "facebook"), new Pair("channel", "fb"));
                        bundle1.putString("category", category);
                        EventLogger.Companion.dispatchEvent(bundle1, "Deeplink_Info_Report");
                        EventTracker.putBoolean(painApp, "pref_reported_channel", true);
                    }

                    Event event1 = null;

                    // Linear search for the first event whose key equals the parameter. A null
                    // parameter matches only an event with a null key.
                    for(Iterator eventIterator = ((Iterable) Event.Companion.getAll()).iterator(); eventIterator.hasNext();){
                        Event candidate = (Event) eventIterator.next();
                        if (KotlinChecks.areEqual(candidate.getKey(), category)) {
                            event1 = candidate;
                            break;
                        }
                    }

                    // A matching event becomes the pending event sub-page. A non-matching,
                    // non-null key is stored under "fb_list_key" instead. With no key at all,
                    // neither is written.
                    if (event1 != null) {
                        EventTabFragment.pendingSubpageTarget = event1.getKey();
                    }
                    else if (category != null) {
                        boolean enabled1 = EventTracker.enabled;
                        EventTracker.putString(painApp, "fb_list_key", category);
                    }

                    // These two channel events are logged on every call, unlike the one-time
                    // deep-link report above.
                    FirebaseAnalytics firebaseAnalytics = painApp.getFirebaseAnalytics();
                    String s3 = "fb";
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("c", s3);
                    firebaseAnalytics.logEvent("CHANNEL", bundle3);
                    firebaseAnalytics = painApp.getFirebaseAnalytics();
                    bundle3 = new Bundle();
                    firebaseAnalytics.logEvent("CHANNEL_fb", bundle3);
                    return unit;
                }
                case 18: {
                    HolderRecord record = (HolderRecord)p1;
                    KotlinChecks.checkNotNullParameter(record, "it");
                    // Works as a predicate: it returns true when the record's key equals the
                    // target key by equals.
                    return KotlinChecks.areEqual(record.key, (RecordKey)target);
                }
                case 19: {
                    ViewState eventHolder1 = (ViewState)p1;
                    // Does nothing unless the dialog is active. Each missing link in the chain
                    // (data, resource list, first entry, preview view) ends the branch quietly
                    // without an error.
                    if (((PuzzleFinishTestDialog)target).isActive) {
                        PuzzleEventInfo puzzleInfo = (PuzzleEventInfo)eventHolder1.data;
                        if (puzzleInfo != null) {
                            List<PaintingTaskBrief> preList = puzzleInfo.getResList();
                            if (preList != null) {
                                PaintingTaskBrief taskBrief = (PaintingTaskBrief)ListUtils.firstOrNull(preList);
                                if (taskBrief != null) {
                                    AppCompatImageView pre = ((PuzzleFinishTestDialog)target).ivPreview;
                                    if (pre != null) {
                                        RequestManager rm = Glide.with(pre);
                                        // Loads the first task's preview, with both flags false,
                                        // into the preview view through Glide.
                                        String previewFinish = taskBrief.getPreview(false, false);
                                        RequestBuilder rb = rm.load(previewFinish);
                                        rb.into(pre);
                                    }
                                }
                            }
                        }
                    }
                    return unit;
                }
                case 20: {
                    View view3 = (View)p1;
                    int flag = QuestionnaireActivity.defaultFlag;
                    // The view is only null-checked, and the click just closes the questionnaire.
                    KotlinChecks.checkNotNullParameter(view3, "it");
                    ((QuestionnaireActivity)target).finish();
                    return unit;
                }
                case 21: {
                    ResourceStateDao dao = (ResourceStateDao)target;
                    SQLiteConnection conn = (SQLiteConnection)p1;
                    KotlinChecks.checkNotNullParameter(conn, "_connection");
                    // Rows come newest collect_time first. SQLite sorts NULL below every value, so
                    // rows with no collect time come last.
                    SQLiteStatement stmt = conn.prepare("SELECT * FROM resource_status ORDER BY collect_time DESC");
                    ArrayList<ResourceState> resourceStates;
                    try {
                        // Column positions are looked up once, before the loop. A missing column
                        // throws here, before any row is read.
                        int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                        int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "title");
                        int _columnIndexOfPreview = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "preview");
                        int _columnIndexOfPreviewClean = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "previewClean");
                        int _columnIndexOfPreviewSquare = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "previewSquare");
                        int _columnIndexOfPreviewFinish = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "previewFinish");
                        int _columnIndexOfFinish = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "finish");
                        int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "url");
                        int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status");
                        int _columnIndexOfParentThemeId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "parent_theme_id");
                        int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "is_collect");
                        int _columnIndexOfCollectTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "collect_time");
                        int _columnIndexOfSubScript = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sub_script");
                        int _columnIndexOfSubNew = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sub_new");
                        int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "task_type");
                        int _columnIndexOfPreviewAnimation = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "preview_animation");
                        int _columnIndexOfShowGray = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "show_gray");
                        int _columnIndexOfUnitPrice = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "unit_price");
                        int _columnIndexOfMusic = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "music");
                        int _columnIndexOfRemoveWatermark = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "remove_watermark");
                        int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "created_at");
                        int _columnIndexOfLikes = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "likes");
                        int _columnIndexOfOwner = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "owner");
                        int _columnIndexOfUgcReported = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ugc_reported");
                        int _columnIndexOfUgcLiked = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ugc_liked");
                        int _columnIndexOfUgcOwn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ugc_own");
                        int _columnIndexOfBlind = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "blind");
                        int _columnIndexOfAnimUrl = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "anim_url");
                        int _columnIndexOfDesignerName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "designer_name");
                        int _columnIndexOfBlock = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "block");
                        int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "date");
                        int _columnIndexOfPreviewSound = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "preview_sound");
                        int _columnIndexOfFinishSound = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "finish_sound");
                        resourceStates = new ArrayList<>();
                        // step advances one row at a time and returns false after the last row, so
                        // an empty table gives an empty list.
                        while (stmt.step()) {
                            // id, title, preview and date are read without a null check, while the
                            // nullable columns go through isNull first.
                            String id = stmt.getText(_columnIndexOfId);
                            String title1 = stmt.getText(_columnIndexOfTitle);
                            String preview1 = stmt.getText(_columnIndexOfPreview);
                            String previewClean = stmt.isNull(_columnIndexOfPreviewClean) ? null : stmt.getText(_columnIndexOfPreviewClean);
                            String previewSquare = stmt.isNull(_columnIndexOfPreviewSquare) ? null : stmt.getText(_columnIndexOfPreviewSquare);
                            String previewFinish1 = stmt.isNull(_columnIndexOfPreviewFinish) ? null : stmt.getText(_columnIndexOfPreviewFinish);
                            String finish = stmt.isNull(_columnIndexOfFinish) ? null : stmt.getText(_columnIndexOfFinish);
                            String linkUrl = stmt.isNull(_columnIndexOfUrl) ? null : stmt.getText(_columnIndexOfUrl);
                            String taskStatus = stmt.isNull(_columnIndexOfStatus) ? null : stmt.getText(_columnIndexOfStatus);
                            String parentThemeId = stmt.isNull(_columnIndexOfParentThemeId) ? null : stmt.getText(_columnIndexOfParentThemeId);
                            Long isCollect = stmt.isNull(_columnIndexOfIsCollect) ? null : Long.valueOf(stmt.getLong(_columnIndexOfIsCollect));
                            Long collectTime;
                            if (stmt.isNull(_columnIndexOfCollectTime)) {
                                collectTime = null;
                            } else {
                                collectTime = stmt.getLong(_columnIndexOfCollectTime);
                            }
                            // Integer columns are read as long and cast to int, which keeps the
                            // low 32 bits. For example, 4294967297 becomes 1.
                            int subScript = (int) stmt.getLong(_columnIndexOfSubScript);
                            int subNew = (int) stmt.getLong(_columnIndexOfSubNew);
                            int taskType = (int) stmt.getLong(_columnIndexOfTaskType);
                            String previewAnimation = stmt.isNull(_columnIndexOfPreviewAnimation) ? null : stmt.getText(_columnIndexOfPreviewAnimation);
                            int showGray = (int) stmt.getLong(_columnIndexOfShowGray);
                            int unitPrice = (int) stmt.getLong(_columnIndexOfUnitPrice);
                            String music = stmt.isNull(_columnIndexOfMusic) ? null : stmt.getText(_columnIndexOfMusic);
                            // Boolean columns treat any non-zero value as true.
                            boolean removeWatermark = (int) stmt.getLong(_columnIndexOfRemoveWatermark) != 0;
                            long createdAt = stmt.getLong(_columnIndexOfCreatedAt);
                            int likes = (int) stmt.getLong(_columnIndexOfLikes);
                            String ownerJson = stmt.isNull(_columnIndexOfOwner) ? null : stmt.getText(_columnIndexOfOwner);
                            ResourceConverters converters = dao.converters;
                            // The owner column is stored as text and turned into an Owner object
                            // by the converter.
                            Owner owner = ResourceConverters.toOwner(ownerJson);
                            boolean ugcReported = (int) stmt.getLong(_columnIndexOfUgcReported) != 0;
                            boolean ugcLiked = (int) stmt.getLong(_columnIndexOfUgcLiked) != 0;
                            boolean ugcOwn = (int) stmt.getLong(_columnIndexOfUgcOwn) != 0;
                            int blind = (int) stmt.getLong(_columnIndexOfBlind);
                            String animUrl = stmt.isNull(_columnIndexOfAnimUrl) ? null : stmt.getText(_columnIndexOfAnimUrl);
                            String designerName = stmt.isNull(_columnIndexOfDesignerName) ? null : stmt.getText(_columnIndexOfDesignerName);
                            int block = (int) stmt.getLong(_columnIndexOfBlock);
                            String date = stmt.getText(_columnIndexOfDate);
                            String previewSound = stmt.isNull(_columnIndexOfPreviewSound) ? null : stmt.getText(_columnIndexOfPreviewSound);
                            String finishSound = stmt.isNull(_columnIndexOfFinishSound) ? null : stmt.getText(_columnIndexOfFinishSound);
                            resourceStates.add(new ResourceState(id, title1, preview1, previewClean, previewSquare, previewFinish1, finish, linkUrl, taskStatus, parentThemeId, isCollect, collectTime, subScript, subNew, taskType, previewAnimation, showGray, unitPrice, music, removeWatermark, createdAt, likes, owner, ugcReported, ugcLiked, ugcOwn, blind, animUrl, designerName, block, date, previewSound, finishSound));
                        }
                    } finally {
                        // The statement is closed in finally, so it is released even when a column
                        // lookup or a row read throws.
                        stmt.close();
                    }
                    return resourceStates;
                }
                case 22: {
                    SupportSQLiteDatabase db = (SupportSQLiteDatabase)p1;
                    KotlinChecks.checkNotNullParameter(db, "db");
                    // Stores the opened database into the connection manager's supportDatabase
                    // field through LibraryInternals.
                    LibraryInternals.set(RoomConnectionManager.class, target, "supportDatabase", db);
                    return unit;
                }
                case 23: {
                    OnBackPressedCallback backCallback = (OnBackPressedCallback)p1;
                    int flag = TaskFinishGreetActivity.defaultFlag;
                    // Back press handler: it releases the reward view model before finishing, so
                    // the release happens while the activity is still alive.
                    KotlinChecks.checkNotNullParameter(backCallback, "$this$addCallback");
                    TaskFinishGreetActivity greetActivity = (TaskFinishGreetActivity)target;
                    RewardViewModel vm = greetActivity.modelView;
                    if(vm != null) {
                        vm.release();
                        greetActivity.finish();
                        return unit;
                    }
                    // Reached only when modelView was never set. In that case it throws without
                    // finishing the activity.
                    KotlinChecks.throwUninitialized("modelView");
                    throw null;
                }
                case 24: {
                    Boolean value = (Boolean)p1;
                    boolean val = value.booleanValue();
                    // Passes the boolean on to the holder's listener, if one is set. With no
                    // listener the value is dropped.
                    ValueListener valueListener = ((CallbackHolder)target).listener;
                    if(valueListener != null) {
                        valueListener.invoke(value);
                    }
                    return unit;
                }
                case 25: {
                    Theme theme = (Theme)p1;
                    boolean f = ThemeDetailActivity.defaultState;
                    KotlinChecks.checkNotNullParameter(theme, "it");
                    // The title, description and duration views must all be set. The first unset
                    // view raises an uninitialized error before any later work runs.
                    ThemeDetailActivity thmeDetailActivity = (ThemeDetailActivity)target;
                    TextView tv1 = thmeDetailActivity.tvTitle;
                    if(tv1 != null) {
                        tv1.setText(theme.getTitle());
                        TextView tv2 = thmeDetailActivity.tvDescription;
                        if(tv2 != null) {
                            tv2.setText(theme.getDescription());
                            TextView tv3 = thmeDetailActivity.tvDuration;
                            if(tv3 == null) {
                                KotlinChecks.throwUninitialized("tvDuration");
                                throw null;
                            }
                            tv3.setText(theme.getDisplayDuration());
                            BillingViewModel billingViewModel = thmeDetailActivity.mBillingViewModel;
                            if(billingViewModel != null) {
                                // billingFree is true when nothing has been purchased.
                                boolean billingFree = !billingViewModel.isPurchased();
                                AdTicketViewModel adTicketViewModel = thmeDetailActivity.adTicketViewModel;
                                if(adTicketViewModel != null) {
                                    Boolean v = (Boolean)adTicketViewModel.ticketState.getValue();
                                    // Treats a null ticket state as false, so noTicket is true
                                    // both when no state has been posted yet and when the state is
                                    // false.
                                    boolean noTicket = (v != null ? v.booleanValue() : false) ^ true;

                                CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                                // Collecting is enabled only if there is an active card event and
                                // that event allows collecting. Without an active event, false is
                                // passed.
                                List list = theme.getRewardList(billingFree, noTicket, activateEvent != null ? activateEvent.isEnableCollecting() : false);
                                // The list is stored before being rendered with the current reward
                                // state, so later refreshes can reuse it.
                                thmeDetailActivity.rewardList = list;
                                thmeDetailActivity.updateRewards(list, thmeDetailActivity.rewardState);
                                    // The banner is loaded only while the activity is alive. This
                                    // keeps Glide from being started for a finishing or destroyed
                                    // activity.
                                    if(ContextUtil.isAlive(thmeDetailActivity)) {
                                        RequestManager requestManager = Glide.with(thmeDetailActivity);
                                        RequestBuilder bitmapRequest = requestManager.asBitmap();
                                       bitmapRequest.load(theme.getBannerImage()).into(new GlideImageTarget(thmeDetailActivity, 2));
                                    }
                                    return unit;
                                }

                                KotlinChecks.throwUninitialized("adTicketViewModel");
                                throw null;
                            }

                            KotlinChecks.throwUninitialized("mBillingViewModel");
                            throw null;
                        }

                        KotlinChecks.throwUninitialized("tvDescription");
                        throw null;
                    }

                    KotlinChecks.throwUninitialized("tvTitle");
                    throw null;
                }
                case 26: {
                    KTypeProjection typeProjection = (KTypeProjection)p1;
                    KotlinChecks.checkNotNullParameter(typeProjection, "it");
                    ((KTypeRef)target).getClass();
                    String s;
                    // A projection with no variance renders as "*".
                    if (typeProjection.getVariance() == null) {
                        s = "*";
                    } else {
                        KType type = typeProjection.getType();
                        KTypeRef typeRef = type instanceof KTypeRef ? (KTypeRef) type : null;
                        // A type that is a KTypeRef renders through renderType(true). Any other
                        // type, or a null rendering, falls back to String.valueOf.
                        if (typeRef == null || (s = typeRef.renderType(true)) == null) {
                            s = String.valueOf(typeProjection.getType());
                        }
                        KVariance variance = typeProjection.getVariance();
                        // Mapping 1 leaves the text bare, 2 adds the prefix "in " and 3 adds "out
                        // ". A null variance maps to -1, but it was already handled above.
                        int mapped = variance == null ? -1 : WhenMappings.$EnumSwitchMapping$0[variance.ordinal()];
                        switch (mapped) {
                            case 1:
                                break;
                            case 2:
                                s = "in " + s;
                                break;
                            case 3:
                                s = "out " + s;
                                break;
                            default:
                                throw new com.facebook.bolts.h();
                        }
                    }
                    return s;
                }
                case 27:
                    return com.ironsource.sdk.controller.v.k(((com.ironsource.sdk.controller.v)target),
                            (com.ironsource.vh)p1);
                case 28:
                    return com.moloco.sdk.internal.publisher.m.a(((com.moloco.sdk.internal.publisher.m)target),
                            (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a.a_2.c)p1);
                // Every caseId not listed above, including out-of-range values, ends up in this
                // branch.
                default:
                    return com.moloco.sdk.internal.publisher.nativead.ui.c.a(((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h)target),
                            (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a.a_2.c)p1);
            }
        }
        catch(Throwable throwable) {
            // rethrowUnchecked always throws. The throw keyword here only gives the catch block a
            // statement that ends it.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Logs the call, then skips a null intent without error. Otherwise it runs the ad-click check
     * on the intent before starting the activity.
     */
    public static void startActivityFromContext(Context p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }

        BrandSafetyUtils.detectAdClick(p1, "com.airbnb.lottie");
        p0.startActivity(p1);
    }

    /**
     * Same steps as startActivityFromContext, but the activity is started from a fragment, so the
     * fragment must be attached to its host.
     */
    public static void startActivityFromFragment(
            Fragment p0,
            Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(p1, "com.airbnb.lottie");
        p0.startActivity(p1);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
