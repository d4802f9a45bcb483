package com.ixvonix.lib;

import com.norsalix.art.activity.CardEventActivity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps the card event screen in step with its view models. Kind 0: the ids of the tasks being
 * prepared. Kind 1: the unlocked tasks, which the task taps check. Kind 2: the purchase state.
 * Kinds 1 and 2 redraw the buttons once they are bound.
 */
public final class CardEventObserver implements Callback2 {
    public final CardEventActivity activity;
    public final int kind;

    public CardEventObserver(CardEventActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                activity.processingTaskIds.clear();
                if (value instanceof Collection) {
                    activity.processingTaskIds.addAll((Collection<String>) value);
                }
                break;
            case 1:
                activity.taskBriefs = value instanceof Collection ? new ArrayList<>((Collection) value) : new ArrayList<>();
                refreshButtons();
                break;
            default:
                // A completed purchase of the event's unlock-all product unlocks every card
                // (CardEventInfo.purchaseLiveData then redraws the locks).
                if (Boolean.TRUE.equals(value) && activity.cardEventInfo != null && activity.billingViewModel != null
                        && activity.billingViewModel.isPurchased() && !activity.cardEventInfo.isAllUnlocked()) {
                    activity.cardEventInfo.unlockAll();
                }
                refreshButtons();
                break;
        }
        return UnitValue.INSTANCE;
    }

    /** The buttons exist only once the screen has bound its views. */
    private void refreshButtons() {
        if (activity.vgGetMore != null) {
            activity.refreshViews();
        }
    }
}
