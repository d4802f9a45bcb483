package com.ixvonix.lib;

import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates of the puzzle event screen from its activity-scoped models: kind 0 the ids of tasks
 * being processed (their launches are refused), kind 1 the unlock records (tasks that open
 * without an ad).
 */
public final class GuideClickListener implements Function1<Object, Unit> {
    public final int kind;
    public final PuzzleEventActivity activity;

    public GuideClickListener(PuzzleEventActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        if (kind == 0) {
            activity.processingTaskIds.clear();
            if (value != null) {
                activity.processingTaskIds.addAll((Collection<String>) value);
            }
        } else {
            activity.unlockTaskInfoList = value != null ? new ArrayList<>((List<UnlockTaskInfo>) value) : new ArrayList<>();
        }
        return Unit.INSTANCE;
    }
}
