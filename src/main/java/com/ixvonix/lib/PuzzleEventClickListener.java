/*
 * Handles two buttons of a puzzle-finish dialog by kind: 0 starts a task coroutine through the
 * dialog's listener and reports a color-button click, and any other kind reports an unlock-dialog
 * click. Both branches tag the report with eventKey and then dismiss the dialog.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

public final class PuzzleEventClickListener implements View.OnClickListener {

    public final int kind;

    public final PuzzleFinishTestDialog dialog;

    public final String eventKey;

    public PuzzleEventClickListener(PuzzleFinishTestDialog finishDialog, String str, int i) {

        this.kind = i;

        this.dialog = finishDialog;

        this.eventKey = str;

    }

    @Override
    public final void onClick(View view) {

        PuzzleFinishTestDialog puzzleFinishTestDialog = this.dialog;
        String str = this.eventKey;

        switch (this.kind) {

            case 0:

                PuzzleEventHolder typeAndValueCallback = puzzleFinishTestDialog.listener;

                // A null listener skips the coroutine launch, but the report and the dismissal
                // still happen.
                if (typeAndValueCallback != null) {

                    TaskFinishedWithRecommendListActivity activity = typeAndValueCallback.activity;

                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);

                    kotlinx.coroutines.CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getDefault();

                    // The coroutine runs on the main dispatcher inside the activity's lifecycle
                    // scope, so it is cancelled if that activity is destroyed.
                    CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), null, new StartTaskCoroutine(null, activity, typeAndValueCallback.key), 2);
                }

                EventReporter eventReporter = AnalyticsHolder.reporter;

                Bundle d = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("button", "color"));

                d.putString("eventKey", str);

                EventReporter.dispatchEvent(d, "PuzzleEvent_GiftDialog_onClick");

                // Dismissal comes after the report, and dismissAllowingStateLoss also works after
                // the state has been saved.
                puzzleFinishTestDialog.dismissAllowingStateLoss();

                return;

            default:

                EventReporter eventReporter2 = AnalyticsHolder.reporter;

                Bundle bundle = new Bundle();

                bundle.putString("eventKey", str);

                EventReporter.dispatchEvent(bundle, "PuzzleEvent_UnlockDialog_onClick");

                puzzleFinishTestDialog.dismissAllowingStateLoss();

                return;

        }

    }

}
