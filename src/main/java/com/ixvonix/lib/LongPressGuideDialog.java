package com.ixvonix.lib;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shown once on the painting screen after a colour-group change: tells the user about long-press
 * painting. Showing it sets "prefLongPressGuideShown", the flag the caller checks.
 */
public final class LongPressGuideDialog extends DialogFragment {
    static final String PREF_SHOWN = "prefLongPressGuideShown";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EventTracker.putBoolean(requireContext(), PREF_SHOWN, true);
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.long_press_guide_tips)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
