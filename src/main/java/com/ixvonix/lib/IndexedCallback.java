/*
 * Runs the action of the constellations reward card's colour button. With kind 9, it opens the
 * painting task that the fragment's reward card currently holds.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;

import kotlin.Unit;

/**
 * Action of the constellations reward card (kind 9): its colour button opens the revealed task.
 */
public final class IndexedCallback implements Invokable {
    public final int kind;
    public final ConstellationsFragment fragment;

    public IndexedCallback(ConstellationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Other kinds do nothing and still return Unit.
        if (kind == 9) {
            ConstellationsRewardTaskAnimationView card = fragment.rewardTaskAnimationView;
            // When the fragment has no card, or the card holds no task brief, nothing opens.
            PaintingTaskBrief task = card != null ? card.getTaskBrief() : null;
            if (task != null) {
                fragment.startTaskActivity(task);
            }
        }
        // Unit.INSTANCE is the value a Kotlin function returns when it has no result.
        return Unit.INSTANCE;
    }
}
