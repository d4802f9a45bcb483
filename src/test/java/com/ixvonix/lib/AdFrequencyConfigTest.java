/*
 * Tests for AdFrequencyConfig's rule of allowing a show once every N counted chances. The count is
 * kept through EventTracker under the config's counterKey while an ad system is registered in
 * AdSystemRegistry. With no registered system, or with no name, the config allows every chance.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The show-every-N-chances rule of an ad placement. */
@RunWith(RobolectricTestRunner.class)
public class AdFrequencyConfigTest {

    @After
    public void uninstall() {
        // The registry is static, so it is cleared after each test to keep a record from carrying
        // over.
        AdSystemRegistry.current = null;
    }

    @Test
    public void adShowsOnEveryThirdChanceCountedSinceTheLastShow() {
        Context context = ApplicationProvider.getApplicationContext();
        // The record gives the config somewhere to keep its counter; without it, the config allows
        // every chance, as the second test shows.
        AdSystemRegistry.current = new AdSystemRecord(context);
        AdFrequencyConfig config = new AdFrequencyConfig("unlock", 3);
        assertFalse(config.allowsShow(true));
        assertFalse(config.allowsShow(true));
        // Looking without counting does not use up a chance.
        assertFalse(config.allowsShow(false));
        // With N = 3, the counted chances run 1, 2, then 3; the uncounted look in between leaves
        // the count at 2, so only the third counted chance allows the show.
        assertTrue(config.allowsShow(true));
        // A show resets the counter (as CallbackAdapter does), so counting starts again.
        EventTracker.putInt(context, 0, config.counterKey());
        assertFalse(config.allowsShow(true));
    }

    @Test
    public void unnamedConfigOrNoAdSystemAllowsEveryChance() {
        AdSystemRegistry.current = null;
        assertTrue(new AdFrequencyConfig("unlock", 5).allowsShow(true));
        AdSystemRegistry.current = new AdSystemRecord(ApplicationProvider.getApplicationContext());
        assertTrue(new AdFrequencyConfig(null, 5).allowsShow(true));
    }
}
