/*
 * Click listener for the event tab that maps an int code to one of three flows: the theme event
 * history dialog, the card event history dialog, or a purchase entry. Dialogs are shown through
 * the fragment's child manager, so they belong to the fragment. The purchase flow needs the host
 * activity.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class ThemeEventClickListener implements View.OnClickListener {
    /**
     * Codes 0 and 1 open theme history, codes 2 and 3 open card history, and any other value
     * starts the purchase path.
     */
    public final int action;
    public final EventTabFragment fragment;

    public ThemeEventClickListener(EventTabFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        EventTabFragment eventTabFragment = this.fragment;
        switch (this.action) {
            case 0: {
                // Theme history passes true to the dialog factory, while card history passes
                // false.
                BaseDialogFragment puzzleDialog0 = EventReporter.newPuzzleDialog(true);
                FragmentManager fragmentManager0 = eventTabFragment.getChildFragmentManager();
                KotlinChecks.requireValueNotNull(fragmentManager0, "getChildFragmentManager(...)");
                puzzleDialog0.show(fragmentManager0, "theme_event_history");
                return;
            }
            case 1: {
                BaseDialogFragment puzzleDialog1 = EventReporter.newPuzzleDialog(true);
                FragmentManager fragmentManager1 = eventTabFragment.getChildFragmentManager();
                KotlinChecks.requireValueNotNull(fragmentManager1, "getChildFragmentManager(...)");
                puzzleDialog1.show(fragmentManager1, "theme_event_history");
                return;
            }
            case 2:
                // isAdded guards the child fragment manager, which cannot be fetched from a
                // fragment that is not attached.
                if (eventTabFragment.isAdded()) {
                    BaseDialogFragment puzzleDialog2 = EventReporter.newPuzzleDialog(false);
                    FragmentManager fragmentManager2 = eventTabFragment.getChildFragmentManager();
                    KotlinChecks.requireValueNotNull(fragmentManager2, "getChildFragmentManager(...)");
                    puzzleDialog2.show(fragmentManager2, "card_event_history");
                }
                return;
            case 3:
                if (eventTabFragment.isAdded()) {
                    BaseDialogFragment puzzleDialog3 = EventReporter.newPuzzleDialog(false);
                    FragmentManager fragmentManager3 = eventTabFragment.getChildFragmentManager();
                    KotlinChecks.requireValueNotNull(fragmentManager3, "getChildFragmentManager(...)");
                    puzzleDialog3.show(fragmentManager3, "card_event_history");
                }
                return;
            default: {
                FragmentActivity activity = eventTabFragment.getActivity();
                // Without a host activity nothing happens, because both the toast and the purchase
                // need it.
                if (activity != null) {
                    if (eventTabFragment.purchaseViewModel().hasPurchased()) {
                        // A user who already owns the purchase gets a toast instead of a second
                        // buy.
                        ToastMaker.makeText(activity, StringRes.toast_message_already_purchase, 0).show();
                    } else {
                        // The entry click is logged with the source float_icon before the purchase
                        // starts; the result comes back through PurchaseResultCallback code 0.
                        EventReporter.logEvent(BundleKt.bundleOf(new kotlin.Pair<>("from", "float_icon")), "event_pay_entry_click");
                        BillingViewModel.purchase(eventTabFragment.purchaseViewModel(), activity, "19.99_unlock_all_event_pics", "inapp", new PurchaseResultCallback(eventTabFragment, 0), 24);
                    }
                }
                return;
            }
        }
    }
}
