// Stand-in for BidMachine's bundled media3 track selection dialog builder (io.bidmachine.media3.ui.TrackSelectionDialogBuilder).
package io.bidmachine.media3.ui;

import android.content.DialogInterface;

import java.util.Map;

public final class TrackSelectionDialogBuilder {
    /** Told the choice made in the dialog's selection view. */
    public interface DialogCallback {
        void onTracksSelected(boolean isDisabled, Map<Object, Object> overrides);
    }

    private final DialogCallback callback;

    public TrackSelectionDialogBuilder(DialogCallback callback) {
        this.callback = callback;
    }

    /** The dialog's OK button: hands the view's selection to the builder's callback. */
    public static void b(TrackSelectionDialogBuilder builder, TrackSelectionView view, DialogInterface dialog, int which) {
        builder.callback.onTracksSelected(view.getIsDisabled(), view.getOverrides());
    }
}
