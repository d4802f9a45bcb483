package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.ModuleEventDetailActivity;

import java.util.Collection;

/**
 * Task states a module event screen follows, by kind: 3 the ids of tasks being processed, which
 * the screen refuses to open until they leave the set.
 */
public final class AdTicketStateObserver implements Observer<Object> {
    public final ModuleEventDetailActivity activity;
    public final int kind;

    public AdTicketStateObserver(ModuleEventDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (kind != 3) {
            return;
        }
        activity.processingTaskIds.clear();
        if (value instanceof Collection) {
            activity.processingTaskIds.addAll((Collection<Object>) value);
        }
    }
}
