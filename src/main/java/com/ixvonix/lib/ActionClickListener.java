/*
 * Routes every click to one of 29 behaviours, chosen by the integer action given at construction,
 * so one listener class can serve badge dialogs, event lists, calendar cells, settings items,
 * config editors, login and logout, and tab bars. Each case casts the stored target and argument
 * to the types it expects, does its work (starting activities, showing dialogs, launching
 * coroutine jobs, updating preferences or adapters), and usually reports an analytics event
 * through EventReporter or TrackingUtils last. Activity launches go through the three static
 * helpers at the end, which drop a null intent, pass the intent to BrandSafetyUtils.detectAdClick,
 * and then start it. The listener keeps no state beyond its three final fields, so one instance
 * can be reused across clicks.
 */
package com.ixvonix.lib;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.firebase.remoteconfig.validation.model.FirebaseConfigItem;
import com.paintColor.calendarview.weiget.CalendarView;
import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.LogInActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ModuleThemeActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.activity.fragment.BadgeQuestDetailDialog;
import com.norsalix.art.view.SettingsAnimEffectItem;
import com.norsalix.art.view.SettingsHighlightAreaItem;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.zmaticoo.sdk.base.network.AdResponse;
import com.zmaticoo.sdk.flow.components.EndCardComponent;
import com.zmaticoo.sdk.flow.components.EndCardComponent2;

import java.util.Calendar;

import kotlin.Pair;

