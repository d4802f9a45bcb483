/*
 * Checks AdTicketViewModel's ticket count: adding tickets, spending them one at a time, refusing
 * to spend when none are left, and keeping the count in preferences so a new model for the same
 * app sees it.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTicketViewModelTest {

    @Test
    public void ticketsAreSpentOneByOneAndRefusedWhenNoneLeft() {
        Application app = ApplicationProvider.getApplicationContext();
        AdTicketViewModel model = new AdTicketViewModelFactory(app).create(AdTicketViewModel.class);
        assertFalse(model.hasTicket());
        assertFalse(model.useTicket());

        // After adding 2, two uses succeed and the third is refused, leaving ticketCount at 0 and
        // ticketState false.
        model.addTickets(2);
        assertTrue(model.ticketState.getValue());
        assertTrue(model.useTicket());
        assertTrue(model.useTicket());
        assertFalse(model.useTicket());
        assertEquals(Integer.valueOf(0), model.ticketCount.getValue());
        assertFalse(model.ticketState.getValue());

        // The count is kept in preferences: a new model on the same app sees the stored count.
        model.addTickets(1);
        // The new model is built directly, not through the factory, and still sees the 1 ticket
        // just added.
        assertTrue(new AdTicketViewModel(app).hasTicket());
    }
}
