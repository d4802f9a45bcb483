package com.ixvonix.lib;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Offers the one-off purchase that unlocks every event picture; its buy button runs the purchase
 * (or tells the user it is already bought), and a completed purchase closes the dialog.
 */
public final class UnlockEventsDialog extends DialogFragment {
    public final Lazy<BillingViewModel> billingViewModel = LazyKt.lazy(
            () -> new ViewModelProvider(requireActivity()).get(BillingViewModel.class));

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.unlock_all_events_tips)
                .setPositiveButton(R.string.unlock, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here rather than on the builder so that a refused purchase leaves the dialog open.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(new ClickDispatcher(9, this, requireActivity()));
        }
    }
}
