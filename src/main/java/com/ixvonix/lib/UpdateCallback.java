package com.ixvonix.lib;

import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates of the furious racing event dialog from its activity-scoped models: kind 0 the ids of
 * tasks being processed (their launches are refused), kind 1 the unlock records (tasks that skip
 * the rewarded ad).
 */
public final class UpdateCallback implements Function1<Object, Unit> {
    public final int kind;
    public final FuriousRacingEventFragment fragment;

    public UpdateCallback(FuriousRacingEventFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        if (kind == 0) {
            fragment.processingTaskIds.clear();
            if (value != null) {
                fragment.processingTaskIds.addAll((Collection<String>) value);
            }
        } else {
            fragment.unlockTaskInfos = value != null ? new ArrayList<>((List<UnlockTaskInfo>) value) : new ArrayList<>();
        }
        return Unit.INSTANCE;
    }
}
