/*
 * A RecyclerView item touch listener that swallows all touches while attached.
 * onInterceptTouchEvent returns true for every event and onTouchEvent ignores them, so neither
 * scrolling nor item clicks happen. onHighlightChanged attaches it while a card is highlighted.
 */
package com.norsalix.art.activity;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.KotlinIntrinsics;

import org.jetbrains.annotations.NotNull;

public final class TaskListTouchBlocker implements RecyclerView.OnItemTouchListener {
    @Override
    public final void onTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
        KotlinIntrinsics.checkNotNullParameter(rv, "rv");
        KotlinIntrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
        KotlinIntrinsics.checkNotNullParameter(rv, "rv");
        KotlinIntrinsics.checkNotNullParameter(e, "e");
        return true;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
