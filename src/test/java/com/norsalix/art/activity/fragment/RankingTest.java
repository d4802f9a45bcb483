/*
 * Drives RankingFragment inside a bare FragmentActivity against a LocalServer that serves files
 * under src/test/resources/server. It checks the board titles, the banner text, the picture list,
 * the diamond counter, taps that start PaintingTaskActivity or HintsStoreActivity, and the ad gate
 * in front of a picture. Each test first calls open(), which waits until the content adapter holds
 * at least one task, so every later assertion sees the first board already loaded. setUp empties
 * the database and publishes the server's base URL before any fragment exists, and tearDown undoes
 * the URL and closes the server. The ad tests zero AdTimingState.lastShowTime themselves before
 * they tap.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AdStateManager;
import com.ixvonix.lib.AdTimingState;
import com.ixvonix.lib.AppDatabaseHolder;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.RewardEventViewModel;
import com.norsalix.art.Waits;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.lifecycle.ViewModelProvider;

import java.time.Duration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The rankings page, fed by the server stand-in (leaderboard/list and each board's pictures). */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    /**
     * Created fresh in each setUp and closed in tearDown, so no test reuses another's server.
     */
    private LocalServer server;
    FragmentActivity host;
    RankingFragment ranking;

    @Before
    public void setUp() throws Exception {
        // The clear runs on its own thread and is joined, so the tables are empty before the
        // server starts or any fragment can read rows left by an earlier test.
        Thread clear = new Thread(() -> AppDatabaseHolder.INSTANCE.getDatabase().clearAllTables());
        clear.start();
        clear.join();
        server = new LocalServer(new File("src/test/resources/server"));
        // The base URL goes under the interceptor's system property, and tearDown clears it so the
        // value does not outlive the test.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /**
     * Collects task ids in adapter order, so a list comparison checks both which pictures show and
     * their order. An empty result means the board has not loaded yet.
     */
    static List<String> shown(RankingFragment ranking) {
        List<String> ids = new ArrayList<>();
        for (PaintingTaskBrief task : ranking.rankingContentAdapter.getTasks()) ids.add(task.getId());
        return ids;
    }

    /**
     * commitNow attaches the fragment synchronously, so its view exists on return, and the wait
     * then blocks until the first board's pictures arrive. The tests rely on host and ranking
     * being set by this call.
     */
    void open() throws InterruptedException {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ranking = new RankingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranking).commitNow();
        Waits.until(() -> !shown(ranking).isEmpty());
    }

    /**
     * peek leaves the intent in place, so a test can wait on it here and then take it with
     * getNextStartedActivity.
     */
    boolean started() {
        return shadowOf(host).peekNextStartedActivity() != null;
    }

    /**
     * findViewHolderForAdapterPosition is null until the row is bound, hence the first wait. The
     * second wait lets the tap's asynchronous effects land before this returns.
     */
    static void click(RecyclerView list, int position, BooleanSupplier outcome) throws InterruptedException {
        Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Waits.until(outcome);
    }

    @Test
    public void boardsLoadTheFirstIsShownAndAnotherTitleShowsItsPictures() throws Exception {
        open();
        // The served list has two boards, and the first ('Hot') is selected on load, so its banner
        // and pictures are what show.
        assertEquals(2, ranking.rankingTitleAdapter.getItemCount());
        assertEquals("Hot", ranking.rankingBannerView.titleView.getText().toString());
        assertEquals("Most painted this week", ranking.rankingBannerView.subtitleView.getText().toString());
        assertEquals(List.of("hot-1", "hot-2"), shown(ranking));

        // Tapping title 1 switches boards; the wait ends only when the list is exactly the second
        // board's single picture.
        click(ranking.rankingTitleRecycler, 1, () -> shown(ranking).equals(List.of("new-1")));
        assertEquals("rank-new", ranking.getCurrentRankingKey());
        assertEquals("New", ranking.rankingBannerView.titleView.getText().toString());
        assertEquals(List.of("new-1"), shown(ranking));
    }

    @Test
    public void tapOnAPictureOpensThePaintingScreen() throws Exception {
        open();
        // Row 0 is hot-1, so the started intent must target PaintingTaskActivity with that id in
        // extra_id.
        click(ranking.rankingContentRecycler, 0, this::started);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("tap opened nothing", started);
        assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("hot-1", started.getStringExtra("extra_id"));
    }

    @Test
    public void diamondCounterShowsTheStoredBalanceFollowsItAndOpensTheStore() throws Exception {
        // commit, not apply, writes the balance synchronously, so the fragment reads 12 when it is
        // created.
        ApplicationProvider.getApplicationContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
                .edit().putInt("prefDiamondCount", 12).commit();
        open();
        assertEquals("12", ranking.diamondCountView.getText().toString());

        // Diamonds earned elsewhere (another screen's model) reach the counter; a reward event shows its badge.
        new DiamondViewModel(host.getApplication()).addDiamonds(5);
        // The reward is posted on the activity-scoped RewardEventViewModel, and its badge is read
        // from tv_reward_diamond_count.
        new ViewModelProvider(host).get(RewardEventViewModel.class).postReward(5);
        // Both updates may land separately, so the wait needs both: 12 + 5 = 17 on the counter and
        // "+5" on the badge.
        Waits.until(() -> "17".equals(ranking.diamondCountView.getText().toString()) && "+5".equals(
                ((android.widget.TextView) ranking.getView().findViewById(R.id.tv_reward_diamond_count)).getText().toString()));
        assertEquals("17", ranking.diamondCountView.getText().toString());
        assertEquals("+5", ((android.widget.TextView) ranking.getView().findViewById(R.id.tv_reward_diamond_count)).getText().toString());

        // performClick runs the listener synchronously, so the store intent can be read without
        // waiting.
        ranking.diamondAddContainer.performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertNotNull("the diamond entry opened nothing", store);
        assertEquals(HintsStoreActivity.class.getName(), store.getComponent().getClassName());
    }

    @Test
    public void aNewPictureOpensAfterItsAdOnceThenDirectly() throws Exception {
        open();
        // Zeroing lastShowTime makes any later positive value proof that an ad was shown during
        // this tap.
        AdTimingState.lastShowTime = 0;
        // Row 1 is hot-2, which has not had its entry ad yet, so this tap passes through the ad
        // before the painting screen starts.
        Waits.until(() -> ranking.rankingContentRecycler.findViewHolderForAdapterPosition(1) != null);
        ranking.rankingContentRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Waits.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        // By the time the painting screen is started, the loading view is hidden again.
        assertEquals(View.GONE, ranking.loadingView.getVisibility());
        assertTrue("no ad was shown", AdTimingState.lastShowTime > 0);
        // The id is now in the prefTaskIdSetShownEnterAd set, and that record is what lets the
        // second tap skip the ad.
        assertTrue(PrefUtils.getStringSet(host, "prefTaskIdSetShownEnterAd").contains("hot-2"));
        assertEquals("hot-2", shadowOf(host).getNextStartedActivity().getStringExtra("extra_id"));

        // The ad was seen for this picture: the next tap opens it at once.
        AdTimingState.lastShowTime = 0;
        click(ranking.rankingContentRecycler, 1, this::started);
        // lastShowTime still at 0 shows that no ad ran for the repeat tap.
        assertEquals(0, AdTimingState.lastShowTime);
        assertEquals("hot-2", shadowOf(host).getNextStartedActivity().getStringExtra("extra_id"));
    }

    @Test
    public void withAdsOffAPictureOpensAtOnceWithoutAnAd() throws Exception {
        open();
        AdTimingState.lastShowTime = 0;
        // The finally block turns ads back on, so the shared AdStateManager instance does not
        // leave ads off for later tests.
        AdStateManager.instance.setAdEnabled(false);
        try {
            click(ranking.rankingContentRecycler, 0, this::started);
            assertEquals(View.GONE, ranking.loadingView.getVisibility());
            // countDownTimer stays null, so no ad wait was scheduled.
            assertNull("no ad wait was started", ranking.countDownTimer);
            assertEquals(0, AdTimingState.lastShowTime);
            assertEquals("hot-1", shadowOf(host).getNextStartedActivity().getStringExtra("extra_id"));
        } finally {
            AdStateManager.instance.setAdEnabled(true);
        }
    }
}
