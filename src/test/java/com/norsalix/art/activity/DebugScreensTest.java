/*
 * Opens three debug activities with Robolectric and checks what each shows. CrashListActivity
 * lists the log files in the crash directory, newest first, and closes on its back view.
 * UgcActivity's inner list must ask the server for the ugc task list. UITestActivity's buttons,
 * found by their labels, open the developer page, open a dialog named by its class, and unlock
 * every skin. clickButton and find walk the view tree, and the main looper is idled after clicks
 * so their posted work has run.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.CrashLogLoader;
import com.ixvonix.lib.DeveloperPageDialog;
import com.ixvonix.lib.SkinCatalog;
import com.ixvonix.lib.SkinThemeStore;
import com.ixvonix.lib.UgcFragment;
import com.norsalix.art.Waits;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The debug screens, opened by the intents the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
    }

    /**
     * Takes content's first child's first child as the column of buttons and clicks the first one
     * whose label matches, failing the test if none does. It idles the main looper before
     * returning.
     */
    private static void clickButton(UITestActivity activity, String text) {
        ViewGroup column = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(text)) {
                child.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no button " + text);
    }

    @Test
    public void crashListShowsTheStoredLogsNewestFirstAndBackCloses() throws Exception {
        File folder = new File(app.getFilesDir(), CrashLogLoader.DIRECTORY);
        folder.mkdirs();
        File old = new File(folder, "a.log");
        Files.write(old.toPath(), "old crash".getBytes());
        // Explicit timestamps fix the order regardless of how fast the files are written; b.log is
        // newer.
        old.setLastModified(1_000_000L);
        File recent = new File(folder, "b.log");
        Files.write(recent.toPath(), "recent crash".getBytes());
        recent.setLastModified(2_000_000L);

        CrashListActivity activity = Robolectric.buildActivity(CrashListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.binding.secondChild;
        long end = Waits.deadline();
        // The logs load asynchronously, so the loop idles the looper and sleeps until both rows
        // arrive or the deadline passes.
        while (list.getAdapter().getItemCount() < 2 && Waits.before(end)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Lays the list out at a fixed 480 by 800 so it creates and binds its rows; before a
        // layout pass it has no child views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The newest log is the first row.
        assertEquals("recent crash", ((TextView) list.getChildAt(0)).getText().toString());

        ((View) activity.binding.firstChild).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ugcPageListsTheUgcTaskListFromTheServer() throws Exception {
        // try-with-resources closes the server, and finally clears the property even when an
        // assertion fails.
        try (LocalServer server = new LocalServer(new File("src/test/resources/server"))) {
            System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
            UgcActivity activity = Robolectric.buildActivity(UgcActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment ugc = activity.getSupportFragmentManager().findFragmentById(com.coloring.games.coloring.book.paint.by.numbers.R.id.fragment_container);
            assertTrue(ugc instanceof UgcFragment);
            List<Fragment> inner = ugc.getChildFragmentManager().getFragments();
            assertTrue(inner.get(0) instanceof PaintingTaskListFragment);
            long end = Waits.deadline();
            boolean asked = false;
            while (!asked && Waits.before(end)) {
                shadowOf(Looper.getMainLooper()).idle();
                for (LocalServer.Received r : server.received()) {
                    // The compound OR keeps the flag true once any logged request matches both the
                    // task-list path and "ugc".
                    asked |= r.uri.startsWith("/api-new/v1/task/list") && r.uri.contains("ugc");
                }
                Thread.sleep(20);
            }
            // On failure the message shows how many requests arrived at all.
            assertTrue(String.valueOf(server.received().size()), asked);
        } finally {
            System.clearProperty(LocalServerInterceptor.PROPERTY);
        }
    }

    @Test
    public void uiTestButtonsOpenTheDeveloperPageAnyDialogByNameAndUnlockAllSkins() {
        UITestActivity activity = Robolectric.buildActivity(UITestActivity.class).setup().get();
        clickButton(activity, "Debug action 2");
        DeveloperPageDialog developer = (DeveloperPageDialog) activity.getSupportFragmentManager().findFragmentByTag("developer_page");
        assertNotNull(developer);
        TextView message = developer.getDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith(app.getPackageName()));

        clickButton(activity, "UI action 3");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms with the name field still blank.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A blank name only asks for the class.
        assertEquals("Please input the full path of the specific dialog's class", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SpecificDialog"));

        clickButton(activity, "UI action 3");
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(ask.getWindow().getDecorView(), EditText.class)).setText(" com.ixvonix.lib.DeveloperPageDialog ");
        // The name is entered with surrounding spaces and still resolves to the dialog, so the
        // lookup must trim it.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SpecificDialog") instanceof DeveloperPageDialog);
        assertTrue(!ask.isShowing());

        clickButton(activity, "UI action 4");
        // Unlocking all skins stores five times the number of catalogued skins.
        assertEquals(((List<?>) SkinCatalog.allSkins.getValue()).size() * 5, SkinThemeStore.load(activity).count);
    }

    /**
     * Depth-first search that returns the view itself when it matches, otherwise the first
     * matching descendant, or null.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
