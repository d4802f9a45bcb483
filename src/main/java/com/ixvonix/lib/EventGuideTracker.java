package com.ixvonix.lib;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

/**
 * Keeps the event guide that is on screen, so it can be closed from elsewhere (hide) and
 * forgotten once it is dismissed.
 */
public final class EventGuideTracker {
    public static final EventGuideTracker instance = new EventGuideTracker();

    private WeakReference<DialogFragment> shown;

    private EventGuideTracker() {
    }

    /** Whether a guide without a tracked dialog (EventLockGuideDialog) is on screen. */
    public boolean showing;

    public void show() {
        showing = true;
    }

    /** Remembers the guide that was just shown. */
    public void track(DialogFragment guide) {
        shown = new WeakReference<>(guide);
    }

    public boolean isShowing() {
        DialogFragment guide = shown == null ? null : shown.get();
        return guide != null && guide.isAdded();
    }

    /** Closes the guide on screen, if any. */
    public void hide() {
        DialogFragment guide = shown == null ? null : shown.get();
        shown = null;
        showing = false;
        if (guide != null && guide.isAdded()) {
            guide.dismissAllowingStateLoss();
        }
    }

    /** The guide was dismissed. */
    public void notifyDismissed() {
        shown = null;
    }
}