/**
 * Shared click listener; {@link #action} selects which click handler runs for the given target and argument.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 28 have their own cases and any other value falls
     * to the default tab-bar branch.
     */
    public final int action;
    /**
     * Object whose type depends on action; each case casts it, so pairing an action with a target
     * of another type throws ClassCastException on the first click.
     */
    public final Object target;
    /**
     * Per-click payload such as an item, key, activity or adapter, cast per case in the same way
     * as target; it may be null only where the case allows it, as with the URL in case 26.
     */
    public final Object argument;

    /**
     * Stores the three values unchanged; nothing is checked here, so a wrong action, target or
     * argument only shows up when the view is clicked.
     */
    public ActionClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Object argument = this.argument;
        Object target = this.target;
        // Every case ends in return, so exactly one branch runs per click and none falls through
        // to the next.
        switch (this.action) {
            case 0:
                {
                    AppTransferItem item = (AppTransferItem) target;
                    TaskDispatcher dispatcher = item.dispatcher;
                    AppTransferItem source = (AppTransferItem) dispatcher.first;
                    boolean contains = ArrayLookup.contains(source.apps, (String) dispatcher.second);
                    // The labeled block lets the download branch skip the dialog dismissal with
                    // break while still running the cleanup and the event report that follow the
                    // block.
                    download: {
                        // With diversion off, or when the condition below fails, the click only
                        // dismisses the dialog, if there is one.
                        if (FeatureFlags.diversionEnabled) {
                            EventReporter.dispatchEvent(BundleKt.bundleOf(new Pair("button", "download")),
                                    "DiversionBanner_onClick");
                            // A download starts only when the dispatcher's app name is in
                            // source.apps, source.count is positive, and the per-package
                            // preference prefDownloadSpecificApp_ plus the package name is still
                            // false.
                            if (contains && source.count > 0) {
                                if (!EventTracker.getBoolean("prefDownloadSpecificApp_" + source.packageName, false)) {
                                    // Download is started instead of closing the dialog
                                    FuriousRacingEventFragmentFactory.launch(ContextUtil.getCoroutineScope(), null, null,
                                            new DownloadAppAction(source, null), 3);
                                    break download;
                                }
                            }
                            Dialog dialog = source.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        } else {
                            Dialog dialog = source.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                    // Runs on every path, including the download path, so the owner no longer
                    // points at this dialog as pending.
                    ValueHolder holder = source.holder;
                    if (holder != null) {
                        holder.owner.pendingDialog = null;
                    }
                    // The event carries the item type and the clicked app name taken from
                    // argument.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", item.type);
                    bundle.putString("app", (String) argument);
                    EventReporter.dispatchEvent(bundle, "AppTransfer_Dialog_onClick");
                    return;
                }
            case 1:
                {
                    BadgeItemHolder holder = (BadgeItemHolder) target;
                    ItemRank badge = (ItemRank) argument;
                    TaskDispatcher dispatcher = holder.dispatcher;
                    // Without a dispatcher no dialog opens, but the badge click event below is
                    // still reported.
                    if (dispatcher != null) {
                        BadgeQuestDetailDialog detailDialog = BadgeQuestDetailDialog.newInstance(badge, false);
                        BadgeQuestDialog controller = (BadgeQuestDialog) dispatcher.second;
                        // The detail dialog's dismiss callback is wired to the quest dialog
                        // controller taken from dispatcher.second.
                        detailDialog.dismissListener = new MultiTypeHandler(controller, 12);
                        FragmentManager supportFragmentManager =
                                ((FragmentActivity) dispatcher.first).getSupportFragmentManager();
                        // Throws if the fragment manager is null, before show is reached.
                        KotlinChecks.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        detailDialog.show(supportFragmentManager, "badge_quest_detail");
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("badgeKey", badge.badgeKey);
                    EventReporter.dispatchEvent(bundle, "BadgeListPage_Badge_onClick");
                    return;
                }
            case 2:
                {
                    // Builds the intent from the argument activity, the ActivityConstants tag and
                    // 12, then starts it from the controller fragment through the null-dropping
                    // helper.
                    Intent intent = ToastMaker.intentFor((FragmentActivity) argument, ActivityConstants.tag, 12, null);
                    BadgeQuestDialog controller = (BadgeQuestDialog) target;
                    safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(controller, intent);
                    // After the new activity starts, the hosting BadgeQuestActivity is finished
                    // through the owner's close handler; if the callback or the handler is
                    // missing, the current screen stays open.
                    QuestDialogCallback host = controller.questCallback;
                    if (host != null) {
                        MultiTypeHandler handler = host.owner.closeHandler;
                        if (handler != null) {
                            ((BadgeQuestActivity) handler.target).finish();
                        }
                    }
                    return;
                }
            case 3:
                {
                    // The detail dialog opens only when a callback is attached, with true passed
                    // to newInstance here where case 1 passes false; the entry event below is
                    // tracked either way.
                    BadgeEntryCallback callback = ((BadgeCallbackHolder) target).callback;
                    if (callback != null) {
                        ItemRank badge = (ItemRank) argument;
                        KotlinChecks.checkParameter(badge, "badgeInfo");
                        BaseDialogFragment detailDialog = BadgeQuestDetailDialog.newInstance(badge, true);
                        FragmentManager supportFragmentManager = callback.activity.getSupportFragmentManager();
                        KotlinChecks.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        detailDialog.show(supportFragmentManager, "badge_quest_detail");
                    }
                    TrackingUtils.trackEvent("from", "category_banner", "BadgeTask_Entry_onClick");
                    return;
                }
            case 4:
                {
                    // Same flow as case 2, except the fragment that starts the activity is the
                    // holder itself and the close callback comes from its host field.
                    Intent intent = ToastMaker.intentFor((FragmentActivity) argument, ActivityConstants.tag, 12, null);
                    BadgeHostHolder hostHolder = (BadgeHostHolder) target;
                    safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(hostHolder, intent);
                    QuestDialogCallback host = hostHolder.host;
                    if (host != null) {
                        MultiTypeHandler handler = host.owner.closeHandler;
                        if (handler != null) {
                            ((BadgeQuestActivity) handler.target).finish();
                        }
                    }
                    return;
                }
            case 5:
                {
                    TrackingUtils.trackEvent("button", "Page", "Daily_Calendar_GuideDialog_onClick");
                    CalendarState state = (CalendarState) target;
                    // Calendar.get(2) is the zero-based MONTH and get(1) is YEAR; for example
                    // state.month 3 gives 4, which is at most a current MONTH of 5, so the pager
                    // moves one page forward with animation, while state.month 5 in the current
                    // year gives 6 and nothing moves.
                    int month = state.month + 1;
                    Calendar calendar = state.calendar;
                    // Only move forward while the shown month is not past the current one
                    if (month <= calendar.get(2) || state.year < calendar.get(1)) {
                        ViewPager pager = (CalendarView) argument;
                        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    }
                    return;
                }
            case 6:
                {
                    CardEventActivity activity = (CardEventActivity) target;
                    // Clicks while the activity's timer is active are ignored; otherwise a
                    // CardEventLoader for the event key runs in the activity's lifecycle scope, so
                    // it is cancelled when the activity is destroyed.
                    if (!activity.timerActive) {
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                        String eventKey = (String) argument;
                        FuriousRacingEventFragmentFactory.launch(scope, null, null,
                                new CardEventLoader(activity, eventKey, null), 3);
                    }
                    return;
                }
            case 7:
                {
                    // Everything in this case, including the analytics event, needs the adapter's
                    // item click handler, whose target is the dialog fragment that owns the
                    // adapter.
                    MultiTypeHandler handler = ((EventHistoryAdapter) target).itemClickListener;
                    if (handler != null) {
                        EventItem item = (EventItem) argument;
                        EventHistoryDialogFragment controller = (EventHistoryDialogFragment) handler.target;
                        FragmentActivity activity = controller.getActivity();
                        if (activity != null) {
                            // The ad path runs only when DebugFlags2.enabled is set and the
                            // controller's canShow(true) agrees; in every other case the event
                            // opens directly.
                            AdsModule.instance.getClass();
                            if (DebugFlags2.enabled) {
                                AdController adController = controller.eventController;
                                if (adController.canShow(true)) {
                                    View loadingView = controller.loadingView;
                                    // A missing loadingView throws here, before any ad is
                                    // requested.
                                    if (loadingView == null) {
                                        KotlinChecks.throwUninitialized("loadingView");
                                        throw null;
                                    }
                                    // 0 is View.VISIBLE; the loading view stays shown while the ad
                                    // plays, and the CallbackAdapter built with the controller,
                                    // activity and item handles what happens after the ad.
                                    loadingView.setVisibility(0);
                                    EventReporter.reportAdEventWithDefaults$default(AnalyticsHolder.instance,
                                            AdEventCode.AD_EVENT_CODE_SHOULD_SHOW_AD, false, null, null, null, 28);
                                    adController.showAd(activity, new CallbackAdapter(controller, activity, item, 3));
                                } else {
                                    controller.openEvent(item);
                                }
                            } else {
                                controller.openEvent(item);
                            }
                        }
                        // Reported even when the fragment is no longer attached to an activity;
                        // type is puzzle or card, depending on the controller's isPuzzle flag.
                        Bundle bundle = new Bundle();
                        bundle.putString("eventKey", item.getId());
                        bundle.putString("type", controller.isPuzzle ? "puzzle" : "card");
                        bundle.putString("from", "more");
                        EventReporter.dispatchEvent(bundle, "EventPage_Event_onClick");
                    }
                    return;
                }
            case 8:
                {
                    EventClickHandler clickHandler = ((EventHistoryHolder) target).clickHandler;
                    if (clickHandler != null) {
                        EventItem item = (EventItem) argument;
                        EventTabFragment fragment = clickHandler.fragment;
                        fragment.openEvent(item, "event");
                        // Under the new event UI two events are sent for one click: the
                        // history-specific one and then the generic EventPage_Event_onClick with
                        // from set to history.
                        if (fragment.isNewEventUi()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("eventName", item.getId());
                            EventReporter.dispatchEvent(bundle, "EventPage_Historyevent_onClick");
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("eventKey", item.getId());
                        bundle.putString("type", "card");
                        bundle.putString("from", "history");
                        EventReporter.dispatchEvent(bundle, "EventPage_Event_onClick");
                    }
                    return;
                }
            case 9:
                {
                    // The loader is also the lifecycle owner, so the history job is tied to its
                    // lifecycle and runs with the argument activity.
                    HistoryLoader loader = (HistoryLoader) target;
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(loader);
                    FragmentActivity activity = (FragmentActivity) argument;
                    FuriousRacingEventFragmentFactory.launch(scope, null, null,
                            new HistoryLoadJob(activity, loader, null), 3);
                    return;
                }
            case 10:
                {
                    // The title comes from what is currently in the binding's titleInput field,
                    // not from a stored value, so whatever text is in the field at click time
                    // decides the branch.
                    TitleBinding binding = (TitleBinding) target;
                    TaskDispatcher dispatcher = binding.dispatcher;
                    String title = binding.titleInput.getText().toString();
                    dispatcher.getClass();
                    String key = (String) argument;
                    KotlinChecks.checkParameter(title, "title");
                    // The comparison is exact and case-sensitive; only Themes opens
                    // ModuleThemeActivity, and any other title, such as themes, goes to the
                    // category screen.
                    boolean isThemes = title.equals("Themes");
                    FragmentActivity activity = (FragmentActivity) dispatcher.first;
                    ModuleFragment fragment = (ModuleFragment) dispatcher.second;
                    if (isThemes) {
                        // A Module is built only to supply the four extras that
                        // ModuleThemeActivity reads, using the argument key, the title Themes and
                        // type 1.
                        com.norsalix.art.model.Module module = new com.norsalix.art.model.Module(key, "Themes", 1);
                        Intent intent = new Intent(activity, ModuleThemeActivity.class);
                        intent.putExtra("extra_module_type", module.getModuleType());
                        intent.putExtra("extra_module_key", module.getId());
                        intent.putExtra("extra_module_title", module.getTitle());
                        intent.putExtra("extra_module_image", module.getModuleImage());
                        safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment, intent);
                    } else {
                        safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment,
                                CategoryIntents.createCategoryIntent(activity, key, title));
                    }
                    return;
                }
            case 11:
                {
                    // -1 is RecyclerView.NO_POSITION, returned while the holder is unbound or
                    // being removed; clicks then do nothing.
                    int position = ((ConfigViewHolder) target).getBindingAdapterPosition();
                    if (position != -1) {
                        ConfigAdapter adapter = (ConfigAdapter) argument;
                        // The item is looked up from the adapter state by the binding position, so
                        // the list must still match what the adapter shows.
                        FirebaseConfigItem item = (FirebaseConfigItem) adapter.state.items.get(position);
                        item.setExpand(!item.getExpand());
                        // The expand payload lets the adapter rebind only the changed part of the
                        // row instead of the whole item.
                        adapter.notifyItemChanged(position, "expand");
                    }
                    return;
                }
            case 12:
                {
                    // The original text is read from the argument holder's value view, formatted
                    // by CardEventIntentFactory.formatOriginal, and written back into the target
                    // EditText, replacing the user's edit.
                    SpannableStringBuilder builder = CardEventIntentFactory.formatOriginal(
                            ((TextView) ((ConfigViewHolder) argument).binding.valueView).getText().toString());
                    ((EditText) target).setText(builder);
                    // Length 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(view.getContext(), "restored to original value", 0).show();
                    return;
                }
            case 13:
                {
                    // The intent's destination comes from the remote config value read for this
                    // activity, so it can change without a code change.
                    FragmentActivity activity = (FragmentActivity) argument;
                    Intent intent = ToastMaker.intentFor(activity,
                            RemoteConfigHolder.getRemoteConfig(activity).getValue(), 12, null);
                    BaseDialogFragment dialog = (ConstellationsFragment) target;
                    safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(dialog, intent);
                    // The dialog is dismissed only after the activity start has been requested;
                    // the state-loss variant avoids an exception if state was already saved.
                    dialog.dismissAllowingStateLoss();
                    EventReporter.reportEventName("GachaEvent_GetStars_onClick");
                    return;
                }
            case 14:
                {
                    // Nothing happens when no listener is attached to the card holder.
                    TaskItemListener listener = ((TaskCardHolder) target).listener;
                    if (listener != null) {
                        listener.onItemClick((PaintingTaskBrief) argument);
                    }
                    return;
                }
            // Cases 15 and 16 hand the click straight to the end-card component together with the
            // ad response and the clicked view, with no other work here.
            case 15:
                ((EndCardComponent) target).c((AdResponse) argument, view);
                return;
            case 16:
                ((EndCardComponent2) target).c((AdResponse) argument, view);
                return;
            case 17:
                {
                    // Unlike case 8, there is no null check here; a target of the wrong type or a
                    // null item fails at once.
                    EventTabFragment fragment = (EventTabFragment) target;
                    EventItem item = (EventItem) argument;
                    fragment.openEvent(item, "event");
                    Bundle bundle = new Bundle();
                    bundle.putString("eventKey", item.getId());
                    bundle.putString("type", "card");
                    bundle.putString("from", "latest");
                    EventReporter.dispatchEvent(bundle, "EventPage_Event_onClick");
                    return;
                }
            case 18:
                {
                    SettingsAnimEffectItem item;
                    // Clicks from views that are not SettingsAnimEffectItem are ignored entirely.
                    if (view instanceof SettingsAnimEffectItem) {
                        item = (SettingsAnimEffectItem) view;
                    } else {
                        item = null;
                    }
                    if (item != null) {
                        AnimEffectSettingsHolder holder = (AnimEffectSettingsHolder) target;
                        holder.effectSelector.select((SettingsAnimEffectItem) view);
                        boolean animEffect = item.getAnimEffect();
                        // The chosen effect is stored under prefAnimEffectThumbnail using the
                        // argument context, and the holder is marked dirty so its owner can react
                        // to the change.
                        EventTracker.putBoolean((Context) argument, "prefAnimEffectThumbnail", animEffect);
                        holder.dirty = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("type", item.getAnimEffect() ? "on" : "off");
                        EventReporter.dispatchEvent(bundle, "SettingsPaintAnimEffect_onClick");
                    }
                    return;
                }
            case 19:
                {
                    // The adapter position is read twice, once for the check and once for the
                    // lookup, so both must give the same position for the right key to be passed.
                    RecyclerView.ViewHolder holder = (ConfigItemViewHolder) target;
                    if (holder.getAdapterPosition() != -1) {
                        ConfigAdapterCallback adapter = (ConfigAdapterCallback) argument;
                        // Only the item's key goes to the callback, not the item itself.
                        adapter.onConfigClick.invoke(
                                ((FirebaseConfigItem) adapter.getConfigItem(holder.getAdapterPosition())).getKey());
                    }
                    return;
                }
            case 20:
                {
                    SettingsHighlightAreaItem item;
                    if (view instanceof SettingsHighlightAreaItem) {
                        item = (SettingsHighlightAreaItem) view;
                    } else {
                        item = null;
                    }
                    HighlightAreaHolder holder = (HighlightAreaHolder) target;
                    if (item != null) {
                        Context context = (Context) argument;
                        // The colour event is sent only when the pattern actually changes; the
                        // selection and the stored preference below are still updated when the
                        // same item is clicked again.
                        if (EventTracker.getInt(context, "prefHighlightAreaPattern") != item.getHighlightPattern()) {
                            int highlightPattern = item.getHighlightPattern();
                            // Pattern 1 maps to grey, 4 to pink and 5 to grey mosaic, and every
                            // other value maps to blue; for example pattern 2 reports blue.
                            String color = highlightPattern != 1
                                    ? highlightPattern != 4 ? highlightPattern != 5 ? "blue" : "grey mosaic" : "pink"
                                    : "grey";
                            EventReporter.dispatchEvent(BundleKt.bundleOf(new Pair("button", color)),
                                    "Highlight_Color_onClick");
                        }
                        holder.adapter.onHighlightSelected((SettingsHighlightAreaItem) view);
                        // The new pattern is stored after the adapter is told of the selection, so
                        // the comparison above always sees the previous value.
                        EventTracker.putInt(context, item.getHighlightPattern(), "prefHighlightAreaPattern");
                    }
                    // Set even when the clicked view is not a highlight item, unlike case 18.
                    holder.dirty = true;
                    return;
                }
            case 21:
                ImageAdContentView.b((ImageAdContentView) target, (View.OnClickListener) argument, view);
                return;
            case 22:
                com.inmobi.media.L7.a((com.inmobi.media.L7) target, (com.inmobi.media.l7) argument, view);
                return;
            case 23:
                {
                    // The cancel button reports under the Theme_GuideDialog_onCreate name with the
                    // theme name from argument, then closes the dialog.
                    Bundle bundle = new Bundle();
                    bundle.putString("themeName", (String) argument);
                    bundle.putString("button", "cancel");
                    EventReporter.dispatchEvent(bundle, "Theme_GuideDialog_onCreate");
                    ((ThemeGuideDialog) target).dismissAllowingStateLoss();
                    return;
                }
            case 24:
                {
                    LoginButtonHandler handler = (LoginButtonHandler) target;
                    handler.getClass();
                    // Reads the current value of the lazily created data store's sync state; the
                    // lookup happens on each click.
                    LastSyncState state =
                            (LastSyncState) ((LastSyncStateHolder) DataSyncManager.lazyDataStore.getValue()).syncState.getValue();
                    // Login is not opened while a sync is running
                    if (!KotlinChecks.areEqual(state != null ? state.state : null, "SYNCING")) {
                        FragmentActivity activity = (FragmentActivity) argument;
                        // The result comes back to this fragment's onActivityResult with request
                        // code 9002, so that code must match there.
                        safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(handler,
                                new Intent(activity, LogInActivity.class), 9002);
                        EventReporter.reportEventName("Login_MyWorkButton_onClick");
                    }
                    return;
                }
            case 25:
                {
                    FragmentActivity activity = (FragmentActivity) target;
                    // LOGGING_OUT is recorded before loading saved games, so other readers of the
                    // sync state see the logout in progress.
                    DataSyncManager.setLastSyncState(activity, "LOGGING_OUT");
                    LogoutDialogFragment dialog = (LogoutDialogFragment) argument;
                    // The load completes through a MultiCallback bound to the dialog, while the
                    // dialog is dismissed at once without waiting for it.
                    DataSyncManager.loadSavedGames(activity, new MultiCallback(dialog, 27));
                    dialog.dismissAllowingStateLoss();
                    Bundle bundle = BundleKt.bundleOf(new Pair("btn", "confirm"));
                    BaseBundle arguments = dialog.getArguments();
                    String from;
                    // from becomes an empty string when the dialog has no arguments or no
                    // extra_from entry, so the event always has the key.
                    if (arguments == null || (from = arguments.getString("extra_from")) == null) {
                        from = "";
                    }
                    bundle.putString("from", from);
                    EventReporter.dispatchEvent(bundle, "Logout_Window_onClick");
                    return;
                }
            case 26:
                {
                    // Opens the argument URL with ACTION_VIEW from the module detail activity.
                    ModuleDetailActivity activity = (ModuleDetailActivity) target;
                    String url = (String) argument;
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // A null URL leaves the intent without data.
                        intent.setData(url != null ? Uri.parse(url) : null);
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent);
                    } catch (ActivityNotFoundException e) {
                        // Only ActivityNotFoundException is caught: when no app can handle the
                        // URL, a short toast appears instead.
                        ToastMaker.makeText(activity, StringRes.toast_message_no_browser, 0).show();
                    }
                    return;
                }
            case 27:
                {
                    // Everything, including the event, needs the holder's dispatcher, whose target
                    // is the ModuleThemeActivity.
                    TaskDispatcher2 dispatcher = ((BriefHolder) target).dispatcher;
                    if (dispatcher != null) {
                        PaintingTaskBrief brief = (PaintingTaskBrief) argument;
                        ModuleThemeActivity activity = (ModuleThemeActivity) dispatcher.getTarget();
                        String moduleKey = activity.getIntent().getStringExtra("extra_module_key");
                        // A missing extra_module_key becomes the literal string Null, which then
                        // goes into the callback or module intent.
                        if (moduleKey == null) {
                            moduleKey = "Null";
                        }
                        AdsModule.instance.getClass();
                        // Three outcomes: flag set and canShow(true) and ad loaded shows the ad
                        // with a CallbackAdapter; flag set and canShow(true) but not loaded
                        // reports the should-show event and opens the module at once; otherwise
                        // the module opens directly without the event.
                        if (DebugFlags2.enabled) {
                            AdController adController = activity.adController;
                            if (adController.canShow(true)) {
                                EventReporter.reportAdEventWithDefaults$default(AnalyticsHolder.instance,
                                        AdEventCode.AD_EVENT_CODE_SHOULD_SHOW_AD, false, null, null, null, 28);
                                if (adController.isLoaded()) {
                                    adController.show(activity, new CallbackAdapter(activity, moduleKey, brief, 8));
                                } else {
                                    // extra_module_type defaults to -1 when the launching intent
                                    // lacks it; the same intent is built in all three direct
                                    // branches.
                                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity,
                                            ModuleIntents.createModuleIntent(activity,
                                                    activity.getIntent().getIntExtra("extra_module_type", -1),
                                                    moduleKey, brief));
                                }
                            } else {
                                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity,
                                        ModuleIntents.createModuleIntent(activity,
                                                activity.getIntent().getIntExtra("extra_module_type", -1), moduleKey,
                                                brief));
                            }
                        } else {
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity,
                                    ModuleIntents.createModuleIntent(activity,
                                            activity.getIntent().getIntExtra("extra_module_type", -1), moduleKey,
                                            brief));
                        }
                        // Reported whichever branch ran, with the brief's id as the theme name.
                        Bundle bundle = new Bundle();
                        bundle.putString("themeName", brief.getId());
                        EventReporter.dispatchEvent(bundle, "Explorer_Theme_onClick");
                    }
                    return;
                }
            case 28:
                {
                    // The cell's parent must be a CalendarView, which supplies the choose
                    // listener, paging state and last-click day.
                    DayCellHolder cell = (DayCellHolder) target;
                    CalendarView parent = (CalendarView) cell.getParent();
                    ChooseListener singleChooseListener = parent.getSingleChooseListener();
                    CalendarDay day = (CalendarDay) argument;
                    if (CalendarUtils.isDisabled(day)) {
                        singleChooseListener.getClass();
                        TrackingUtils.trackEvent("button", "Date", "Daily_Calendar_GuideDialog_onClick");
                    } else {
                        // values[2] holds the day of month used for setLastClickDay.
                        int dayOfMonth = day.values[2];
                        int type = day.type;
                        if (type == 1) {
                            // In mode 1, clicks on days of the current month change nothing, but
                            // lastView is still moved to this view below.
                            if (cell.settings.mode != 1) {
                                parent.setLastClickDay(dayOfMonth);
                                // The previously clicked view is redrawn with state 0 before this
                                // view is drawn with state 1, so only one cell appears selected.
                                View lastView = cell.lastView;
                                if (lastView != null) {
                                    cell.updateCell(day, lastView, 0, true);
                                }
                                cell.updateCell(day, view, 1, true);
                                if (singleChooseListener != null) {
                                    singleChooseListener.onDailyCalendarClick(day);
                                }
                            }
                        } else if (type == 0) {
                            // Day of the previous month: move one page back
                            if (cell.settings.multiSelect) {
                                parent.setLastClickDay(dayOfMonth);
                            }
                            // Paging is clamped; at page 0 the pager stays put but the listener is
                            // still told of the click.
                            int page = parent.currentPage;
                            if (page > 0) {
                                parent.setCurrentItem(parent.currentPage = page - 1, false);
                            }
                            if (singleChooseListener != null) {
                                singleChooseListener.onDailyCalendarClick(day);
                            }
                        } else if (type == 2) {
                            // Day of the next month: move one page forward
                            if (cell.settings.multiSelect) {
                                parent.setLastClickDay(dayOfMonth);
                            }
                            int page = parent.currentPage;
                            // For example, with pageCount 12 a click on a next-month day from page
                            // 11 does not move, while from page 10 it moves to 11 without
                            // animation.
                            if (page < parent.pageCount - 1) {
                                parent.setCurrentItem(parent.currentPage = page + 1, false);
                            }
                            if (singleChooseListener != null) {
                                singleChooseListener.onDailyCalendarClick(day);
                            }
                        }
                        // Updated for every enabled day, so the next current-month click clears
                        // this view's selection.
                        cell.lastView = view;
                    }
                    return;
                }
            default:
                {
                    // Handles every action not listed above.
                    PaintingTaskListActivity activity = (PaintingTaskListActivity) target;
                    TabInfo currentTab = activity.currentTab;
                    TabInfo tab = (TabInfo) argument;
                    // Reference comparison: tapping the tab already shown scrolls its content
                    // fragment to the top, if that fragment is a BaseTabFragment, and reports
                    // nothing.
                    if (currentTab == tab) {
                        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(ViewIdRes.content);
                        BaseTabFragment contentFragment;
                        if (fragment instanceof BaseTabFragment) {
                            contentFragment = (BaseTabFragment) fragment;
                        } else {
                            contentFragment = null;
                        }
                        if (contentFragment != null) {
                            contentFragment.scrollToTop();
                        }
                    } else {
                        // The event name is built from the tab label; for example a label of
                        // Gallery reports TabGallery_onClick.
                        activity.switchTab(tab, null, true, false);
                        EventReporter.reportEventName("Tab" + tab.label + "_onClick");
                    }
                    return;
                }
        }
    }

    /**
     * Logs the call, silently skips a null intent, passes the intent to
     * BrandSafetyUtils.detectAdClick with the com.airbnb.lottie string, then starts it from the
     * context; cases 26 and 27 rely on this.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        context.startActivity(intent);
    }

    /**
     * Same sequence as the context helper, but the start goes through the fragment with the
     * request code, so the result is delivered to that fragment.
     */
    public static void safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(Fragment fragment,
            Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same sequence for Fragment.startActivity; used by cases 2, 4, 10 and 13, where a null intent
     * means nothing starts, but the rest of the case still runs.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        fragment.startActivity(intent);
    }
}
