package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.CollectStatusCallback;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

/**
 * Observer of a screen's task list, one kind per screen. Kind 1 (daily card): each picture is
 * marked collected or not from the collected ids, then the grid shows the list.
 */
public final class ModelObserver implements Observer<Object> {
    private final Object owner;
    private final int kind;

    public ModelObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (kind != 1 || value == null) {
            return;
        }
        DailyDetailActivity activity = (DailyDetailActivity) owner;
        CollectStatusCallback callback = new CollectStatusCallback((List<PaintingTaskBrief>) value, activity);
        try {
            callback.onSuccess(PrefUtils.getStringSet(activity, DailyTaskAdapter.PREF_COLLECTED_TASK_IDS));
        } catch (RuntimeException e) {
            callback.onError(e);
        }
    }
}
