package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying a task's diamond price: refused when the balance is short, else taken from the stored balance. */
@RunWith(RobolectricTestRunner.class)
public class DiamondSpendTest {
    @Test
    public void consumeRefusesShortBalanceAndDeductsOtherwise() {
        Application app = ApplicationProvider.getApplicationContext();
        DiamondViewModel model = new DiamondViewModel(app);
        model.addDiamonds(10);

        assertFalse(model.canAfford(11));
        assertFalse(model.consume(11));
        assertEquals(10, (int) model.diamondCount.getValue());

        assertTrue(model.consume(10));
        assertEquals(0, (int) model.diamondCount.getValue());
        // The stored balance follows, so a new model sees it too.
        assertEquals(0, (int) new DiamondViewModel(app).diamondCount.getValue());
        assertFalse(model.consume(1));
    }
}
