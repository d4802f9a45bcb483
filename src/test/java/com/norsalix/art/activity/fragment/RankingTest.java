package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.AppDatabaseHolder;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The rankings page, fed by the server stand-in (leaderboard/list and each board's pictures). */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    private LocalServer server;
    FragmentActivity host;
    RankingFragment ranking;

    @Before
    public void setUp() throws Exception {
        Thread clear = new Thread(() -> AppDatabaseHolder.INSTANCE.getDatabase().clearAllTables());
        clear.start();
        clear.join();
        server = new LocalServer(new File("src/test/resources/server"));
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> shown(RankingFragment ranking) {
        List<String> ids = new ArrayList<>();
        for (PaintingTaskBrief task : ranking.rankingContentAdapter.getTasks()) ids.add(task.getId());
        return ids;
    }

    void open() throws InterruptedException {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ranking = new RankingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranking).commitNow();
        waitFor(() -> !shown(ranking).isEmpty());
    }

    static void click(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> false);
    }

    @Test
    public void boardsLoadTheFirstIsShownAndAnotherTitleShowsItsPictures() throws Exception {
        open();
        assertEquals(2, ranking.rankingTitleAdapter.getItemCount());
        assertEquals("Hot", ranking.rankingBannerView.titleView.getText().toString());
        assertEquals("Most painted this week", ranking.rankingBannerView.subtitleView.getText().toString());
        assertEquals(List.of("hot-1", "hot-2"), shown(ranking));

        click(ranking.rankingTitleRecycler, 1);
        assertEquals("rank-new", ranking.getCurrentRankingKey());
        assertEquals("New", ranking.rankingBannerView.titleView.getText().toString());
        assertEquals(List.of("new-1"), shown(ranking));
    }

    @Test
    public void tapOnAPictureOpensThePaintingScreen() throws Exception {
        open();
        click(ranking.rankingContentRecycler, 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("tap opened nothing", started);
        assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("hot-1", started.getStringExtra("extra_id"));
    }
}
