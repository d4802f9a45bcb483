package com.norsalix.art.activity.fragment;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

/**
 * Watches the ranking tab's long-press preview: when the preview is destroyed, however it was
 * dismissed, the highlight is cleared so the list is not left dimmed.
 */
public final class RankingFragment$taskClickListener$1$taskLongClick$1 implements DefaultLifecycleObserver {
    private final RankingFragment$taskClickListener$1 listener;

    public RankingFragment$taskClickListener$1$taskLongClick$1(RankingFragment$taskClickListener$1 listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        listener.onTaskLongClickChanged(false, null, null);
    }
}
