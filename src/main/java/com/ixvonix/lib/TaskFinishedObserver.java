/*
 * Reacts to a finished painting task's ViewState and, on success, advances every event the task
 * belongs to in a fixed order: puzzle events, then card events, then badge events, then the racing
 * event. Puzzle and racing unlocks and badge rewards open a non-cancelable dialog on the
 * activity's fragment manager, and only for users whose BillingViewModel reports no purchase. Card
 * progress is recorded for everyone. Two activity flags carry state across events and emissions:
 * wasStarted limits puzzle dialogs, and hasNavigated blocks the racing step once its dialog has
 * been shown.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.FuriousRacingEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;

import java.util.ArrayList;
import java.util.List;

public final class TaskFinishedObserver implements Observer {
    public final TaskFinishedWithRecommendListActivity activity;
    public final String taskId;
    /**
     * When false, puzzle events record nothing and show no dialog; the other events ignore it.
     */
    public final boolean allowPuzzleUnlock;

    public TaskFinishedObserver(TaskFinishedWithRecommendListActivity activity, String taskId, boolean allowPuzzleUnlock) {
        this.activity = activity;
        this.taskId = taskId;
        this.allowPuzzleUnlock = allowPuzzleUnlock;
    }

    @Override
    public final void onChanged(Object o) {
        ViewState response = (ViewState) o;
        // A null or non-success state does nothing.
        if (response != null && response.status == ResultStatus.SUCCESS) {
            String taskId = this.taskId;
            TaskFinishedWithRecommendListActivity activity = this.activity;
            // The entry key is the event id, which is passed to the dialog and to analytics.
            for (Entry entry : (Iterable<Entry>) MapUtils.toIterable(PuzzleEventInfo.Companion.getPuzzleInfoMap())) {
                String eventId = (String) entry.key;
                PuzzleEventInfo info = (PuzzleEventInfo) entry.value;
                String posterId = info.getPosterId();
                // Only puzzle events that come from the server, fall inside their time window and
                // have a poster id take part.
                if (info.isFromServer() && info.isInInterval() && posterId != null) {
                    Iterable<PaintingTaskBrief> resList = (Iterable) info.getResList();
                    ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(resList, 10));
                    for (PaintingTaskBrief brief : resList) {
                        list.add(brief.getId());
                    }
                    // The poster task itself never unlocks its own poster.
                    if (list.contains(taskId) && !taskId.equals(posterId) && allowPuzzleUnlock) {
                        BillingViewModel billingViewModel = activity.mBillingViewModel;
                        // mBillingViewModel must already be initialized; otherwise the
                        // uninitialized-property exception is raised.
                        if (billingViewModel == null) {
                            RuntimeChecks.throwUninitializedPropertyAccessException("mBillingViewModel");
                            throw null;
                        }
                        // While wasStarted stays true, no further puzzle event in this or a later
                        // emission records the task or opens a dialog.
                        if (!billingViewModel.isPurchased() && !activity.wasStarted) {
                            info.recordTaskDone(taskId);
                            Bundle bundle = BundleUtils.bundleOf("eventKey", eventId);
                            // The count is read after recordTaskDone, so it reflects that call's
                            // effect.
                            bundle.putInt("type", info.getPuzzleEventSaveInfo().getFinishedTaskIdSet().size());
                            EventLogger.Companion.reportEvent(bundle, "PuzzleEvent_GiftPoster_Unlock");
                            RuntimeChecks.checkNotNullParameter(eventId, "eventId");
                            PuzzleFinishTestDialog dialog = new PuzzleFinishTestDialog();
                            dialog.setCancelable(false);
                            Bundle arguments = new Bundle();
                            arguments.putString("id", eventId);
                            dialog.setArguments(arguments);
                            // The dialog's listener gets the activity and the poster id.
                            dialog.listener = new PuzzleEventHolder(activity, posterId);
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            RuntimeChecks.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                            dialog.show(supportFragmentManager, "puzzle_event_finish");
                            // Set after the first dialog so later puzzle events in the same loop
                            // are skipped.
                            activity.wasStarted = true;
                        }
                    }
                }
            }
            // Card events record the finished task once, whatever puzzle events there are.
            for (CardEventInfo cardInfo : CardEventInfo.Companion.getCardInfoMap().values()) {
                Iterable<PaintingTaskBrief> resList = (Iterable) cardInfo.getResList();
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(resList, 10));
                for (PaintingTaskBrief brief : resList) {
                    list.add(brief.getId());
                }
                // No interval, purchase or duplicate check applies here; any card event listing
                // the task records it.
                if (list.contains(taskId)) {
                    cardInfo.recordTaskFinished(taskId);
                }
            }
            for (Entry entry : (List<Entry>) MapUtils.toIterable(BadgeEventInfo.Companion.getBadgeInfoMap())) {
                String eventId = (String) entry.key;
                BadgeEventInfo info = (BadgeEventInfo) entry.value;
                if (info.isInInterval()) {
                    Iterable<PaintingTaskBrief> resList = (Iterable) info.getResList();
                    ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(resList, 10));
                    for (PaintingTaskBrief brief : resList) {
                        list.add(brief.getId());
                    }
                    // A task already in the event's finished set is skipped, so re-emissions
                    // neither record it twice nor reopen the reward.
                    if (list.contains(taskId) && !info.getBadgeEventSaveInfo().getFinishedTaskIdSet().contains(taskId)) {
                        info.recordTaskDone(taskId);
                        // The reward dialog appears only when this task completes the badge
                        // event's task list; each badge event completed this way opens its own
                        // dialog.
                        if (info.isFinishedAllTasks()) {
                            BillingViewModel billingViewModel = activity.mBillingViewModel;
                            if (billingViewModel == null) {
                                RuntimeChecks.throwUninitializedPropertyAccessException("mBillingViewModel");
                                throw null;
                            }
                            if (!billingViewModel.isPurchased()) {
                                RuntimeChecks.checkNotNullParameter(eventId, "eventId");
                                BadgeEventTestDialog dialog = new BadgeEventTestDialog();
                                dialog.setCancelable(false);
                                Bundle arguments = new Bundle();
                                arguments.putString("id", eventId);
                                arguments.putBoolean("is_reward", true);
                                dialog.setArguments(arguments);
                                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                RuntimeChecks.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                                dialog.show(supportFragmentManager, "badge_event_reward");
                            }
                        }
                    }
                }
            }
            // Once the racing dialog has been shown, this activity skips the racing step entirely.
            if (activity.hasNavigated) {
                return;
            }
            FuriousRacingEventInfo.Companion companion = FuriousRacingEventInfo.Companion;
            // Requires the racing event to be in its window and to list the task, and the task id
            // to differ from the one excluded literal.
            if (companion.getFuriousRacingEventInfo().isInInterval()
                    && companion.getFuriousRacingEventInfo().getTaskIdList().contains(taskId) && !taskId.equals("4GAiqBUUQQ")) {
                BillingViewModel billingViewModel = activity.mBillingViewModel;
                if (billingViewModel == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("mBillingViewModel");
                    throw null;
                }
                if (!billingViewModel.isPurchased()) {
                    // Recorded before the finished set size is reported, as with puzzle events.
                    companion.getFuriousRacingEventInfo().recordTaskDone(taskId);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", companion.getFuriousRacingEventInfo().getFinishedTaskIdSet().size());
                    EventLogger.Companion.reportEvent(bundle, "RacingEvent_GiftPoster_Unlock");
                    FuriousRacingFinishDialog dialog = new FuriousRacingFinishDialog();
                    dialog.setCancelable(false);
                    // Set before showing so any later emission returns at the hasNavigated check.
                    activity.hasNavigated = true;
                    dialog.callback = new TaskFinishedAction(activity, 0);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    RuntimeChecks.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    dialog.show(supportFragmentManager, "furious_racing_event_finish");
                }
            }
        }
    }
}
