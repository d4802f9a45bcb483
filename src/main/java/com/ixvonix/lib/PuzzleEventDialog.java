/*
 * Builds an alert that reports a puzzle event's progress, counting its finished tasks against all
 * its tasks from the PuzzleEventInfo found for the "id" argument.
 */
package com.ixvonix.lib;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norsalix.art.model.PuzzleEventInfo;

/** A puzzle event's dialog, argument "id": how many of its pieces are done. OK closes it. */
public final class PuzzleEventDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String id = args != null ? args.getString("id") : null;
        PuzzleEventInfo info = PuzzleEventInfo.Companion.getEvent(id);
        // With no arguments or an unknown id, info is null and the message names the id instead.
        // For example, 3 finished of 6 tasks reads "Puzzle event id: 3/6".
        String message = info == null ? "No puzzle event " + id
                : "Puzzle event " + id + ": " + info.getFinishedTaskIdSet().size() + "/" + info.getTaskIdList().size();
        // OK uses dismissAllowingStateLoss, so a tap after the host saved its state still closes
        // the dialog.
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissAllowingStateLoss())
                .create();
    }
}
