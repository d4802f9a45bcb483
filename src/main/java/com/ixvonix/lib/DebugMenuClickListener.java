/*
 * Handles clicks on a debug screen's buttons and runs the action chosen by the actionId given at
 * construction: ids 0 to 22 each have a case, and any other id runs the default. Most actions
 * create a dialog fragment, make it non-cancelable, pass arguments in a Bundle and show it on the
 * activity's fragment manager under a tag. The event actions first take an event id from one of
 * the activity's key text fields, or from the active event of that kind when the field is empty.
 * Other actions observe event LiveData, change event state and report the outcome in a short
 * message, or open the theme detail screen.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.UITestActivity;
import com.norsalix.art.activity.fragment.WatchAdDialog;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PuzzleEventInfo;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class DebugMenuClickListener implements View.OnClickListener {
    /**
     * Chooses the branch onClick runs. Values 0 to 22 have their own case, and every other value,
     * negatives included, runs the default branch.
     */
    public final int actionId;
    /**
     * Host screen. It supplies the fragment manager for dialogs, the key text fields read by the
     * event cases, the Context for messages and intents, and the lifecycle owner for LiveData
     * observers.
     */
    public final UITestActivity activity;

    /**
     * Stores the host screen and the action id. Neither changes afterwards, so a given listener
     * always runs the same action.
     */
    public DebugMenuClickListener(UITestActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UITestActivity activity = this.activity;
        // Every case ends in return, so exactly one action runs per click and no case falls
        // through into the next.
        switch (this.actionId) {
            case 0:
                {
                    int companionValue = UITestActivity.companionValue;
                    // Shows four reward dialogs in one click, with type 0, 1, 3 and then 2, each
                    // with count 1. All four use the tag reward_props, so a lookup by that tag
                    // cannot tell them apart.
                    RewardPropsDialog rewardDialog = new RewardPropsDialog();
                    // Non-cancelable, so a back press or an outside touch does not dismiss it.
                    // Every dialog in this listener gets the same setting except the WatchAdDialog
                    // ones.
                    rewardDialog.setCancelable(false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putInt("count", 1);
                    rewardDialog.setArguments(bundle);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // Kotlin null check on the platform result. A null fragment manager throws
                    // here, with this expression text in the message, instead of failing later
                    // inside show.
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    // show commits the fragment transaction asynchronously, so the dialog appears
                    // after this handler returns, not at this call.
                    rewardDialog.show(fragmentManager, "reward_props");
                    RewardPropsDialog rewardDialog1 = new RewardPropsDialog();
                    rewardDialog1.setCancelable(false);
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", 1);
                    bundle1.putInt("count", 1);
                    rewardDialog1.setArguments(bundle1);
                    FragmentManager fragmentManager1 = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager1, "getSupportFragmentManager(...)");
                    rewardDialog1.show(fragmentManager1, "reward_props");
                    RewardPropsDialog rewardDialog2 = new RewardPropsDialog();
                    rewardDialog2.setCancelable(false);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("type", 3);
                    bundle2.putInt("count", 1);
                    rewardDialog2.setArguments(bundle2);
                    FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager2, "getSupportFragmentManager(...)");
                    rewardDialog2.show(fragmentManager2, "reward_props");
                    // The type-2 dialog is the only one that takes a newsId. It is the id of the
                    // active card event, or an empty string when there is no active event or its
                    // id is null.
                    CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                    String id;
                    // The assignment inside the condition lets one test cover both a missing event
                    // and a missing id.
                    if (activateEvent == null || (id = activateEvent.getId()) == null) {
                        id = "";
                    }
                    RewardPropsDialog rewardDialog3 = new RewardPropsDialog();
                    rewardDialog3.setCancelable(false);
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("type", 2);
                    bundle3.putString("newsId", id);
                    bundle3.putInt("count", 1);
                    rewardDialog3.setArguments(bundle3);
                    FragmentManager fragmentManager3 = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager3, "getSupportFragmentManager(...)");
                    rewardDialog3.show(fragmentManager3, "reward_props");
                    return;
                }
            case 1:
                {
                    // etBadgeEventKey is a Kotlin lateinit field, so reading it before the
                    // activity assigns it throws instead of yielding null.
                    AppCompatEditText keyText = activity.etBadgeEventKey;
                    if (keyText == null) {
                        // Throws UninitializedPropertyAccessException naming the field. The throw
                        // null after it is never reached and only tells the compiler this path
                        // ends. Every case that reads a key field repeats this check.
                        Intrinsics.throwUninitializedPropertyAccessException("etBadgeEventKey");
                        throw null;
                    }
                    // getText can return null, so a null Editable is treated the same as an empty
                    // field.
                    Editable editable = keyText.getText();
                    String eventId;
                    if (editable != null) {
                        eventId = editable.toString();
                    } else {
                        eventId = null;
                    }
                    // With no typed key, the active badge event's id is used instead. For example,
                    // an empty field and no active badge event leave eventId null.
                    if (eventId == null || eventId.length() == 0) {
                        BadgeEventInfo activateEvent = BadgeEventInfo.Companion.getActivateEvent();
                        // getId may itself return null, and the check below handles that the same
                        // way as having no active event.
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    // A null id means no dialog is shown, and the click has no visible effect.
                    if (eventId != null) {
                        BadgeEventDialog badgeDialog = new BadgeEventDialog();
                        badgeDialog.setCancelable(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", eventId);
                        // is_reward true is the only difference from case 22, which shows the same
                        // dialog under the same tag test_badge_event with false.
                        bundle.putBoolean("is_reward", true);
                        badgeDialog.setArguments(bundle);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        badgeDialog.show(fragmentManager, "test_badge_event");
                    }
                    return;
                }
            case 2:
                {
                    int companionValue = UITestActivity.companionValue;
                    // The developer page dialog takes no arguments, so setArguments is never
                    // called for it.
                    DeveloperPageDialog developerDialog = new DeveloperPageDialog();
                    developerDialog.setCancelable(false);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    developerDialog.show(fragmentManager, "developer_page");
                    return;
                }
            case 3:
                {
                    int companionValue = UITestActivity.companionValue;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    ExitDetailConfirmDialog confirmDialog = new ExitDetailConfirmDialog();
                    confirmDialog.setCancelable(false);
                    Bundle bundle = new Bundle();
                    // The percentage argument is the fixed text 50%, not a computed value.
                    bundle.putString("percentage", "50%");
                    confirmDialog.setArguments(bundle);
                    // The listener is assigned to the dialog's field before show, so it is already
                    // set when the dialog is created.
                    confirmDialog.listener = new ExitDetailConfirmListener(21);
                    confirmDialog.show(fragmentManager, "exit_detail_confirm");
                    return;
                }
            case 4:
                {
                    int companionValue = UITestActivity.companionValue;
                    // Built through newInstance with the key unlock_pics, and its unlock callback
                    // is a DebugUnlockListener with the same key, so the dialog and the callback
                    // agree. setCancelable is never called here, so this dialog stays cancelable.
                    WatchAdDialog unlockDialog = WatchAdDialog.newInstance("unlock_pics");
                    unlockDialog.unlockCallback = new DebugUnlockListener(activity, "unlock_pics");
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    unlockDialog.show(fragmentManager, "unlock");
                    return;
                }
            case 5:
                {
                    int companionValue = UITestActivity.companionValue;
                    // Same pattern as case 4, with the key get_hint_when_painting and the tag hint
                    // instead of unlock.
                    WatchAdDialog unlockDialog = WatchAdDialog.newInstance("get_hint_when_painting");
                    unlockDialog.unlockCallback = new DebugUnlockListener(activity, "get_hint_when_painting");
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    unlockDialog.show(fragmentManager, "hint");
                    return;
                }
            case 6:
                {
                    int companionValue = UITestActivity.companionValue;
                    NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
                    networkErrorDialog.setCancelable(false);
                    // The listener is built around this same dialog instance, so it has to be
                    // created after the dialog and before show.
                    networkErrorDialog.listener = new NetworkErrorDialogListener(networkErrorDialog, 13);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    networkErrorDialog.show(fragmentManager, "network_error_dialog");
                    return;
                }
            case 7:
                {
                    int companionValue = UITestActivity.companionValue;
                    // The logout dialog gets extra_from set to developer. Case 8 below shows its
                    // dialog the same way but with no arguments.
                    LogoutDialogFragment logOutDialog = new LogoutDialogFragment();
                    logOutDialog.setCancelable(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_from", "developer");
                    logOutDialog.setArguments(bundle);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    logOutDialog.show(fragmentManager, "log_out");
                    return;
                }
            case 8:
                {
                    int companionValue = UITestActivity.companionValue;
                    LogInOnOtherDeviceDialog logInOnOtherDeviceDialog = new LogInOnOtherDeviceDialog();
                    logInOnOtherDeviceDialog.setCancelable(false);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    logInOnOtherDeviceDialog.show(fragmentManager, "log_in_on_difference_device");
                    return;
                }
            case 9:
                {
                    // Reads the puzzle key field, with the same lateinit check and null-text
                    // handling as case 1.
                    AppCompatEditText keyText = activity.etPuzzleEventKey;
                    if (keyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etPuzzleEventKey");
                        throw null;
                    }
                    Editable editable = keyText.getText();
                    String eventId;
                    if (editable != null) {
                        eventId = editable.toString();
                    } else {
                        eventId = null;
                    }
                    // An empty field falls back to the active puzzle event's id, and a null result
                    // skips the load below.
                    if (eventId == null || eventId.length() == 0) {
                        PuzzleEventInfo activateEvent = PuzzleEventInfo.Companion.getActivateEvent();
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    if (eventId != null) {
                        // Loads puzzle event data as LiveData instead of showing a dialog
                        // directly. A new source is created on every click, so each repeated click
                        // adds another observer.
                        LiveData liveData = new PuzzleEventSource(eventId).load();
                        EventClickObserver eventClickObserver = new EventClickObserver(activity, eventId, 1);
                        // With the activity as lifecycle owner, values arrive only while the
                        // activity is at least started, and the observer is removed once the
                        // activity is destroyed. The wrapper is built with 27, as in every
                        // LiveData case here.
                        liveData.observe(activity, new ObserverWrapper(27, eventClickObserver));
                    }
                    return;
                }
            case 10:
                {
                    int companionValue = UITestActivity.companionValue;
                    GuideDialog guideDialog = new GuideDialog();
                    guideDialog.setCancelable(false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("marginStart", 0);
                    guideDialog.setArguments(bundle);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    guideDialog.show(fragmentManager, "debug_show_guide");
                    return;
                }
            case 11:
                {
                    int companionValue = UITestActivity.companionValue;
                    boolean companionFlag = ThemeDetailActivity.companionFlag;
                    // Reads the theme id field under the same lateinit check as the event cases.
                    AppCompatEditText themeIdText = activity.etThemeId;
                    if (themeIdText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etThemeId");
                        throw null;
                    }
                    Editable text = themeIdText.getText();
                    String themeId;
                    // Unlike the event cases there is no fallback. For example, field text 42
                    // opens the screen with id 42, while an empty field or null text opens it with
                    // an empty id.
                    if (text == null || (themeId = text.toString()) == null) {
                        themeId = "";
                    }
                    // The id travels as the intent extra named id. putExtra returns the same
                    // Intent, so safeStartActivity never receives null here.
                    safeStartActivity(activity, new Intent(activity, ThemeDetailActivity.class).putExtra("id", themeId));
                    return;
                }
            case 12:
                {
                    // Cases 12 to 16 all take the id from etCardEventKey, and a typed key wins
                    // over the active card event. For example, a typed K is used as K even when
                    // another card event is active.
                    AppCompatEditText keyText = activity.etCardEventKey;
                    if (keyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etCardEventKey");
                        throw null;
                    }
                    Editable editable = keyText.getText();
                    String eventId;
                    if (editable != null) {
                        eventId = editable.toString();
                    } else {
                        eventId = null;
                    }
                    // Same fallback as the badge and puzzle cases, but to the active card event.
                    if (eventId == null || eventId.length() == 0) {
                        CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    // The lookup runs even when eventId is null, and any null result takes the
                    // no-active-event message branch.
                    CardEventInfo event = CardEventInfo.Companion.getEvent(eventId);
                    if (event != null) {
                        // addItem is called with 2000 on the found event, and the message names
                        // the id taken from the event object rather than from the typed text.
                        event.addItem(2000);
                        int defaultId = ResourceIds.defaultId;
                        ToastMaker.makeText(activity, "Added for event " + event.getId(), 1, 0).show();
                    } else {
                        int defaultId = ResourceIds.defaultId;
                        // Cases 12 to 15 all share this message whenever no card event is found.
                        ToastMaker.makeText(activity, "No activate event. Enter card event page first", 1, 0).show();
                    }
                    return;
                }
            case 13:
                {
                    AppCompatEditText keyText = activity.etCardEventKey;
                    if (keyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etCardEventKey");
                        throw null;
                    }
                    Editable editable = keyText.getText();
                    String eventId;
                    if (editable != null) {
                        eventId = editable.toString();
                    } else {
                        eventId = null;
                    }
                    if (eventId == null || eventId.length() == 0) {
                        CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    // Requires both a found event and a non-null id, since the id goes into the
                    // bundle. Otherwise the no-active-event message shows.
                    if (CardEventInfo.Companion.getEvent(eventId) != null && eventId != null) {
                        CardEventTestDialog cardEventTestDialog = new CardEventTestDialog();
                        cardEventTestDialog.setCancelable(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", eventId);
                        // The type is video here and guide in case 14, which is the only argument
                        // difference between the two card test dialogs. Both share the tag
                        // test_card_event.
                        bundle.putString("type", "video");
                        cardEventTestDialog.setArguments(bundle);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        cardEventTestDialog.show(fragmentManager, "test_card_event");
                    } else {
                        int defaultId = ResourceIds.defaultId;
                        ToastMaker.makeText(activity, "No activate event. Enter card event page first", 1, 0).show();
                    }
                    return;
                }
            case 14:
                {
                    AppCompatEditText keyText = activity.etCardEventKey;
                    if (keyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etCardEventKey");
                        throw null;
                    }
                    Editable editable = keyText.getText();
                    String eventId;
                    if (editable != null) {
                        eventId = editable.toString();
                    } else {
                        eventId = null;
                    }
                    if (eventId == null || eventId.length() == 0) {
                        CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    if (CardEventInfo.Companion.getEvent(eventId) != null && eventId != null) {
                        // Stores the chosen id, typed or taken from the active event, as the
                        // debugging card event key before the dialog is shown.
                        EventItem.Companion.setDebuggingCardEventKey(eventId);
                        CardEventTestDialog cardEventTestDialog = new CardEventTestDialog();
                        cardEventTestDialog.setCancelable(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", eventId);
                        bundle.putString("type", "guide");
                        cardEventTestDialog.setArguments(bundle);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        cardEventTestDialog.show(fragmentManager, "test_card_event");
                    } else {
                        int defaultId = ResourceIds.defaultId;
                        ToastMaker.makeText(activity, "No activate event. Enter card event page first", 1, 0).show();
                    }
                    return;
                }
            case 15:
                {
                    AppCompatEditText keyText = activity.etCardEventKey;
                    if (keyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etCardEventKey");
                        throw null;
                    }
                    Editable editable = keyText.getText();
                    String eventId;
                    if (editable != null) {
                        eventId = editable.toString();
                    } else {
                        eventId = null;
                    }
                    if (eventId == null || eventId.length() == 0) {
                        CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    // Requires both a found event and a non-null id before finishAll is called.
                    CardEventInfo event = CardEventInfo.Companion.getEvent(eventId);
                    if (event != null && eventId != null) {
                        // The result of finishAll picks the message: true confirms with the
                        // event's id, and false asks the user to open the card event page first.
                        if (event.finishAll()) {
                            int defaultId = ResourceIds.defaultId;
                            ToastMaker.makeText(activity, "Finish all for event " + event.getId(), 1, 0).show();
                        } else {
                            int defaultId = ResourceIds.defaultId;
                            ToastMaker.makeText(activity, "Enter card event page first", 1, 0).show();
                        }
                    } else {
                        int defaultId = ResourceIds.defaultId;
                        ToastMaker.makeText(activity, "No activate event. Enter card event page first", 1, 0).show();
                    }
                    return;
                }
            case 16:
                {
                    AppCompatEditText keyText = activity.etCardEventKey;
                    if (keyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etCardEventKey");
                        throw null;
                    }
                    Editable editable = keyText.getText();
                    String eventId;
                    if (editable != null) {
                        eventId = editable.toString();
                    } else {
                        eventId = null;
                    }
                    if (eventId == null || eventId.length() == 0) {
                        CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    // With a null id nothing is loaded and no message appears, unlike cases 12 to
                    // 15.
                    if (eventId != null) {
                        Application application = activity.getApplication();
                        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                        EventViewModelFactory factory = new EventViewModelFactory(application);
                        EventViewModel viewModel = new ViewModelProvider(activity, factory).get(EventViewModel.class);
                        EventRepository repository = ContentRepositoryHolder.repository;
                        // Card event data comes from the static cardEventData of EventRepository
                        // and is observed with the activity as owner. Its EventClickObserver is
                        // built with 2 where case 9 uses 1.
                        LiveData data = EventRepository.cardEventData(eventId);
                        EventClickObserver eventClickObserver = new EventClickObserver(activity, eventId, 2);
                        data.observe(activity, new ObserverWrapper(27, eventClickObserver));
                    }
                    return;
                }
            case 17:
                {
                    AppCompatEditText keyText = activity.etPuzzleEventKey;
                    if (keyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etPuzzleEventKey");
                        throw null;
                    }
                    Editable editable = keyText.getText();
                    String enteredKey;
                    if (editable != null) {
                        enteredKey = editable.toString();
                    } else {
                        enteredKey = null;
                    }
                    String eventId;
                    // Keeps the typed text apart from the chosen id. The dialog gets the chosen
                    // id, while the debugging puzzle key below gets only what was typed.
                    if (enteredKey != null && enteredKey.length() != 0) {
                        eventId = enteredKey;
                    } else {
                        PuzzleEventInfo activateEvent = PuzzleEventInfo.Companion.getActivateEvent();
                        // For example, field text x gives eventId x. An empty field with no active
                        // puzzle event gives null, and then neither the key nor the dialog is set.
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    if (eventId != null) {
                        // Stores the typed key, or an empty string when the text is null. For
                        // example, an empty field with an active event whose id is A opens the
                        // dialog for A but stores an empty key.
                        EventItem.Companion.setDebuggingPuzzleEventKey(enteredKey == null ? "" : enteredKey);
                        PuzzleEventDialog puzzleDialog = new PuzzleEventDialog();
                        puzzleDialog.setCancelable(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", eventId);
                        puzzleDialog.setArguments(bundle);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        puzzleDialog.show(fragmentManager, "test_puzzle_event");
                    }
                    return;
                }
            case 18:
                {
                    AppCompatEditText keyText = activity.etPuzzleEventKey;
                    if (keyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etPuzzleEventKey");
                        throw null;
                    }
                    Editable editable = keyText.getText();
                    String eventId;
                    if (editable != null) {
                        eventId = editable.toString();
                    } else {
                        eventId = null;
                    }
                    if (eventId == null || eventId.length() == 0) {
                        PuzzleEventInfo activateEvent = PuzzleEventInfo.Companion.getActivateEvent();
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    if (eventId != null) {
                        PuzzleEventFinishDialog finishDialog = new PuzzleEventFinishDialog();
                        finishDialog.setCancelable(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", eventId);
                        // isFinishedAll is false here and true in case 19, which is the only
                        // difference between the two finish dialogs. Both reuse the tag
                        // test_puzzle_event from case 17.
                        bundle.putBoolean("isFinishedAll", false);
                        finishDialog.setArguments(bundle);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        finishDialog.show(fragmentManager, "test_puzzle_event");
                    }
                    return;
                }
            case 19:
                {
                    AppCompatEditText keyText = activity.etPuzzleEventKey;
                    if (keyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etPuzzleEventKey");
                        throw null;
                    }
                    Editable editable = keyText.getText();
                    String eventId;
                    if (editable != null) {
                        eventId = editable.toString();
                    } else {
                        eventId = null;
                    }
                    if (eventId == null || eventId.length() == 0) {
                        PuzzleEventInfo activateEvent = PuzzleEventInfo.Companion.getActivateEvent();
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    if (eventId != null) {
                        PuzzleEventFinishDialog finishDialog = new PuzzleEventFinishDialog();
                        finishDialog.setCancelable(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", eventId);
                        bundle.putBoolean("isFinishedAll", true);
                        finishDialog.setArguments(bundle);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        finishDialog.show(fragmentManager, "test_puzzle_event");
                    }
                    return;
                }
            case 20:
                {
                    AppCompatEditText keyText = activity.etPuzzleEventKey;
                    if (keyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etPuzzleEventKey");
                        throw null;
                    }
                    Editable editable = keyText.getText();
                    String eventId;
                    if (editable != null) {
                        eventId = editable.toString();
                    } else {
                        eventId = null;
                    }
                    if (eventId == null || eventId.length() == 0) {
                        PuzzleEventInfo activateEvent = PuzzleEventInfo.Companion.getActivateEvent();
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    // Unlike case 15, a null id ends the click without any message, and getEvent
                    // is called only with a non-null id.
                    if (eventId != null) {
                        PuzzleEventInfo event = PuzzleEventInfo.Companion.getEvent(eventId);
                        if (event != null) {
                            // The result of finishAll picks the message as in case 15, with puzzle
                            // wording.
                            if (event.finishAll()) {
                                int defaultId = ResourceIds.defaultId;
                                ToastMaker.makeText(activity, "Finish all for event " + event.getId(), 1, 0).show();
                            } else {
                                int defaultId = ResourceIds.defaultId;
                                ToastMaker.makeText(activity, "Enter puzzle event page first", 1, 0).show();
                            }
                        } else {
                            int defaultId = ResourceIds.defaultId;
                            // Shown when an id was found but getEvent returned null for it.
                            ToastMaker.makeText(activity, "No activate event. Enter puzzle event page first", 1, 0).show();
                        }
                    }
                    return;
                }
            case 21:
                {
                    AppCompatEditText keyText = activity.etBadgeEventKey;
                    if (keyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etBadgeEventKey");
                        throw null;
                    }
                    Editable editable = keyText.getText();
                    String eventId;
                    if (editable != null) {
                        eventId = editable.toString();
                    } else {
                        eventId = null;
                    }
                    if (eventId == null || eventId.length() == 0) {
                        BadgeEventInfo activateEvent = BadgeEventInfo.Companion.getActivateEvent();
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    // With no id, no data is loaded and the click does nothing.
                    if (eventId != null) {
                        EventRepository repository = ContentRepositoryHolder.repository;
                        // Badge data comes from the static badgeEventData of the repository. Its
                        // observer uses the constructor that takes the id first and no number,
                        // unlike the puzzle and card cases.
                        LiveData data = EventRepository.badgeEventData(eventId);
                        EventClickObserver eventClickObserver = new EventClickObserver(eventId, activity);
                        // Registered with the activity as lifecycle owner, so its updates stop
                        // once the activity is destroyed.
                        data.observe(activity, new ObserverWrapper(27, eventClickObserver));
                    }
                    return;
                }
            case 22:
                {
                    AppCompatEditText keyText = activity.etBadgeEventKey;
                    if (keyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etBadgeEventKey");
                        throw null;
                    }
                    Editable editable = keyText.getText();
                    String eventId;
                    if (editable != null) {
                        eventId = editable.toString();
                    } else {
                        eventId = null;
                    }
                    if (eventId == null || eventId.length() == 0) {
                        BadgeEventInfo activateEvent = BadgeEventInfo.Companion.getActivateEvent();
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    if (eventId != null) {
                        // Non-reward badge dialog; case 1 shows the reward variant.
                        BadgeEventDialog badgeDialog = new BadgeEventDialog();
                        badgeDialog.setCancelable(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", eventId);
                        bundle.putBoolean("is_reward", false);
                        badgeDialog.setArguments(bundle);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        badgeDialog.show(fragmentManager, "test_badge_event");
                    }
                    return;
                }
            default:
                {
                    // Reached for any actionId other than 0 to 22, including negatives. It takes
                    // the badge event id the same way case 1 does.
                    AppCompatEditText keyText = activity.etBadgeEventKey;
                    if (keyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etBadgeEventKey");
                        throw null;
                    }
                    Editable editable = keyText.getText();
                    String eventId;
                    if (editable != null) {
                        eventId = editable.toString();
                    } else {
                        eventId = null;
                    }
                    if (eventId == null || eventId.length() == 0) {
                        BadgeEventInfo activateEvent = BadgeEventInfo.Companion.getActivateEvent();
                        eventId = activateEvent != null ? activateEvent.getId() : null;
                    }
                    if (eventId != null) {
                        // Loads badge event data from a new BadgeEventSource on each click and
                        // observes it with a DebugEventObserver built with 5, bound to the
                        // activity's lifecycle like the other LiveData cases.
                        LiveData liveData = new BadgeEventSource(eventId).load();
                        DebugEventObserver debugEventObserver = new DebugEventObserver(activity, 5);
                        liveData.observe(activity, new ObserverWrapper(27, debugEventObserver));
                    }
                    return;
                }
        }
    }

    // Starts the activity through SafeDK's ad-click detection; a null intent is ignored.
    public static void safeStartActivity(Context context, Intent intent) {
        // Logs before the null check, so a call with a null intent is still logged but never
        // reaches detectAdClick.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is passed to detectAdClick before launch. The launch itself is a plain
        // startActivity, which throws ActivityNotFoundException when no activity matches the
        // intent.
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        context.startActivity(intent);
    }
}
