/*
 * Ties a pop-view container to a lifecycle owner's events so the shared PopViewController follows
 * it. Resuming refreshes the container, stopping marks the controller's state inactive, and
 * destruction removes the container's entries from the controller. The observer keeps no state of
 * its own beyond the two references set at construction.
 */
package com.library.popviewcontroller.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvonix.lib.ContainerPredicate;
import com.ixvonix.lib.KotlinCollections;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.PopViewController;
import com.ixvonix.lib.PopViewsContainer;

import org.jetbrains.annotations.NotNull;

public final class PopViewFragmentLifecycleObserver implements LifecycleObserver {
    @NotNull
    public final PopViewController controller;
    @NotNull
    public final PopViewsContainer popViewsContainer;

    public PopViewFragmentLifecycleObserver(@NotNull PopViewController controller, @NotNull PopViewsContainer popViewsContainer) {
        KotlinIntrinsics.checkNotNullParameter(popViewsContainer, "popViewsContainer");
        this.controller = controller;
        this.popViewsContainer = popViewsContainer;
    }

    // Drops every entry that belongs to this container.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        PopViewController popViewController = this.controller;
        PopViewsContainer container = this.popViewsContainer;
        // getClass() throws NullPointerException here when controller is null, since the
        // constructor checks only the container.
        popViewController.getClass();
        KotlinIntrinsics.checkNotNullParameter(container, "popViewsContainer");
        KotlinCollections.removeAll(popViewController.entries, new ContainerPredicate(container));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        // Runs on every resume, not only the first, so the container is refreshed each time the
        // owner comes back to the foreground.
        this.controller.refresh(this.popViewsContainer, true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        // Only the shared active flag is cleared on stop; entries stay in place until destroy, so
        // a later resume can refresh them again.
        this.controller.state.active = false;
    }
}
