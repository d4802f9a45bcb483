/*
 * Opens the home screen on the My Works tab at a chosen subpage and checks which works the page
 * lists, based on painting states saved through PaintingTaskRepository. Before each test the
 * database is emptied and every similar-task loader's LiveData is set to an error state, so no
 * recommendations carry over between tests. Subpage 0 lists works in progress and subpage 1
 * finished ones. Only the recommendations test starts a LocalServer, and it cleans up after
 * itself.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.AppDatabaseHolder;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.ResultStatus;
import com.ixvonix.lib.TabInfo;
import com.ixvonix.lib.TaskRepository;
import com.ixvonix.lib.ViewState;
import com.norsalix.art.Waits;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The My Works tab of the home screen: its pages read the painting states the painting screen stores. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {
    PaintingTaskListActivity home;

    @Before
    public void setUp() throws Exception {
        Thread clear = new Thread(() -> AppDatabaseHolder.INSTANCE.getDatabase().clearAllTables());
        clear.start();
        clear.join();
        // No recommendations kept from an earlier test's served list.
        for (TaskRepository.SimilarTaskLoader loader : TaskRepository.similarTaskLoaders.values()) {
            // This setValue runs on the test thread, which Robolectric treats as the main thread.
            loader.getData().setValue(new ViewState(ResultStatus.ERROR, null, null));
        }
    }

    /** Saves a task's painting state from a worker thread, as the painting screen does. */
    static void paint(String id, ExecuteStatus status, long time) throws InterruptedException {
        Thread save = new Thread(() -> PaintingTaskRepository.updateExecuteStatus(id, "", status, 3, time));
        save.start();
        save.join();
    }

    LocalTaskListFragment openMyWorks(int page) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        home = Robolectric.buildActivity(PaintingTaskListActivity.class, PaintingTaskListActivity.createIntent(app))
                .setup().get();
        Bundle bundle = new Bundle();
        // The bundle key picks the subpage: 0 for works in progress, 1 for finished ones, as the
        // tests expect.
        bundle.putInt("key_move_to_subpage_int", page);
        home.switchTab(TabInfo.TAB_INFO_MY_WORK, bundle, true, false);
        LocalTaskListFragment[] found = new LocalTaskListFragment[1];
        // The fragment is assigned inside the condition so it is kept for return. The wait also
        // requires its view and a visible list, so callers read a shown list.
        Waits.until(() -> (found[0] = find()) != null && found[0].getView() != null
                && found[0].recyclerView.getVisibility() == View.VISIBLE);
        assertNotNull("no My Works page", found[0]);
        return found[0];
    }

    /**
     * Searches only the children of the top-level fragments, not the top level itself.
     */
    LocalTaskListFragment find() {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof LocalTaskListFragment) return (LocalTaskListFragment) child;
            }
        }
        return null;
    }

    static List<String> ids(LocalTaskListFragment page) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < page.paintingTaskAdapter.getItemCount(); i++) {
            if (page.paintingTaskAdapter.getTask(i) != null) ids.add(page.paintingTaskAdapter.getTask(i).getId());
        }
        return ids;
    }

    @Test
    public void inProgressPageListsStartedWorksNewestFirstAndTapShowsTheWork() throws Exception {
        // Two works in progress saved at times 1000 and 2000 are listed as w-new then w-old, later
        // time first. The finished w-done is left out of this page.
        paint("w-old", ExecuteStatus.Processing, 1000L);
        paint("w-new", ExecuteStatus.Processing, 2000L);
        paint("w-done", ExecuteStatus.Done, 3000L);
        LocalTaskListFragment page = openMyWorks(0);
        assertEquals(List.of("w-new", "w-old"), ids(page));

        RecyclerView list = page.recyclerView;
        Waits.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Waits.until(() -> shadowOf(home).peekNextStartedActivity() != null
                || page.getChildFragmentManager().findFragmentByTag("task_detail_dialog") != null);
        // A tap opens the painting screen or the detail dialog depending on the adapter's enhanced
        // mode, so the check follows that flag.
        if (page.paintingTaskAdapter.isEnhancedMode()) {
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
        } else {
            assertNotNull("a started work opens its detail", page.getChildFragmentManager().findFragmentByTag("task_detail_dialog"));
        }
    }

    @Test
    public void achievedPageListsFinishedWorksOnly() throws Exception {
        paint("w-old", ExecuteStatus.Processing, 1000L);
        paint("w-done", ExecuteStatus.Done, 3000L);
        LocalTaskListFragment page = openMyWorks(1);
        // The achieved page lists only w-done; the work in progress saved at 1000 is left out.
        assertEquals(List.of("w-done"), ids(page));
    }

    @Test
    public void emptyPageStartNowOpensTheGallery() throws Exception {
        LocalTaskListFragment page = openMyWorks(0);
        // With no saved works the list has no task ids, but it still binds one row at position 0
        // for the empty state.
        assertEquals(List.of(), ids(page));
        RecyclerView list = page.recyclerView;
        Waits.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        android.view.ViewGroup empty = (android.view.ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        // The empty row's last child must be a Button. Clicking it restarts
        // PaintingTaskListActivity and sets TaskListState.pendingStartNow.
        View button = empty.getChildAt(empty.getChildCount() - 1);
        assertTrue("empty page has no Start now button", button instanceof android.widget.Button);
        button.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PaintingTaskListActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(TaskListState.pendingStartNow);
    }

    @Test
    public void servedRecommendationsShowUnderTheWorks() throws Exception {
        // The server is read from the classpath's /server resource. This class has no @After, so
        // the finally block clears the property and closes the server.
        LocalServer server = new LocalServer(new File(getClass().getResource("/server").toURI()));
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
        try {
            paint("w-done", ExecuteStatus.Done, 3000L);
            LocalTaskListFragment page = openMyWorks(1);
            Waits.until(() -> ids(page).size() > 1);
            // The served recommendations rec-1 and rec-2 follow the finished work in the same
            // adapter.
            assertEquals(List.of("w-done", "rec-1", "rec-2"), ids(page));
        } finally {
            System.clearProperty(LocalServerInterceptor.PROPERTY);
            server.close();
        }
    }
}
