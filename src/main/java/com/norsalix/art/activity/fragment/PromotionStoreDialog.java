/*
 * Shows the store as a titled list whose rows come from three parallel arrays, and tapping row i
 * buys SKUS[i] as TYPES[i] through the activity's shared BillingViewModel. The opener's "from" tag
 * rides in the fragment arguments, so it survives recreation, and canShow lets callers avoid
 * stacking a second copy on one activity.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.BillingViewModel;

/**
 * The in-dialog store the unlock and diamond screens open (tag "promotion_store_dialog"): the hint packs and
 * the weekly pack of the promotion store, each bought through the activity's BillingViewModel. "from" names
 * the screen that opened it.
 */
public class PromotionStoreDialog extends DialogFragment {
    public static final String TAG = "promotion_store_dialog";
    private static final String KEY_FROM = "from";

    /**
     * Index i in SKUS, TYPES and LABELS describes one product, and the row order in the dialog is
     * that index, so the three arrays must keep the same length and order.
     */
    static final String[] SKUS = {"1.99usd_12hints", "5.99usd_50hints", "4.99usd_week"};
    /**
     * These are the billing library's product types: "inapp" for one-time purchases, "subs" for
     * subscriptions.
     */
    static final String[] TYPES = {"inapp", "inapp", "subs"};
    static final int[] LABELS = {R.string.promotion_store_dialog_12_hints, R.string.promotion_store_dialog_50_hints,
            R.string.promotion_store_dialog_weekly};

    public static PromotionStoreDialog newInstance(String from) {
        PromotionStoreDialog dialog = new PromotionStoreDialog();
        Bundle args = new Bundle();
        args.putString(KEY_FROM, from);
        dialog.setArguments(args);
        return dialog;
    }

    /** The store opens on a live activity that is not already showing it. */
    public static boolean canShow(Context context) {
        if (!(context instanceof FragmentActivity)) {
            return false;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        // A fragment found under the tag but no longer added still counts as absent, so a removed
        // leftover does not block a new store.
        return shown == null || !shown.isAdded();
    }

    /** Same as canShow. */
    public static boolean isShown(Context context) {
        return canShow(context);
    }

    public static final class PromotionStoreDialogFactory {
        private PromotionStoreDialogFactory() {
        }

        public static boolean canShow(Context context) {
            return PromotionStoreDialog.canShow(context);
        }

        public static PromotionStoreDialog create(String from) {
            return newInstance(from);
        }
    }

    public String getFrom() {
        Bundle args = getArguments();
        // Yields null when the dialog was built without newInstance and so has no arguments.
        return args != null ? args.getString(KEY_FROM) : null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] labels = new CharSequence[LABELS.length];
        for (int i = 0; i < LABELS.length; i++) {
            labels[i] = getString(LABELS[i]);
        }
        // For example, tapping the third row gives which = 2 and buys "4.99usd_week" as "subs";
        // the close button has no listener and only dismisses.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.promotion_store_dialog_title)
                .setItems(labels, (d, which) -> buy(which))
                .setNegativeButton(R.string.watch_ad_dialog_close, null)
                .create();
    }

    void buy(int index) {
        FragmentActivity activity = getActivity();
        // A tap after the fragment has detached does nothing.
        if (activity == null) {
            return;
        }
        // Scoping the provider to the activity returns the activity's single BillingViewModel, so
        // purchase results reach every screen sharing it.
        BillingViewModel billing = new ViewModelProvider(activity).get(BillingViewModel.class);
        billing.purchase(activity, SKUS[index], TYPES[index]);
    }
}
