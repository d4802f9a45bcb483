package com.ixvonix.lib;

import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates of the constellations dialog from its activity-scoped models: kind 0 the unlock
 * records, kind 1 the ids of tasks being processed (their launches are refused).
 */
public final class FragmentCallback implements Function1<Object, Unit> {
    public final int kind;
    public final ConstellationsFragment fragment;

    public FragmentCallback(ConstellationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        if (kind == 0) {
            fragment.unlockedTasks = value != null ? new ArrayList<>((List<UnlockTaskInfo>) value) : new ArrayList<>();
        } else {
            fragment.processingTaskIds.clear();
            if (value != null) {
                fragment.processingTaskIds.addAll((Collection<String>) value);
            }
        }
        return Unit.INSTANCE;
    }
}
