/*
 * Serves a temporary folder through LocalServer, so each test decides whether the card's file
 * exists. Without it the activity shows an empty card, and once copied in, the card lists two
 * pictures. open launches DailyDetailActivity for one card key and waits until loading ends. The
 * first test checks the grid and that a tap either opens the picture or offers an unlock. The
 * second checks that an empty card asks exactly once more by itself, and that a pull-to-refresh
 * after the file appears fills the grid and disables refreshing. cardRequests counts the card
 * requests the server logged.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.AppDatabaseHolder;
import com.norsalix.art.Waits;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** A daily card's pictures (DailyDetailActivity), fed by the server stand-in's daily/detail. */
@RunWith(RobolectricTestRunner.class)
public class DailyDetailTest {
    /**
     * JUnit gives each test a new root and deletes it afterwards, so a card served in one test
     * never leaks into another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;
    private File card;

    @Before
    public void setUp() throws Exception {
        Thread clear = new Thread(() -> AppDatabaseHolder.INSTANCE.getDatabase().clearAllTables());
        clear.start();
        clear.join();
        // The relative path mirrors the request path, so the server answers daily/detail/daily-1
        // from this file once it exists.
        card = new File(folder.getRoot(), "api-new/v1/daily/detail/daily-1.json");
        // Only the directories are created; serveCard writes the file, so a test that skips it
        // gets no card.
        card.getParentFile().mkdirs();
        server = new LocalServer(folder.getRoot());
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    void serveCard() throws Exception {
        // Files.copy without REPLACE_EXISTING throws if the target exists, so each test may call
        // this at most once.
        Files.copy(new File("src/test/resources/server/api-new/v1/daily/detail/daily-1.json").toPath(), card.toPath());
    }

    long cardRequests() {
        // Matches on a substring, so query parameters on the card request do not affect the count.
        return server.received().stream().filter(r -> r.uri.contains("daily/detail/daily-1")).count();
    }

    static DailyDetailActivity open() throws InterruptedException {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DailyDetailActivity.class)
                .putExtra(DailyDetailActivity.EXTRA_DAILY_KEY, "daily-1")
                .putExtra("extra_daily_title", "Bonus");
        DailyDetailActivity daily = Robolectric.buildActivity(DailyDetailActivity.class, intent).setup().get();
        // Loaded: the pictures are listed, or the card is empty and has asked once more.
        Waits.until(() -> !daily.loading && (daily.paintingTaskAdapter.getItemCount() > 0 || daily.autoRefreshed));
        return daily;
    }

    @Test
    public void gridShowsTheCardsPicturesAndATapOpensOne() throws Exception {
        serveCard();
        DailyDetailActivity daily = open();
        assertEquals(2, daily.paintingTaskAdapter.getItemCount());
        assertEquals("day-1", daily.paintingTaskAdapter.getTask(0).getId());
        assertEquals(View.VISIBLE, daily.taskList.getVisibility());
        assertEquals(View.GONE, daily.emptyView.getVisibility());

        Waits.until(() -> daily.taskList.findViewHolderForAdapterPosition(0) != null);
        daily.taskList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Waits.until(() -> shadowOf(daily).peekNextStartedActivity() != null
                || daily.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock") != null);
        Intent started = shadowOf(daily).getNextStartedActivity();
        boolean dialog = daily.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock") != null;
        // A tap may start the picture, show the unlock dialog, or show the ad loading view, and
        // any of these passes. The intent is checked only when one was started.
        assertTrue("tap neither opened the picture nor offered the unlock", started != null || dialog
                || daily.loadingAdView.getVisibility() == View.VISIBLE);
        if (started != null) {
            assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("day-1", started.getStringExtra("extra_id"));
        }
    }

    @Test
    public void emptyCardRefreshesOnceThenPullToRefreshShowsWhatTheServerHasNow() throws Exception {
        DailyDetailActivity daily = open();
        // Two requests means the first load plus the single automatic retry after an empty answer.
        Waits.until(() -> cardRequests() >= 2);
        Waits.settle(4500);
        // After the settle, the count still reads 2, so no third request followed.
        assertEquals("an empty card asks once more by itself", 2, cardRequests());
        assertEquals(View.VISIBLE, daily.emptyView.getVisibility());
        assertTrue(daily.swipeLayout.isEnabled());

        serveCard();
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private field to fire onRefresh the way a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(daily.swipeLayout)).onRefresh();
        Waits.until(() -> daily.paintingTaskAdapter.getItemCount() > 0);
        assertEquals(2, daily.paintingTaskAdapter.getItemCount());
        assertEquals(View.GONE, daily.emptyView.getVisibility());
        assertFalse(daily.swipeLayout.isRefreshing());
        // Once the card has content, pull-to-refresh is switched off, unlike the empty state
        // checked above.
        assertFalse(daily.swipeLayout.isEnabled());
    }
}
