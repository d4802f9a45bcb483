package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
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

/**
 * The gallery tab of the home screen, fed by the server stand-in with src/test/resources/server
 * (pages 1 and 2 of the gallery, then no page 3).
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private LocalServer server;
    PaintingTaskListActivity home;
    PaintingTaskListFragment page;

    @Before
    public void startServer() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Firebase Sessions binds its lifecycle service at start; Robolectric answers a bind it was
        // not told of with no binder, which Firebase's thread then dereferences.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
        server = new LocalServer(new File("src/test/resources/server"));
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the home screen the way the app's own intent does and waits for the gallery's first page. */
    void openGallery() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        home = Robolectric.buildActivity(PaintingTaskListActivity.class, PaintingTaskListActivity.createIntent(app))
                .setup().get();
        waitFor(() -> findPage(home) != null);
        page = findPage(home);
        assertNotNull("no gallery page on the home screen", page);
        waitFor(() -> page.mPaintingTaskAdapter.indexOfTask("free-1") >= 0);
    }

    static PaintingTaskListFragment findPage(FragmentActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PaintingTaskListFragment) {
                return (PaintingTaskListFragment) tab;
            }
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof PaintingTaskListFragment) {
                    return (PaintingTaskListFragment) child;
                }
            }
        }
        return null;
    }

    /** Taps the card of a task as the user would. */
    static void tap(PaintingTaskListFragment page, String id) throws InterruptedException {
        RecyclerView list = page.getRecyclerView();
        int position = page.mPaintingTaskAdapter.indexOfTask(id);
        assertTrue(id + " is not listed", position >= 0);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> false);
    }

    static List<String> ids(PaintingTaskListFragment page) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < page.mPaintingTaskAdapter.getItemCount(); i++) {
            if (page.mPaintingTaskAdapter.getTask(i) != null) {
                ids.add(page.mPaintingTaskAdapter.getTask(i).getId());
            }
        }
        return ids;
    }

    @Test
    public void galleryLoadsPageByPageAndOpensAFreePicture() throws Exception {
        openGallery();
        waitFor(() -> page.mPaintingTaskAdapter.indexOfTask("free-3") >= 0);

        // Page 2 follows page 1 as the list is shown; page 3 is missing, which ends the list.
        assertEquals(List.of("free-1", "diamond-1", "free-2", "free-3"), ids(page));
        List<String> asked = new ArrayList<>();
        for (LocalServer.Received r : server.received()) {
            if (r.uri.contains("/task/page/")) {
                asked.add(r.uri.substring(0, r.uri.indexOf('?')));
            }
        }
        assertEquals("/api-new/v1/task/page/1", asked.get(0));
        assertTrue(asked.contains("/api-new/v1/task/page/2"));
        assertTrue(asked.contains("/api-new/v1/task/page/3"));

        tap(page, "free-1");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull("a free picture did not open", started);
        assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("free-1", started.getStringExtra("extra_id"));
        assertEquals("gallery", started.getStringExtra("from"));
    }
}
