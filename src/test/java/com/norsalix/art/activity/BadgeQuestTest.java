/*
 * Drives the app through Robolectric against a LocalServer that serves JSON files from the test
 * resources folder, which LocalServerInterceptor reaches through a system property. The first test
 * follows a badge push from SplashActivity into PaintingTaskListActivity, then into
 * BadgeQuestActivity, and back to the home screen's badge gallery. It polls with Waits.until at
 * each asynchronous step. The second test binds a single quest row by hand to check its progress
 * bar. The server and the property are set up before each test and torn down after it.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixvonix.lib.BadgeHeaderAdapter;
import com.ixvonix.lib.BadgeItemHolder;
import com.ixvonix.lib.ItemRank;
import com.norsalix.art.Waits;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

/**
 * A push naming a badge (targetType 115) opens the badge quests on that badge, once the open daily badges arrive
 * (src/test/resources/server/api-new/v1/daily/badge/list.json); its "collect more" opens the badge pictures' gallery
 * page under the badge's header.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgeQuestTest {
    /**
     * Created fresh for each test and closed in stopServer, so requests never reach an earlier
     * test's server.
     */
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer(new File("src/test/resources/server"));
        // Set only after the server is running, so requests made while the activities set up go to
        // its base URL.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Cleared before the server closes, so nothing afterwards points at a closed port.
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    @Test
    public void badgePushOpensItsQuestAndCollectMoreShowsItsHeader() throws Exception {
        Intent push = new Intent().putExtra("targetType", "115").putExtra("targetValue", "badge_cats");
        // Robolectric records a started activity instead of launching it, so the home screen is
        // built by hand from the intent the splash screen started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        ActivityController<PaintingTaskListActivity> home =
                Robolectric.buildActivity(PaintingTaskListActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // peekNextStartedActivity does not consume the intent, so the loop can wait for it and the
        // next line can still take it with getNextStartedActivity.
        Waits.until(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        Intent quests = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(BadgeQuestActivity.class.getName(), quests.getComponent().getClassName());
        assertEquals("badge_cats", quests.getStringExtra("badgeKey"));

        BadgeQuestActivity questPage = Robolectric.buildActivity(BadgeQuestActivity.class, quests).setup().get();
        // Both conditions are needed: the list fills from the daily badge response, and the detail
        // dialog for the pushed badge opens after that.
        Waits.until(() -> questPage.adapter.getItemCount() > 0 && questPage.getSupportFragmentManager().findFragmentByTag("badge_quest_detail") != null);
        assertEquals("the badge not open yet is left out", 1, questPage.adapter.getItemCount());
        DialogFragment detail = (DialogFragment) questPage.getSupportFragmentManager().findFragmentByTag("badge_quest_detail");
        ((ViewGroup) detail.requireView()).getChildAt(3).performClick();
        // Delivers the intent started by "collect more" to the running home activity through
        // onNewIntent, rather than building a second home screen.
        home.newIntent(shadowOf(questPage).getNextStartedActivity());
        Waits.until(() -> {
            // Each hop is null-checked because the tab fragment, its child page and the badge
            // adapter appear over several frames, and an early cast would throw instead of letting
            // the wait retry.
            Fragment shown = home.get().getSupportFragmentManager().findFragmentById(com.coloring.games.coloring.book.paint.by.numbers.R.id.content);
            Object page = shown == null || shown.getChildFragmentManager().getFragments().isEmpty() ? null : shown.getChildFragmentManager().getFragments().get(0);
            Object found = page instanceof PaintingTaskListFragment ? ((PaintingTaskListFragment) page).mPaintingTaskAdapter : null;
            BadgeHeaderAdapter adapter = found instanceof BadgeHeaderAdapter ? (BadgeHeaderAdapter) found : null;
            // Position 0 is the badge header, so a task at position 1 means the first picture has
            // loaded beneath it.
            return adapter != null && adapter.getBadgeInfo() != null && adapter.getItemCount() > 1 && adapter.getTask(1) != null;
        });

        // By now the wait has proved every hop exists, so the same path is cast directly.
        Fragment tab = home.get().getSupportFragmentManager().findFragmentById(com.coloring.games.coloring.book.paint.by.numbers.R.id.content);
        PaintingTaskListFragment page = (PaintingTaskListFragment) tab.getChildFragmentManager().getFragments().get(0);
        BadgeHeaderAdapter adapter = (BadgeHeaderAdapter) page.mPaintingTaskAdapter;
        assertEquals("badge_cats", adapter.getBadgeInfo().badgeKey);
        assertEquals("free-1", adapter.getTask(1).getId());
    }

    @Test
    public void questRowShowsProgressPastTheBarsFormerMaximum() {
        // The activity is built with no intent, so it has no badge key, and the adapter is filled
        // by hand below.
        BadgeQuestActivity questPage = Robolectric.buildActivity(BadgeQuestActivity.class).setup().get();
        ItemRank quest = new ItemRank();
        quest.progress = 150;
        quest.target = 200;
        questPage.adapter.items = List.of(quest);
        // The content view is only a parent for inflation, and view type 0 is the quest row.
        BadgeItemHolder row = (BadgeItemHolder) questPage.adapter.onCreateViewHolder(questPage.findViewById(android.R.id.content), 0);
        questPage.adapter.onBindViewHolder(row, 0);
        // ProgressBar clamps progress to its max, and its default max is 100. The max must
        // therefore come from the target (200) for progress 150 to read as 150 rather than 100.
        assertEquals(200, row.progressBar.getMax());
        assertEquals(150, row.progressBar.getProgress());
    }
}
