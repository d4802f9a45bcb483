/*
 * Checks the journey stage rules through the Companion's global stage list. Test stages are
 * swapped in with setStages and the built-in list is put back at the end. Progress is stored
 * through a Context. Six pictures complete a stage and saved progress is capped at six. A stage
 * whose start date lies ahead stays locked and unavailable.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JourneyStageInfoTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void stageCompletesAtSixPicturesAndOpensOnItsStartDay() {
        JourneyStageInfo open = new JourneyStageInfo(1, "cat1", "t", "d", null, null, null, "2000-01-01");
        JourneyStageInfo future = new JourneyStageInfo(2, "cat2", "t", "d", null, null, null, "2999-01-01");
        List<JourneyStageInfo> journey = new ArrayList<>();
        // Keeps the built-in stages before they are replaced, so the restore at the end puts back
        // the same list; indexOf(null) being -1 proves stages 1 to 5 all exist.
        for (int stage = 1; stage <= 5; stage++) journey.add(JourneyStageInfo.Companion.findByStage(stage));
        assertEquals("the journey has five stages", -1, journey.indexOf(null));
        // From here on findByStage sees only these two stages: stage 2 maps to future and stage 3
        // to nothing.
        JourneyStageInfo.Companion.setStages(Arrays.asList(open, future));
        assertSame(future, JourneyStageInfo.Companion.findByStage(2));
        assertNull(JourneyStageInfo.Companion.findByStage(3));

        // Five pictures is one short, so the stage is neither completed nor available.
        open.saveProgress(context, 5);
        assertFalse(open.isCompleted(context));
        assertFalse(open.isAvailable(context));
        // Saving 9 reads back as 6, so stored progress is capped at the six pictures a stage
        // needs.
        open.saveProgress(context, 9);
        assertEquals(6, open.getProgress(context));
        assertTrue(open.isAvailable(context));

        // A stage not yet open is never behind the player, finished or not.
        future.saveProgress(context, 6);
        assertTrue(future.locked.getValue());
        assertFalse(future.isAvailable(context));
        // Restores the global stage list so later tests see the five real stages again.
        JourneyStageInfo.Companion.setStages(journey);
    }
}
