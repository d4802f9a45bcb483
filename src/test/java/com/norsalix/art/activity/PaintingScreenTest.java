/*
 * Tests PaintingTaskActivity on picture demo_1, served by a LocalServer from the /server test
 * resource. Native graphics mode is on so drawing produces real pixels. setUp clears demo_1's
 * stored resource state, starts the server, sets the interceptor property and registers a brief
 * for the id. open builds the activity, waits in real time until the task is downloaded and
 * prepared, draws once, and advances the looper three seconds. Taps and pixel reads go through
 * tapTask and pixel, which map task units to view coordinates with taskView.toCoord. The tests
 * cover painting by group to 100, the finish screen, saves on stop, back and auto-save, hints,
 * zoom, reward ads, the gift, card events, and a missing picture.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.HintConstants;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PaintingViewModel;
import com.ixvonix.lib.TaskRepository;
import com.norsalix.art.Waits;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The painting screen on a picture the server stand-in gives (src/test/resources/server). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingScreenTest {
    /**
     * The picture has four sections in three colour groups, as the first test asserts, so each
     * painted section adds 25 to the progress label.
     */
    static final String ID = "demo_1";
    /**
     * The application context, used for intents, prefs and file paths.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The database outlives each test's files: no record of an earlier test's download.
        offMain(() -> {
            // Cleared through offMain because database access has to happen off the main thread.
            PaintingTaskRepository.clearResource(ID);
            return null;
        });
        // The server root is resolved through the classpath, so it does not depend on the working
        // directory.
        server = new LocalServer(new File(getClass().getResource("/server").toURI()));
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
        // The gallery keeps each brief of the list it loaded.
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId(ID);
        TaskRepository.putBrief(brief);
    }

    @After
    public void tearDown() {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /**
     * Opens the picture with "gallery" as where it was opened from.
     */
    static PaintingTaskActivity open(Context context) {
        return open(Robolectric.buildActivity(PaintingTaskActivity.class,
                PaintingTaskActivity.createIntent(context, ID, "gallery")));
    }

    static PaintingTaskActivity open(ActivityController<PaintingTaskActivity> controller) {
        PaintingTaskActivity activity = controller.setup().get();
        // Download and preparation run on background threads, so the loop sleeps in real time and
        // idles the main looper each pass to deliver their posted results. It stops at the Waits
        // deadline even if the task is still null, and later assertions catch that.
        for (long end = Waits.deadline(); activity.paintingTask == null && Waits.before(end); ) {
            sleepReal(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Renders once so the view has drawn before any tap or pixel read. Three seconds of looper
        // time then let delayed startup work run.
        draw(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    /** Draws the screen once, as the display would. */
    static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size; createBitmap throws if the window has not been
        // laid out to a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void tap(View view, float x, float y) {
        // DOWN and UP share the down time t, and UP comes 50 ms later, so the pair is a short tap
        // rather than a long press.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the picture at a point in task units. */
    static void tapTask(PaintingTaskActivity activity, float x, float y) {
        // toCoord maps task units to taskView coordinates at the current scale and offset, which
        // is why zooming changes its result.
        PointF p = activity.taskView.toCoord(x, y);
        tap(activity.taskView, p.x, p.y);
    }

    /** A database read, off the main thread as Room wants. */
    static <T> T offMain(Callable<T> read) throws Exception {
        // Each call makes a new single-thread executor and blocks on get. An exception thrown by
        // the read comes back wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    /** The colour drawn on screen at a point of the picture in task units. */
    static int pixel(PaintingTaskActivity activity, float x, float y) {
        Bitmap screen = draw(activity);
        int[] at = new int[2];
        activity.taskView.getLocationInWindow(at);
        PointF p = activity.taskView.toCoord(x, y);
        // The bitmap covers the whole decor view, so the view's offset in the window is added and
        // the mapped point is truncated to int.
        return screen.getPixel(at[0] + (int) p.x, at[1] + (int) p.y);
    }

    static String progress(PaintingTaskActivity activity) {
        return activity.tvProgress.getText().toString();
    }

    @Test
    public void opensPaintsAndFinishes() throws Exception {
        PaintingTaskActivity activity = open(context);
        PaintingTask task = activity.paintingTask;
        assertNotNull("task downloaded and prepared", task);
        assertEquals(4, task.getSectionCount());
        assertTrue(PaintingTask.getContentFile(context, ID).isFile());
        assertEquals("Ready", offMain(() -> PaintingTaskRepository.getResourceState(ID).resourceStatus));
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        RecyclerView groups = activity.rvGroupIdList;
        // Three rows, one per colour group.
        assertEquals(3, groups.getAdapter().getItemCount());
        assertEquals("0", progress(activity));

        // (150,50) lies in the blue section while the first group, red, is picked, so the tap
        // paints nothing.
        tapTask(activity, 150, 50);
        assertEquals("blue is not the picked colour", 0, task.getExecutedSectionCount());
        // (50,50) is a red section of the picked group; 1 of 4 sections painted gives "25".
        tapTask(activity, 50, 50);
        assertEquals(1, task.getExecutedSectionCount());
        assertEquals("25", progress(activity));
        // (20,20) falls inside the same painted section, and (180,20) inside the blue one, which
        // is still unpainted.
        assertEquals("painted in its group's colour", 0xFFE53935, pixel(activity, 20, 20));
        assertTrue("blue section not painted yet", pixel(activity, 180, 20) != 0xFF1E88E5);

        // The row at position 1 activates group 2: group numbers start at 1, adapter positions at
        // 0.
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, task.getActivatedGroup());
        tapTask(activity, 150, 50);
        assertEquals("50", progress(activity));
        // Painting group 2's only section moves the active group on to 3, the next one with
        // sections left.
        assertEquals("group 2 done: the next with sections left", 3, task.getActivatedGroup());
        // (50,150) paints group 3's section. Row 0 then picks group 1 again for its remaining
        // section at (150,150), which brings the label to "100".
        tapTask(activity, 50, 150);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        tapTask(activity, 150, 150);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100", progress(activity));

        // Finishing happens after background work that follows completion, so the loop waits in
        // real time until the Waits deadline.
        for (long end = Waits.deadline(); !activity.isFinishing() && Waits.before(end); ) {
            sleepReal(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskFinishedWithRecommendListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ID, next.getStringExtra("extra_id"));
        assertEquals("Done", offMain(() -> PaintingTaskRepository.getExecuteState(ID).status));

        // The finish screen shares the finished picture the save wrote.
        Robolectric.setupContentProvider(BadgeEventTest.Gallery.class, MediaStore.AUTHORITY);
        TaskFinishedWithRecommendListActivity finish =
                Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, next).setup().get();
        finish.findViewById(R.id.iv_finish_share).performClick();
        Intent chooser = shadowOf(finish).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and that inner intent must carry an
        // EXTRA_STREAM.
        assertNotNull(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Real time for background threads (SystemClock.sleep only moves Robolectric's clock). */
    static void sleepReal(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again instead of dropping it, so a caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void progressSavedOnStopComesBackWhenOpenedAgain() throws Exception {
        ActivityController<PaintingTaskActivity> first = Robolectric.buildActivity(PaintingTaskActivity.class,
                PaintingTaskActivity.createIntent(context, ID, "gallery"));
        PaintingTaskActivity activity = open(first);
        tapTask(activity, 50, 50);
        // One painted section and no save yet.
        assertTrue(activity.hasUnsavedChanges());
        // Pausing and stopping the screen starts the save. The wait covers both the progress list
        // and the preview file, since both are written in the background.
        first.pause().stop();
        // After that single tap, the saved progress is expected to be the list [11].
        Waits.until(() -> Arrays.asList(11).equals(PaintingViewModel.loadProgress((Application) context, ID))
                && new File(PaintingTask.getPreviewPath(context, ID)).isFile());
        assertEquals(Arrays.asList(11), PaintingViewModel.loadProgress((Application) context, ID));
        assertTrue(new File(PaintingTask.getPreviewPath(context, ID)).isFile());
        first.destroy();

        PaintingTaskActivity again = open(context);
        assertEquals(1, again.paintingTask.getExecutedSectionCount());
        assertEquals("25", progress(again));
        // Group 1 stays active because one of its two sections is still unpainted.
        assertEquals("finished group 1? no: its other section is left", 1, again.paintingTask.getActivatedGroup());
    }

    @Test
    public void autoSaveRunsOnlyWhenConfigured() throws Exception {
        PaintingTaskActivity activity = open(context);
        tapTask(activity, 50, 50);
        // Advances the looper 31 seconds of simulated time. Waits.settle then gives background
        // threads 500 ms of real time to write anything they would write.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Waits.settle(500);
        assertTrue("auto_save is off by default", PaintingViewModel.loadProgress((Application) context, ID).isEmpty());

        // commit writes synchronously, so the next open already sees
        // "prefFirebaseForceValue_auto_save" set to "true".
        context.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).edit()
                .putString("prefFirebaseForceValue_auto_save", "true").commit();
        PaintingTaskActivity configured = open(context);
        tapTask(configured, 50, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Waits.until(() -> Arrays.asList(11).equals(PaintingViewModel.loadProgress((Application) context, ID)));
        assertEquals(Arrays.asList(11), PaintingViewModel.loadProgress((Application) context, ID));
    }

    @Test
    public void backSavesPaintedWorkThenCloses() throws Exception {
        PaintingTaskActivity untouched = open(context);
        untouched.ivBack.performClick();
        // With nothing painted, back finishes at once and shows no loading view.
        assertTrue("nothing painted: closes at once", untouched.isFinishing());

        PaintingTaskActivity activity = open(context);
        tapTask(activity, 50, 50);
        activity.ivBack.performClick();
        // With painted work, back first shows the loading view while the save runs, and finishing
        // comes after.
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        Waits.until(() -> activity.isFinishing()
                && Arrays.asList(11).equals(PaintingViewModel.loadProgress((Application) context, ID)));
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList(11), PaintingViewModel.loadProgress((Application) context, ID));
    }

    @Test
    public void hintPaintsASectionOfThePickedColour() {
        // One hint in stock before opening, so the label reads "1".
        context.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).edit()
                .putInt("prefRewardHintCount", 1).commit();
        PaintingTaskActivity activity = open(context);
        assertEquals("1", activity.tvHintRewardCount.getText().toString());
        activity.hintView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.paintingTask.getExecutedSectionCount());
        // The hint painted a section of group 1, the picked group. The count drops to 0, and the
        // label switches to the ad string.
        assertEquals(1, activity.paintingTask.getGroupExecutedCount(1));
        assertEquals(0, activity.getHintCount());
        assertEquals(activity.getString(R.string.ad), activity.tvHintRewardCount.getText().toString());
    }

    @Test
    public void zoomAndResetZoom() {
        PaintingTaskActivity activity = open(context);
        assertEquals(View.GONE, activity.ivResetScale.getVisibility());
        // Zooming by 3 around (100,100) shows the reset button. Reset returns the scale to exactly
        // 1 and hides the button again. After reset, toCoord of the same point differs from its
        // zoomed value, so the mapping follows the scale.
        activity.taskView.zoomBy(3f, 100, 100);
        assertEquals(View.VISIBLE, activity.ivResetScale.getVisibility());
        PointF zoomed = activity.taskView.toCoord(50, 50);
        activity.ivResetScale.performClick();
        assertEquals(1f, activity.taskView.getScale(), 0f);
        assertEquals(View.GONE, activity.ivResetScale.getVisibility());
        assertTrue(activity.taskView.toCoord(50, 50).x != zoomed.x);
        // The tap after reset still lands on the red section.
        tapTask(activity, 50, 50);
        assertEquals(1, activity.paintingTask.getExecutedSectionCount());
    }

    @Test
    public void noHintsLeftOffersARewardAdThatGivesHints() throws Exception {
        PaintingTaskActivity activity = open(context);
        // No hints are stored in this test, so the label shows the ad string and the hint click
        // plays a reward ad instead of painting.
        assertEquals(activity.getString(R.string.ad), activity.tvHintRewardCount.getText().toString());
        activity.hintView.performClick();
        // The hints arrive asynchronously, after the ad.
        Waits.until(() -> activity.getHintCount() == HintConstants.REWARD_HINT_COUNT);
        assertEquals("the ad gives hints, it paints nothing", 0, activity.paintingTask.getExecutedSectionCount());
        assertEquals(HintConstants.REWARD_HINT_COUNT, activity.getHintCount());
        assertEquals(String.valueOf(HintConstants.REWARD_HINT_COUNT), activity.tvHintRewardCount.getText().toString());
        assertEquals(HintConstants.REWARD_HINT_COUNT,
                context.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).getInt("prefRewardHintCount", 0));
    }

    @Test
    public void noExitInterstitialInTheFirstThirtySeconds() throws Exception {
        PaintingTaskActivity activity = open(context);
        // The ad is loaded first, and back is pressed within thirty seconds of opening. The ad
        // still being loaded afterwards shows that it was not shown.
        activity.getExitInterstitialAd().load(activity, null);
        Waits.until(() -> activity.getExitInterstitialAd().isLoaded());
        assertTrue(activity.getExitInterstitialAd().isLoaded());
        activity.ivBack.performClick();
        assertTrue(activity.isFinishing());
        assertTrue("not shown: still loaded", activity.getExitInterstitialAd().isLoaded());
    }

    @Test
    public void giftOpensAtItsProgressAndItsAdGivesThreeHints() throws Exception {
        PaintingTaskActivity activity = open(context);
        // The gift shows from the start and after one section (25). After the second section (50)
        // it is gone, because 50 is past the gift's 40.
        assertEquals(View.VISIBLE, activity.ivGift.getVisibility());
        tapTask(activity, 50, 50);
        assertEquals(View.VISIBLE, activity.ivGift.getVisibility());
        tapTask(activity, 150, 150);
        assertEquals("50: past the gift's 40", View.GONE, activity.ivGift.getVisibility());
        // Four seconds of looper time bring up the double-hints view, and its click runs an ad
        // that grants 3 hints.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, activity.clDoubleHints.getVisibility());
        activity.clDoubleHints.performClick();
        Waits.until(() -> activity.getHintCount() == 3);
        assertEquals(3, activity.getHintCount());
    }

    @Test
    public void cardAwardAdGivesTheEventsItems() throws Exception {
        // The event goes into a shared static map; the finally block removes it so later tests do
        // not see it. setLotteryPropsNum(2) is the item count the award ad is expected to give.
        CardEventInfo event = new CardEventInfo("card_paint", 1700000000L);
        event.setLotteryPropsNum(2);
        CardEventInfo.Companion.getCardInfoMap().put("card_paint", event);
        try {
            PaintingTaskActivity activity = open(context);
            activity.cardAwardView.performClick();
            Waits.until(() -> event.getCardEventSaveInfo().getItemCount() == 2);
            assertEquals(2, event.getCardEventSaveInfo().getItemCount());
            // The label is that string resource formatted with the count, 2.
            assertEquals(activity.getString(R.string.watch_ad_to_unlock_dialog_button_diamond_count, 2),
                    activity.tvCardEventItemCount.getText().toString());
        } finally {
            CardEventInfo.Companion.getCardInfoMap().remove("card_paint");
        }
    }

    @Test
    public void aPictureTheServerLacksClosesWithAMessage() {
        // A brief is registered so the screen starts for an id the server has no files for. The
        // test then waits for the screen to finish, with the task still null and the failure toast
        // shown.
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId("no_such_picture");
        TaskRepository.putBrief(brief);
        PaintingTaskActivity activity = Robolectric.buildActivity(PaintingTaskActivity.class,
                PaintingTaskActivity.createIntent(context, "no_such_picture", "gallery")).setup().get();
        for (long end = Waits.deadline(); !activity.isFinishing() && Waits.before(end); ) {
            sleepReal(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(null, activity.paintingTask);
        assertEquals(activity.getString(R.string.toast_message_fail_try_again), ShadowToast.getTextOfLatestToast());
    }
}
