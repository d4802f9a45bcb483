/*
 * Dispatches a dialog's dismiss event by classId to the owner that handles it. Ids 0 and 2, and
 * the default branch, pass the owner and the dialog to static helpers on ad-library classes. Id 1
 * hides the event guide and may follow it with a lock-guide dialog on a painting task list screen.
 * The owner is cast per id, so a mismatched owner throws when the dialog is dismissed.
 */
package com.ixvonix.lib;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

/** Dismiss listener shared by several owners; classId selects which owner handles the event. */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    /**
     * Any value other than 0, 1 or 2 takes the default branch.
     */
    public final int classId;
    public final Object owner;

    public DismissDispatcher(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.classId) {
            case 0:
                NativeAdPresenter.b((NativeAdPresenter) this.owner, dialogInterface);
                return;
            case 1:
                // Hiding happens before the pending check, so the guide tracker hides on every id
                // 1 dismiss.
                EventGuideTracker.instance.hide();
                PaintingTaskListActivity paintingTaskListActivity = (PaintingTaskListActivity) this.owner;
                // A pending event guide skips the unlock guide entirely.
                if (!paintingTaskListActivity.getPendingEventGuide()) {
                    // getClass() throws at once if getEventGuideConfig() returns null.
                    paintingTaskListActivity.getEventGuideConfig().getClass();
                    if (GuideDialogViewModel.shouldShowUnlockGuide(paintingTaskListActivity)) {
                        final EventGuideDialogListener eventGuideDialogListener = paintingTaskListActivity.getOnEventGuideListener();
                        // Throws if the activity has no guide listener, before any dialog is
                        // built.
                        KotlinIntrinsics.checkNotNullParameter(eventGuideDialogListener, "onEventGuideDialogListener");
                        EventLockGuideDialog eventLockGuideDialog = new EventLockGuideDialog();
                        eventLockGuideDialog.listener = eventGuideDialogListener;
                        // Back press and outside touches cannot close the lock guide.
                        eventLockGuideDialog.setCancelable(false);
                        FragmentManager supportFragmentManager = paintingTaskListActivity.getSupportFragmentManager();
                        KotlinIntrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        eventLockGuideDialog.show(supportFragmentManager, "event_lock_guide");
                        return;
                    }
                    return;
                }
                return;
            case 2:
                com.applovin.impl.adview.a.s((com.applovin.impl.adview.a) this.owner, dialogInterface);
                return;
            default:
                com.applovin.impl.k.d((com.applovin.impl.k) this.owner, dialogInterface);
                return;
        }
    }
}
