package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.JourneyTaskListFragment;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The unlock records, for the journey task list: a task found there opens without the unlock ad.
 */
public final class UnlockStateChangedHandler implements Function1<Object, Unit> {
    public final JourneyTaskListFragment fragment;

    public UnlockStateChangedHandler(JourneyTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        fragment.tasks = value != null ? new ArrayList<>((List<UnlockTaskInfo>) value) : new ArrayList<>();
        return Unit.INSTANCE;
    }
}
