package com.norsalix.art.activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

/**
 * Watches the event detail's card guide: when the guide is destroyed, however it was dismissed,
 * the highlight is cleared (list touches back, overlay hidden) so the screen is not left dimmed.
 */
public final class ModuleEventDetailActivity$taskClickListener$1$taskLongClick$fragment$1$1 implements DefaultLifecycleObserver {
    private final ModuleEventDetailActivity activity;
    private final EventTaskListener listener;

    public ModuleEventDetailActivity$taskClickListener$1$taskLongClick$fragment$1$1(ModuleEventDetailActivity activity,
                                                                                   EventTaskListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        if (activity.visibleBitmapView != null) {
            listener.onHighlightChanged(activity.visibleBitmapView, false);
        }
    }
}
