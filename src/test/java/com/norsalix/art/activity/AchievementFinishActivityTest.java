/*
 * Checks the achievement finish screen's launch intent, that the screen closes itself during
 * creation, and the rule that decides whether the screen may be shown. The rule reads two static
 * switches, and the @After method restores them so each test starts with achievements on and
 * limited mode off.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.EffectControllers;
import com.ixvonix.lib.FeatureFlags;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AchievementFinishActivityTest {
    @After
    public void resetFlags() {
        // Both switches are static and outlive a test, so a failed assertion part way through a
        // test would otherwise carry changed values into the next one.
        AppConfig.achievementsEnabled = true;
        FeatureFlags.limited = false;
    }

    @Test
    public void opensFromItsIntentAndClosesWithoutAnAchievement() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Intent intent = AchievementFinishActivity.Companion.newIntent(7, host);
        assertEquals(7, intent.getIntExtra("extra_achievement_id", 0));
        // Masking keeps other flags the intent carries from affecting the check.
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, intent.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // Only create() is run, so isFinishing being true shows the screen decides to close while
        // it is being created.
        ActivityController<AchievementFinishActivity> controller =
                Robolectric.buildActivity(AchievementFinishActivity.class, intent).create();
        assertTrue(controller.get().isFinishing());
        // Reference equality: the screen must hold the shared controller instance itself.
        assertTrue(controller.get().effectController == EffectControllers.instance.getValue());
    }

    @Test
    public void shownOnlyWhenAchievementsAreOnAndNotTheFirstInLimitedMode() {
        // Case by case: with the defaults, id 1 is shown; limited mode hides id 1 but leaves id 2
        // shown; turning achievements off then hides id 2 as well.
        assertTrue(AchievementFinishActivity.Companion.isEnabled(1));
        FeatureFlags.limited = true;
        assertFalse(AchievementFinishActivity.Companion.isEnabled(1));
        assertTrue(AchievementFinishActivity.Companion.isEnabled(2));
        AppConfig.achievementsEnabled = false;
        assertFalse(AchievementFinishActivity.Companion.isEnabled(2));
    }
}
