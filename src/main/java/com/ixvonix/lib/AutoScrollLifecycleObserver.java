package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.view.AutoScrollRecyclerView;

/**
 * Keeps an auto-scrolling list still while its screen is paused and sets it going again on
 * resume, once it has items to show.
 */
public final class AutoScrollLifecycleObserver implements LifecycleEventObserver {
    public final AutoScrollRecyclerView view;

    public AutoScrollLifecycleObserver(AutoScrollRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            view.stopTimer();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            RecyclerView.Adapter<?> adapter = view.getAdapter();
            if (view.timer == null && adapter != null && adapter.getItemCount() > 0) {
                AutoScrollRecyclerView.startAutoScroll(view);
            }
        }
    }
}
