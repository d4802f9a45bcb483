/*
 * Routes clicks on a card-event screen to one of four behaviours, chosen by the mode fixed at
 * construction. Mode 0 closes the activity, mode 2 opens the event's video dialog, mode 3 starts a
 * draw, and any other mode handles a tap on a card tile. Every branch works on state held by the
 * CardEventActivity. The key field is timerActive: mode 3 sets it before starting the unlock
 * timer, and the close and tile branches check it, so both are ignored while a draw runs. A tile
 * tap ends in a toast, a task detail dialog, a rewarded ad or openTask.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.CardEventTaskView;

import java.util.Collection;
import java.util.Iterator;

public final class CardEventClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; the three-argument constructor stores kind + 2, so its
     * callers only produce mode 2 or 3.
     */
    public final int mode;
    public final CardEventActivity activity;

    /**
     * Modes 2 and 3 dereference info, which this constructor leaves null, so this form suits only
     * mode 0 and the tile mode.
     */
    public CardEventClickListener(CardEventActivity cardEventActivity, int i) {
        this.mode = i;
        this.activity = cardEventActivity;
    }

    /** The event whose buttons this serves (modes 2 and 3 only). */
    public CardEventInfo info;

    /** The event's buttons: kind 0 get-more (mode 2), kind 1 start a draw (mode 3). */
    public CardEventClickListener(CardEventActivity cardEventActivity, CardEventInfo info, int kind) {
        this(cardEventActivity, kind + 2);
        this.info = info;
    }

    @Override
    public final void onClick(android.view.View view) {
        CardEventActivity activity = this.activity;
        switch (mode) {
            case 2:
                // The button offers "Get xN" with a video icon: the event's video prompt, whose
                // rewarded ad gives the event's ad-free items (AdListenerWrapper kind 6).
                EventLogger.Companion.dispatchEvent(BundleUtils.bundleOf("eventKey", info.getId()), "CardEvent_GetMore_onClick");
                // setCancelable(false) keeps back presses and outside taps from dismissing the
                // dialog; the dialog reads the event id and the "video" type from its arguments.
                CardEventTestDialog videoDialog = new CardEventTestDialog();
                videoDialog.setCancelable(false);
                Bundle videoArgs = BundleUtils.bundleOf("id", info.getId());
                videoArgs.putString("type", "video");
                videoDialog.setArguments(videoArgs);
                videoDialog.show(activity.getSupportFragmentManager(), "card_event_video");
                return;
            case 3: {
                // A draw needs lotteryPropsNum items and a locked card. The timer highlights a
                // random locked card for five seconds, then unlocks the last one (paying the
                // items) and shows it in the unlock dialog.
                if (activity.timerActive || info.getCardEventSaveInfo().getItemCount() < info.getLotteryPropsNum() || info.isAllUnlocked()) {
                    return;
                }
                // Locked ids are every task id minus the saved unlocked ids; building a new
                // ArrayList keeps removeAll from changing the event's own list.
                java.util.ArrayList<String> locked = new java.util.ArrayList<>(info.getTaskIdList());
                locked.removeAll(info.getCardEventSaveInfo().getUnlockedTaskIdList());
                EventLogger.Companion.dispatchEvent(BundleUtils.bundleOf("eventKey", info.getId()), "CardEvent_Start_onClick");
                // The flag is set before the timer starts, so a second tap, the close button and
                // tile taps all see the draw in progress at once.
                activity.timerActive = true;
                activity.unlockTimer = new GameCountdownTimer(activity, locked, info);
                activity.unlockTimer.start();
                return;
            }
            case 0:
                // Closing is ignored while the unlock timer runs, so the activity cannot finish in
                // the middle of a draw.
                if (!activity.timerActive) {
                    activity.finish();
                    return;
                }
                return;
            default:
                // Tile branch: a view that is not a CardEventTaskView, a tile without a brief, a
                // missing event or a running draw all fall through with no effect.
                CardEventTaskView cardEventTaskView = view instanceof CardEventTaskView ? (CardEventTaskView) view : null;
                if (cardEventTaskView != null) {
                    PaintingTaskBrief taskBrief = cardEventTaskView.getTaskBrief();
                    if (taskBrief != null) {
                        CardEventInfo eventInfo = activity.cardEventInfo;
                        if (eventInfo != null && !activity.timerActive) {
                            // The three analytics events are sent before the locked check, so
                            // locked and unlocked taps are both counted.
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "card_event");
                            EventLogger.Companion.dispatchEvent(bundle, "Image_onClick");
                            EventLogger.Companion.recordEventClick(taskBrief.getId());
                            Bundle cardBundle = new Bundle();
                            cardBundle.putString("cardName", taskBrief.getId());
                            EventLogger.Companion.dispatchEvent(cardBundle, "Event_Image_onClick");
                            boolean locked = cardEventTaskView.getLocked();
                            if (locked) {
                                // When toast.getView() returns null the message keeps its default
                                // gravity; otherwise the message text is centred.
                                android.widget.Toast toast = ToastMaker.makeToast(activity, StringRes.constellation_locked, android.widget.Toast.LENGTH_LONG);
                                View messageView = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
                                TextView textView = messageView instanceof TextView ? (TextView) messageView : null;
                                if (textView != null) {
                                    textView.setGravity(Gravity.CENTER);
                                }
                                toast.show();
                            } else {
                                CardEventInfo cardEventInfo = activity.cardEventInfo;
                                if (cardEventInfo != null) {
                                    // A finished task opens the detail dialog rather than the
                                    // painting itself.
                                    if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                                        String taskId = taskBrief.getId();
                                        // A task id still in processingTaskIds produces only a
                                        // debug log, and only when DebugLogSwitch is on; no dialog
                                        // is shown.
                                        if (activity.processingTaskIds.contains(taskId)) {
                                            String message = StringFormatter2.buildChecked("Task ", taskId, " is in processing.", "msg");
                                            if ((Boolean) DebugLogSwitch.enabled.invoke()) {
                                                Log.d("CardEventActivity", message);
                                            }
                                        } else {
                                            TaskDetailDialog dialog = TaskDetailDialog.newInstance(taskId, taskBrief);
                                            dialog.setCancelable(false);
                                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                            KotlinChecks.checkExpressionNotNull(supportFragmentManager, "getSupportFragmentManager(...)");
                                            dialog.show(supportFragmentManager, "task_detail_dialog");
                                        }
                                    } else {
                                        // With DebugFlags2 off, an unfinished task opens straight
                                        // away; with it on, an ad may be shown first.
                                        if (DebugFlags2.enabled) {
                                            // Linear search of taskBriefs for the first entry
                                            // whose taskId equals the tapped id; each element is
                                            // cast to UnlockTaskInfo.
                                            Iterable unlockTasks = (Iterable) activity.taskBriefs;
                                            Object unlockedTask = null;
                                            // An empty collection skips the search and leaves unlockedTask
                                            // null.
                                            if (!(unlockTasks instanceof Collection) || !((Collection) unlockTasks).isEmpty()) {
                                                Iterator it = unlockTasks.iterator();
                                                while (true) {
                                                    if (it.hasNext()) {
                                                        Object next = it.next();
                                                        if (KotlinChecks.areEqual(((UnlockTaskInfo) next).taskId, taskBrief.getId())) {
                                                            unlockedTask = next;
                                                            break;
                                                        }
                                                    } else {
                                                        break;
                                                    }
                                                }
                                            }
                                            // A match in taskBriefs opens the task without an ad.
                                            if (unlockedTask != null) {
                                                activity.openTask(-1, taskBrief);
                                            } else if (cardEventInfo.getCardEventSaveInfo().getUnlockedTaskIdList().contains(taskBrief.getId()) || KotlinChecks.areEqual(EventItem.Companion.getDebuggingCardEventKey(), cardEventInfo.getId())) {
                                                activity.openTask(-1, taskBrief);
                                            } else {
                                                AdController adShowController = activity.adSubscription;
                                                // When canShow(true) is false the task opens
                                                // directly instead of waiting for an ad.
                                                if (!adShowController.canShow(true)) {
                                                    activity.openTask(-1, taskBrief);
                                                } else {
                                                    // loadingView must already be set here; if it is
                                                    // not, the helper raises an error naming the
                                                    // property, and the throw after it is never reached.
                                                    View loadingView = activity.loadingView;
                                                    if (loadingView == null) {
                                                        KotlinChecks.throwUninitializedProperty("loadingView");
                                                        throw null;
                                                    }
                                                    loadingView.setVisibility(View.VISIBLE);
                                                    EventReporter.reportAdEventWithDefaults(AnalyticsHolder.eventLogger, AdEventCode.AD_EVENT_CODE_SHOULD_SHOW_AD, false, null, null, null, 30);
                                                    // Kind 5 hands the activity and the tapped brief to
                                                    // the ad listener for use in its callbacks.
                                                    adShowController.show(activity, new AdListenerWrapper(5, activity, taskBrief));
                                                }
                                            }
                                        } else {
                                            activity.openTask(-1, taskBrief);
                                        }
                                    }
                                }
                                // Runs for every unlocked tap that passed the earlier checks,
                                // whichever path above was taken, and uses the event captured
                                // before the locked check.
                                Bundle eventBundle = new Bundle();
                                eventBundle.putString("cardName", taskBrief.getId());
                                eventBundle.putString("eventKey", eventInfo.getId());
                                EventLogger.Companion.dispatchEvent(eventBundle, "CardEvent_Image_onClick");
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }
}
