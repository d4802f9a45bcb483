package com.ixvonix.lib;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shown when a puzzle event's picture is done, argument "id": with "isFinishedAll" it tells the
 * whole puzzle is finished. OK closes it.
 */
public final class PuzzleEventFinishDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String id = args != null ? args.getString("id") : null;
        boolean finishedAll = args != null && args.getBoolean("isFinishedAll");
        String message = finishedAll ? "Puzzle " + id + " finished" : "Piece of puzzle " + id + " finished";
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissAllowingStateLoss())
                .create();
    }
}
