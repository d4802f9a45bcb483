/*
 * Tests the category detail screen against a LocalServer that serves files from
 * src/test/resources/server; the interceptor finds it through a system property. Each test opens
 * CategoryDetailActivity for a category key with open, takes the PaintingTaskListFragment from the
 * fragment container, and waits until the list fills or fails. It then counts requests to the list
 * path with asked. One test checks that a category the server lacks shows a reload footer whose
 * click sends the request again. The other checks the title, the row holding a picture, and the
 * intent that tapping the row starts.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.CategoryIntents;
import com.ixvonix.lib.PaintingTaskAdapter;
import com.ixvonix.lib.ViewIdRes;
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

import java.io.File;

/** A category's page: its whole list from the server stand-in (task/list/animals), under its title; a tap opens the picture. */
@RunWith(RobolectricTestRunner.class)
public class GalleryCategoryTest {
    /**
     * A new server for each test, started in startServer and closed in stopServer, so received()
     * holds only this test's requests.
     */
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer(new File("src/test/resources/server"));
        // Points LocalServerInterceptor at this server's base URL before any activity is built
        // inside a test.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /**
     * setup() runs create, start and resume. The title argument is always "Animals" whatever the
     * key, which is why the title assertion below holds.
     */
    private CategoryDetailActivity open(String key) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = CategoryIntents.createCategoryIntent(app, key, "Animals");
        return Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
    }

    /**
     * Counts received requests whose uri equals the path exactly. For example, one load of
     * "missing" plus one reload gives asked("/api-new/v1/task/list/missing") == 2.
     */
    private int asked(String uri) {
        int n = 0;
        for (LocalServer.Received r : server.received()) {
            n += r.uri.equals(uri) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aCategoryTheServerLacksOffersAReloadThatAsksAgain() throws Exception {
        CategoryDetailActivity activity = open("missing");
        PaintingTaskListFragment page = (PaintingTaskListFragment) activity.getSupportFragmentManager()
                .findFragmentById(ViewIdRes.fragment_container);
        RecyclerView list = page.getRecyclerView();
        // With no pictures, the only row, at position 0, is the footer holder, so the wait casts
        // it and waits until its reload control is visible.
        Waits.until(() -> list.findViewHolderForAdapterPosition(0) != null
                && ((PaintingTaskAdapter.FooterHolder) list.findViewHolderForAdapterPosition(0)).getReload().getVisibility() == View.VISIBLE);
        PaintingTaskAdapter.FooterHolder footer = (PaintingTaskAdapter.FooterHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, footer.getReload().getVisibility());
        // Exactly one request before the click, so the second one counted below can only come from
        // the reload.
        assertEquals(1, asked("/api-new/v1/task/list/missing"));

        footer.getReload().performClick();
        // Waits for at least two requests and then asserts exactly two, so a third request would
        // fail the test.
        Waits.until(() -> asked("/api-new/v1/task/list/missing") >= 2);
        assertEquals(2, asked("/api-new/v1/task/list/missing"));
    }

    @Test
    public void categoryPageListsItsPicturesAndOpensOne() throws Exception {
        CategoryDetailActivity activity = open("animals");
        PaintingTaskListFragment page = (PaintingTaskListFragment) activity.getSupportFragmentManager()
                .findFragmentById(ViewIdRes.fragment_container);
        assertNotNull(page);
        // The list loads from the server asynchronously, so the test waits until "cat-2" appears
        // in the adapter.
        Waits.until(() -> page.mPaintingTaskAdapter.indexOfTask("cat-2") >= 0);
        assertEquals("Animals", ((TextView) activity.findViewById(ViewIdRes.tv_title)).getText().toString());
        // cat-2 sits at adapter position 1, the row tapped below.
        assertEquals(1, page.mPaintingTaskAdapter.indexOfTask("cat-2"));
        assertEquals(1, asked("/api-new/v1/task/list/animals"));

        // Idling lets pending layout run so position 1 has a view holder before the click.
        shadowOf(Looper.getMainLooper()).idle();
        page.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
        // The started intent carries the tapped picture's id in extra_id.
        assertEquals("cat-2", started.getStringExtra("extra_id"));
    }
}
