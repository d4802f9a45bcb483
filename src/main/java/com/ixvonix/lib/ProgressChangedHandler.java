package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.JourneyTaskListFragment;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The ids of tasks being processed, for the journey task list: their launches are refused until
 * processing ends.
 */
public final class ProgressChangedHandler implements Function1<Object, Unit> {
    public final JourneyTaskListFragment fragment;

    public ProgressChangedHandler(JourneyTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        fragment.processingTaskIds.clear();
        if (value != null) {
            fragment.processingTaskIds.addAll((Collection<String>) value);
        }
        return Unit.INSTANCE;
    }
}
