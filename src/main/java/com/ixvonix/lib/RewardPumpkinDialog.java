package com.ixvonix.lib;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Tells the player how many pumpkins (argument "count") a reward video paid. OK closes it. */
public final class RewardPumpkinDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int count = args != null ? args.getInt("count") : 0;
        return new AlertDialog.Builder(requireContext())
                .setMessage("+" + count + " pumpkins")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissAllowingStateLoss())
                .create();
    }
}
