package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates of the princess event dialog: kind 0 the billing status (the buttons are worked out
 * again), kind 1 the ids of tasks being processed (their launches are refused), kind 2 the unlock
 * state (each task view's lock is set again from the event's unlocked tasks), kind 3 a purchase
 * result (a completed purchase unlocks every task of the event).
 */
public final class PrincessEventCallback implements Function1<Object, Unit> {
    public final int kind;
    public final PrincessEventDialogFragment fragment;

    public PrincessEventCallback(PrincessEventDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                fragment.updateButtonStates();
                break;
            case 1:
                fragment.processingTaskIds.clear();
                if (value != null) {
                    fragment.processingTaskIds.addAll((Collection<String>) value);
                }
                break;
            case 2:
                refreshLocks();
                break;
            default:
                if (Boolean.TRUE.equals(value)) {
                    PrincessEventInfo info = PrincessEventInfo.Companion.getPrincessEventInfo();
                    for (String taskId : info.getTaskIdList()) {
                        if (!info.getUnlockedTaskIdList().contains(taskId)) {
                            info.recordTaskUnlocked(taskId);
                        }
                    }
                    fragment.updateButtonStates();
                    refreshLocks();
                }
        }
        return Unit.INSTANCE;
    }

    private void refreshLocks() {
        for (int i = 0; i < 7; i++) {
            PrincessEventTaskView view = fragment.getTaskViewAt(i);
            if (view != null) {
                PaintingTaskBrief brief = view.getTaskBrief();
                view.setLock(brief == null || !PrincessEventInfo.Companion.getPrincessEventInfo().getUnlockedTaskIdList().contains(brief.getId()));
            }
        }
    }
}
