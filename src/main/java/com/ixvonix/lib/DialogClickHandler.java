/*
 * Handles a dialog button click according to the action code fixed at construction, with first and
 * second holding that action's two objects. Codes 0 and 1 pass the click to track-selection
 * classes, and code 2 opens a dialog chosen by class name on a test activity. Any other code goes
 * to a static helper that takes a Uri.
 */
package com.ixvonix.lib;

import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.norsalix.art.activity.UITestActivity;

import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;
import io.bidmachine.media3.ui.TrackSelectionView;

import kotlin.text.StringsKt;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    /**
     * i is the action code; obj and obj2 become first and second, and their required types depend
     * on that code as cast in onClick.
     */
    public DialogClickHandler(int i, Object obj, Object obj2) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogInterface dialogInterface2 = dialogInterface;
        int action = this.action;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 0:
                // Action 0: first is the builder and second its selection view; both go, with the
                // dialog and the pressed button index, to the builder's static b.
                TrackSelectionDialogBuilder.b((TrackSelectionDialogBuilder) first, (TrackSelectionView) second, dialogInterface2, i);
                return;
            case 1:
                // Same as case 0, but using the ExoPlayer UI classes.
                // Here first is the builder's DialogCallback, told the view's selection.
                com.google.android.exoplayer2.ui.TrackSelectionView selectionView = (com.google.android.exoplayer2.ui.TrackSelectionView) second;
                ((com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder.DialogCallback) first).onTracksSelected(selectionView.getIsDisabled(), selectionView.getOverrides());
                return;
            case 2:
                // Action 2: first is the EditText holding a fully qualified class name and second
                // is the UITestActivity; surrounding whitespace is trimmed before the lookup.
                String className = StringsKt.trim((CharSequence) ((EditText) first).getText().toString()).toString();
                if (StringsKt.isBlank(className)) {
                    ToastMaker.makeToast((UITestActivity) second, "Please input the full path of the specific dialog's class", 0, 0).show();
                    // A blank name only shows a toast and returns, leaving the dialog open for
                    // another try.
                    return;
                }
                UITestActivity uITestActivity = (UITestActivity) second;
                try {
                    Class dialogClass = Class.forName(className);
                    Log.d("debug", "reflect successfully. class object=" + dialogClass);
                    // The class needs an accessible no-argument constructor; an unknown class or
                    // absent constructor ends in the catch below.
                    Object newInstance = dialogClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    // An instance that is not a DialogFragment is dropped without showing
                    // anything.
                    DialogFragment dialogFragment = newInstance instanceof DialogFragment ? (DialogFragment) newInstance : null;
                    if (dialogFragment != null) {
                        dialogFragment.show(uITestActivity.getSupportFragmentManager(), "SpecificDialog");
                    }
                } catch (Exception e) {
                    e.printStackTrace(System.err);
                    Log.d("debug", "reflect occurs exception: " + e);
                }
                // Reached after success and after any caught exception, so the dialog closes once
                // a non-blank name has been tried.
                dialogInterface2.dismiss();
                return;
            default:
                // Any action other than 0, 1 or 2: first is cast to p0 and second to Uri, and both
                // go, with the dialog and button index, to p0's static b.
                com.applovin.impl.p0.b((com.applovin.impl.p0) first, (Uri) second, dialogInterface2, i);
                return;
        }
    }
}
