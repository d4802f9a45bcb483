/*
 * Shows WatchAdDialog in a Robolectric FragmentActivity with a Recorder callback that logs each
 * call as a short word and pays for a ticket through AdTicketViewModel.useTicket. The single test
 * walks the dialog through three steps: a watch request with no ad loaded, a ticket spend that
 * closes it, and a second spend with the balance at zero. ShadowLooper.idleMainLooper runs posted
 * work between steps, so a dismissal has taken effect before isShowing is checked.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdTicketViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatchAdDialogTest {

    /** Records the calls; the ticket is paid from the shared ad-ticket balance. */
    static final class Recorder implements WatchAdDialog.Callback {
        final List<String> calls = new ArrayList<>();
        final AdTicketViewModel tickets;

        Recorder(AdTicketViewModel tickets) {
            this.tickets = tickets;
        }

        @Override public boolean canUnlock(boolean v) { return false; }
        @Override public void onAdResult(boolean v) { calls.add("load"); }
        @Override public void onAdClosed(boolean v) { calls.add("ad"); }
        /**
         * The check also spends: a true answer has already taken one ticket from the balance,
         * which is why hasTicket is false afterwards.
         */
        @Override public boolean isTicketAvailable() { return tickets.useTicket(); }
        @Override public void onPurchaseClick() { calls.add("store"); }
        @Override public void onGoPremium() { calls.add("premium"); }
        @Override public void onSkip() { calls.add("unlocked"); }
        @Override public void onCancel() { calls.add("cancel"); }
    }

    /**
     * The callback is set before showing, so no call is missed. executePendingTransactions makes
     * the show take effect at once, so the dialog is attached when this returns.
     */
    private WatchAdDialog show(FragmentActivity activity, Recorder recorder) {
        WatchAdDialog dialog = WatchAdDialog.newInstance("unlock_pics");
        dialog.callback = recorder;
        dialog.show(activity.getSupportFragmentManager(), WatchAdDialog.TAG);
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialog;
    }

    @Test
    public void ticketUnlocksOnlyWhenSpentAndNoAdMeansLoadAndStay() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The dialog is shown from this activity, so an AppCompat theme is set on it first.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AdTicketViewModel tickets = new AdTicketViewModel(activity.getApplication());
        // One ticket is enough for exactly one successful spend.
        tickets.addTickets(1);
        Recorder recorder = new Recorder(tickets);

        WatchAdDialog dialog = show(activity, recorder);
        assertTrue(WatchAdDialog.isShowing(activity));
        // No ad is loaded: the dialog asks for one and stays up.
        dialog.watchAd();
        ShadowLooper.idleMainLooper();
        assertTrue(WatchAdDialog.isShowing(activity));
        dialog.useTicket();
        ShadowLooper.idleMainLooper();
        assertFalse(WatchAdDialog.isShowing(activity));
        // "load" comes from the watch attempt and "unlocked" from onSkip after the spend. There is
        // no "ad", because nothing was shown.
        assertEquals(List.of("load", "unlocked"), recorder.calls);
        assertFalse(tickets.hasTicket());

        // With no ticket left the spend is refused and nothing is unlocked.
        recorder.calls.clear();
        // A new dialog uses the same recorder; with the balance at 0, useTicket records nothing.
        show(activity, recorder).useTicket();
        assertTrue(recorder.calls.isEmpty());
    }
}
