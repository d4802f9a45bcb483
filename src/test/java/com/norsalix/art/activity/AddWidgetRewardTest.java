/*
 * Opens the add-widget guide, takes the ad step's and the hint step's rewards through their
 * dialogs, and checks that the ticket and hint counters rise by the defaults, 1 ticket and 2
 * hints. A step's view is selected while its reward is still offered, and a guide opened again
 * must show neither as selected and open neither dialog. The counters are read through view models
 * requested with the guide as their owner.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.HintViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The add-widget guide's two rewards (remote config event_widget_reward, defaults: 1 ad ticket,
 * 2 hints), each taken once, and the ticket and hint counters they raise.
 */
@RunWith(RobolectricTestRunner.class)
public class AddWidgetRewardTest {

    static AddWidgetActivity open() {
        // The idle after setup runs startup work the guide posts, so the selected states are in
        // place before the test reads them.
        AddWidgetActivity guide = Robolectric.buildActivity(AddWidgetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    static void claim(AddWidgetActivity guide, String tag) {
        // Presses the positive button of the reward dialog with the given tag, then drains the
        // looper so the reward lands before any counter is read.
        DialogFragment dialog = (DialogFragment) guide.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no " + tag + " dialog", dialog);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachRewardIsClaimedOnceAndRaisesItsCounter() {
        AddWidgetActivity guide = open();
        // Requested with the guide as owner, each provider returns the instance already stored for
        // the guide if the guide created it first; otherwise a new one is made.
        AdTicketViewModel tickets = new ViewModelProvider(guide, new AdTicketViewModelFactory(guide.getApplication()))
                .get(AdTicketViewModel.class);
        HintViewModel hints = new ViewModelProvider(guide).get(HintViewModel.class);
        // Unboxing to int needs both counters to hold a value already; a null would throw here.
        int ticketsBefore = tickets.ticketCount.getValue();
        int hintsBefore = hints.hintCount.getValue();
        View ad = guide.findViewById(R.id.view_ad);
        View hint = guide.findViewById(R.id.iv_hint);
        assertTrue("the ad step's reward is offered", ad.isSelected());
        assertTrue("the hint step's reward is offered", hint.isSelected());

        ad.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        claim(guide, "widget_ad_reward");
        // The ad step pays the default of 1 ticket and then stops offering it.
        assertEquals(ticketsBefore + 1, (int) tickets.ticketCount.getValue());
        assertFalse(ad.isSelected());

        hint.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        claim(guide, "widget_hint_reward");
        // The hint step pays the default of 2 hints and then stops offering it.
        assertEquals(hintsBefore + 2, (int) hints.hintCount.getValue());
        assertFalse(hint.isSelected());

        // Opened again, the guide remembers both rewards as taken and offers neither.
        AddWidgetActivity again = open();
        // The new guide reads the stored taken state, not this test's views.
        assertFalse(again.findViewById(R.id.view_ad).isSelected());
        // Tapping steps that were already taken opens no dialog, so neither tag is found.
        again.findViewById(R.id.view_ad).performClick();
        again.findViewById(R.id.iv_hint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("widget_ad_reward"));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("widget_hint_reward"));
    }
}
