/*
 * Tests the home screen, PaintingTaskListActivity, which start builds from an optional intent and
 * then gives two seconds of main-looper time so delayed startup work runs. The first test checks
 * that there is one tab view per TabInfo value and that the library tab opens with a
 * TaskListFragment in R.id.content. It also checks that the privacy dialog shows on first start
 * and that a click switches to the event tab. The second test sends push extras through
 * SplashActivity, takes the intent it starts, and opens home with it. It then checks that the
 * event tab opens and that the target extras are consumed.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.EventTabFragment;
import com.ixvonix.lib.TabInfo;
import com.ixvonix.lib.TaskListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The home screen: its bottom tabs, a tab click, and a push that names a tab (cold start through the launcher). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * A null intent gives a plain launch with no extras.
     */
    private static PaintingTaskListActivity start(Intent intent) {
        PaintingTaskListActivity activity = Robolectric.buildActivity(PaintingTaskListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static Fragment content(PaintingTaskListActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void homeOpensLibraryAndATabClickShowsThatTab() {
        PaintingTaskListActivity activity = start(null);
        // One child per TabInfo constant, in ordinal order, which is why a tab view is picked by
        // ordinal below.
        assertEquals(TabInfo.values().length, activity.llTabContainer.getChildCount());
        assertEquals(TabInfo.TAB_INFO_LIBRARY, activity.currentTab);
        assertTrue(content(activity) instanceof TaskListFragment);
        assertNotNull("first start shows the privacy policy",
                activity.getSupportFragmentManager().findFragmentByTag("privacy_policy_dialog"));

        activity.llTabContainer.getChildAt(TabInfo.TAB_INFO_EVENT.ordinal()).performClick();
        // Idling commits the fragment transaction before the content fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TabInfo.TAB_INFO_EVENT, activity.currentTab);
        assertTrue(content(activity) instanceof EventTabFragment);
        // Only the current tab's view is activated.
        assertTrue(activity.findTabView(TabInfo.TAB_INFO_EVENT).isActivated());
        assertFalse(activity.findTabView(TabInfo.TAB_INFO_LIBRARY).isActivated());
    }

    @Test
    public void pushTargetOnColdStartOpensItsTab() {
        // SplashActivity must copy these extras into the intent that starts home, which is what
        // the second half of the test relies on.
        Intent push = new Intent().putExtra("targetType", "112").putExtra("targetValue", "event_key");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(PaintingTaskListActivity.class.getName(), home.getComponent().getClassName());

        PaintingTaskListActivity activity = start(home);
        assertEquals(TabInfo.TAB_INFO_EVENT, activity.currentTab);
        Fragment fragment = content(activity);
        assertTrue(fragment instanceof EventTabFragment);
        // The event fragment's arguments no longer hold targetValue, and the activity intent no
        // longer holds targetType, so the target has been taken from both.
        assertNull("the events tab took the event to open", fragment.getArguments().getString("targetValue"));
        assertFalse("the target is consumed", activity.getIntent().hasExtra("targetType"));
    }
}
