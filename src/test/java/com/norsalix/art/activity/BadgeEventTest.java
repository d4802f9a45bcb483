/*
 * Runs the badge event screen against a local server that serves files written into a temporary
 * folder, with the media store authority pointing at the Gallery provider below so saved pictures
 * land in temporary files the test can count. open() writes the event detail the server returns,
 * optionally copies in a real picture as the badge image, builds the screen and waits until it
 * holds the event info; openFinished() then marks both pictures done so share and download are
 * enabled. The tests cover sharing through a chooser, saving to the gallery, a missing badge image
 * that gives a retry toast, finishing the pictures through the finish screen, and a tap that opens
 * painting once.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.ParcelFileDescriptor;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.CardEventIntentFactory;
import com.ixvonix.lib.TaskIntents;
import com.norsalix.art.Waits;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTask;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A finished badge event's badge: shared through the share sheet and saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class BadgeEventTest {
    /**
     * A new root for each test, so no file written for one test is served to another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;
    private final Context context = ApplicationProvider.getApplicationContext();

    private Gallery gallery;

    /** The device's photo store: a file for each picture put in it. */
    public static class Gallery extends ContentProvider {
        /**
         * Two parallel lists: the n-th insert adds files[n-1] and values[n-1] and returns a uri
         * ending in n, which openFile maps back by subtracting 1; the first insert returns id 1
         * and writes to files.get(0).
         */
        final List<File> files = new ArrayList<>();
        final List<ContentValues> values = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues contentValues) {
            try {
                // insert cannot throw a checked exception, so a failure to create the file is
                // rethrown unchecked.
                files.add(File.createTempFile("gallery", ".jpg"));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // A copy is kept, so changes the caller makes to its own values afterwards do not show
            // here.
            values.add(new ContentValues(contentValues));
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The stream that writes the picture closes the file; this host's JVM refuses the
            // descriptor's own close (Robolectric reaches into java.io by reflection).
            return new ParcelFileDescriptor(ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1),
                    ParcelFileDescriptor.parseMode(mode))) {
                @Override
                public void close() {
                }
            };
        }

        /**
         * Reports one row updated for any request; nothing is changed.
         */
        @Override
        public int update(Uri uri, ContentValues contentValues, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    @Before
    public void startServer() throws Exception {
        // The server's base url goes into the property the interceptor reads, and the provider is
        // registered under the media store authority, so media store uris reach the Gallery.
        server = new LocalServer(folder.getRoot());
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
        gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @After
    public void stopServer() {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /** Opens a badge event of two pictures (b1, b2), whose badge picture the server has or not. */
    private ActivityController<BadgeEventActivity> open(String id, boolean badgeServed) throws Exception {
        // The detail answer lists the pictures b1 and b2 and points the badge image at the
        // server's img/badge.png, which exists only when badgeServed is true.
        File detail = new File(folder.getRoot(), "api-new/v1/event/detail.json");
        detail.getParentFile().mkdirs();
        Files.write(detail.toPath(), ("{\"errorCode\":0,\"data\":{\"eventItem\":{\"id\":\"" + id + "\",\"type\":3,"
                + "\"startAt\":1700000000,\"endAt\":4102444800,\"resList\":[{\"id\":\"b1\"},{\"id\":\"b2\"}],"
                + "\"resource\":{\"badgeTopImgBright\":\"" + server.baseUrl() + "img/badge.png\"}}}}")
                .getBytes(StandardCharsets.UTF_8));
        if (badgeServed) {
            File badge = new File(folder.getRoot(), "img/badge.png");
            badge.getParentFile().mkdirs();
            // A real picture from the app's resources, so the image decodes; the relative path
            // resolves against the working directory, so the tests must run from the module
            // directory.
            Files.copy(Paths.get("src/main/res/drawable/bg_card_label.png"), badge.toPath());
        }
        // Type 3 in the EventItem matches the type in the detail the server returns.
        ActivityController<BadgeEventActivity> controller = Robolectric.buildActivity(BadgeEventActivity.class,
                CardEventIntentFactory.createBadgeEventIntent(context, new EventItem(id, 3, id, null, null, null, null)))
                .setup();
        // The screen binds the event (its buttons' listeners) on the main thread after the info is kept.
        Waits.until(() -> controller.get().badgeEventInfo != null);
        return controller;
    }

    /** The badge event of {@link #open}, both pictures done. */
    private BadgeEventActivity openFinished(String id, boolean badgeServed) throws Exception {
        BadgeEventActivity activity = open(id, badgeServed).get();
        // Marks every task of the stored info as done, then asks the screen to refresh its buttons
        // directly instead of cycling its lifecycle.
        BadgeEventInfo info = BadgeEventInfo.Companion.getEvent(id);
        for (String task : info.getBadgeEventSaveInfo().getTaskIdList()) {
            info.recordTaskDone(task);
        }
        activity.updateActionButtons();
        assertTrue(activity.findViewById(R.id.v_share).isEnabled());
        return activity;
    }

    private static String waitForToast() throws InterruptedException {
        // Waits for any toast; a test that expects a second toast must reset ShadowToast first, or
        // the old one would end the wait.
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void shareOffersTheBadgePictureAndDownloadSavesItToTheGallery() throws Exception {
        BadgeEventActivity activity = openFinished("badge_share", true);
        activity.findViewById(R.id.v_share).performClick();
        // Sharing prepares the picture off the main thread, so the test waits until an activity
        // has been started.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no share sheet", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        // Sharing has already put one picture in the gallery, so the download that follows makes
        // it two.
        assertEquals(1, gallery.files.size());

        activity.findViewById(R.id.v_download).performClick();
        assertEquals(context.getString(R.string.toast_message_badge_saved), waitForToast());
        assertEquals(2, gallery.files.size());
        // The second file, the downloaded one, holds data, and its display name is the one the
        // screen set.
        assertTrue(gallery.files.get(1).length() > 0);
        assertEquals("Badge event", gallery.values.get(1).getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    /** The finish screen as the painting screen leaves it: the picture's content saved, puzzle unlocks allowed. */
    static TaskFinishedWithRecommendListActivity finish(Context context, String task) throws IOException {
        // Copies the demo content from the test resources to where the finish screen reads it,
        // then opens that screen for the task with puzzle unlocks allowed.
        File content = PaintingTask.getContentFile(context, task);
        content.getParentFile().mkdirs();
        Files.copy(Paths.get("src/test/resources/server/api-new/v1/tasks/demo_1/content.json"), content.toPath());
        return Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, TaskIntents.createFinishIntent(
                context, task, "event", 0, "", "", "", "", "").putExtra("extra_is_can_show_unlock_dialog", true)).setup().get();
    }

    @Test
    public void paintingEveryPictureToTheEndEnablesShareAndDownload() throws Exception {
        ActivityController<BadgeEventActivity> badge = open("badge_paint", false);
        assertFalse(badge.get().findViewById(R.id.v_share).isEnabled());
        BadgeEventInfo info = BadgeEventInfo.Companion.getEvent("badge_paint");
        for (String task : new String[] {"b1", "b2"}) {
            finish(context, task);
            // Each finish screen records its task in the event asynchronously, so the wait holds
            // until the id is in the finished set.
            Waits.until(() -> info.getBadgeEventSaveInfo().getFinishedTaskIdSet().contains(task));
        }
        // Pausing and resuming makes the screen read the finished state again.
        badge.pause().resume();
        assertTrue(badge.get().findViewById(R.id.v_share).isEnabled());
        assertTrue(badge.get().findViewById(R.id.v_download).isEnabled());
    }

    @Test
    public void tappingAPictureOpensThePaintingScreenOnce() throws Exception {
        BadgeEventActivity activity = open("badge_tap", false).get();
        // The picture view is bound asynchronously, so the click waits until it has its brief.
        Waits.until(() -> activity.taskView1 != null && activity.taskView1.getTaskBrief() != null);
        activity.taskView1.performClick();
        Intent painting = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        // A second lookup finding nothing shows the click started exactly one activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void badgePictureTheServerLacksSaysTryAgain() throws Exception {
        BadgeEventActivity activity = openFinished("badge_missing", false);
        activity.findViewById(R.id.v_download).performClick();
        assertEquals(context.getString(R.string.toast_message_fail_try_again), waitForToast());
        // Clears the first toast, so the next wait ends only on the toast that sharing shows.
        ShadowToast.reset();
        activity.findViewById(R.id.v_share).performClick();
        assertEquals(context.getString(R.string.toast_message_fail_try_again), waitForToast());
        // The failed share starts no activity and the failed download adds nothing to the gallery.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(0, gallery.files.size());
    }
}
