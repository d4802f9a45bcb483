/*
 * Drives the achievements screen against real stored state: a finished-picture id set and the hint
 * and diamond counters in preferences, and the taken levels in the app database, whose tables
 * every test clears first. Most tests seed the finished set with finished(), open the screen with
 * open(), and read honor 1's row at adapter position 1, below the header at position 0. One test
 * instead paints a picture on the painting screen, with a local server answering requests, until
 * the picture counts as finished. Clicks are followed by settle() or an idle of the main looper
 * before the counters, texts and visibilities are checked.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AppDatabaseHolder;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.TaskRepository;
import com.norsalix.art.Waits;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

/**
 * The achievements (honors) screen: honor 1 counts the pictures finished on the painting screen;
 * its reached levels pay hints, one at a time or all at once, and the levels taken are stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The controller of the screen now open, kept so open() can end it before building the next
     * one; null until the first open().
     */
    private ActivityController<AchievementActivity> shown;

    @Before
    public void clearStoredLevels() throws Exception {
        // The clear runs on a separate thread, away from the main looper's thread the test runs
        // on, and join() holds the test until it is done, so no level taken in an earlier test is
        // still stored.
        Thread clear = new Thread(() -> AppDatabaseHolder.INSTANCE.getDatabase().clearAllTables());
        clear.start();
        clear.join();
    }

    /**
     * The same loop as Waits.until, but declaring no checked exception, so tests without a throws
     * clause can call it; each round waits through PaintingScreenTest.sleepReal(15), then drains
     * the main looper, and a final idle runs whatever the last round posted.
     */
    static void waitFor(BooleanSupplier condition) {
        for (long end = Waits.deadline(); !condition.getAsBoolean() && Waits.before(end); ) {
            PaintingScreenTest.sleepReal(15);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void settle() {
        // Moves the main looper's clock on by 100 ms and runs what falls due in that time; unlike
        // waitFor, it takes no real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the screen (closing the one open) and waits until honor 1's row shows the expected title. */
    AchievementActivity open(String title) {
        // Ending the earlier screen first keeps only one screen alive, so the row found is always
        // the new screen's.
        if (shown != null) shown.pause().stop().destroy();
        shown = Robolectric.buildActivity(AchievementActivity.class, new Intent(app, AchievementActivity.class)).setup();
        AchievementActivity activity = shown.get();
        // The list is filled asynchronously, so the wait needs both the row to be bound and its
        // title to show the expected level; if the bound runs out, the assertions below report
        // which part is missing.
        waitFor(() -> row(activity) != null && title.equals(text(row(activity), R.id.tv_achievement_title)));
        assertNotNull("no honor row", row(activity));
        assertEquals(title, text(row(activity), R.id.tv_achievement_title));
        assertEquals(View.GONE, activity.getEmptyView().getVisibility());
        return activity;
    }

    static View row(AchievementActivity activity) {
        // Null while the list has not yet bound that position.
        RecyclerView.ViewHolder holder = activity.getRvAchievementList().findViewHolderForAdapterPosition(1);
        return holder != null ? holder.itemView : null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String header(AchievementActivity activity, int id) {
        // Unlike row(), this assumes the header is bound; open() waits for the row below it first.
        return text(activity.getRvAchievementList().findViewHolderForAdapterPosition(0).itemView, id);
    }

    void finished(int count) {
        // The ids run from task_0 to task_{count-1}, so the set for a larger count contains every
        // id of a smaller one.
        HashSet<String> ids = new HashSet<>();
        for (int i = 0; i < count; i++) ids.add("task_" + i);
        PrefUtils.putStringSet(app, "prefFinishedTaskIdSet", ids);
    }

    int prefInt(String key) {
        // A counter that was never written reads 0.
        return app.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).getInt(key, 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paintingAPictureReachesLevelOneWhoseRewardIsTakenOnce() throws Exception {
        // The server answers from the /server test resources; the property routes the app's
        // requests to it and is cleared in the finally even when painting fails.
        LocalServer server = new LocalServer(new File(getClass().getResource("/server").toURI()));
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
        try {
            // Removes any stored resource of the picture, so the painting screen has to load it
            // through the local server.
            PaintingScreenTest.offMain(() -> {
                PaintingTaskRepository.clearResource(PaintingScreenTest.ID);
                return null;
            });
            // A brief carrying only the id is enough for the painting screen to find the picture.
            PaintingTaskBrief brief = new PaintingTaskBrief();
            brief.setId(PaintingScreenTest.ID);
            TaskRepository.putBrief(brief);
            PaintingTaskActivity painting = PaintingScreenTest.open(app);
            RecyclerView groups = painting.rvGroupIdList;
            // Four taps on the quadrant points, with the selected group switched between them by
            // clicking group rows 1 and 0, complete the served picture; the wait then holds until
            // its id joins the finished set.
            PaintingScreenTest.tapTask(painting, 50, 50);
            groups.findViewHolderForAdapterPosition(1).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PaintingScreenTest.tapTask(painting, 150, 50);
            PaintingScreenTest.tapTask(painting, 50, 150);
            groups.findViewHolderForAdapterPosition(0).itemView.performClick();
            PaintingScreenTest.tapTask(painting, 150, 150);
            waitFor(() -> PrefUtils.getStringSet(app, "prefFinishedTaskIdSet").contains(PaintingScreenTest.ID));
        } finally {
            System.clearProperty(LocalServerInterceptor.PROPERTY);
            server.close();
        }

        AchievementActivity activity = open(app.getString(R.string.achievement_title, 1, 1));
        View row = row(activity);
        // One reached level waits: its single take button is shown and collect-all is hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_achievement_get).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_achievement_collect_all).getVisibility());

        row.findViewById(R.id.tv_achievement_get).performClick();
        // The hint count is read straight after the click, with no settle, so the reward is paid
        // at once and only the animation is left running.
        assertEquals(1, prefInt("prefRewardHintCount"));
        assertEquals(View.VISIBLE, activity.getHintAnimation().getVisibility());
        assertEquals(app.getString(R.string.achievement_task_list_get_hint_animation, 1), activity.getTvHintCount().getText().toString());
        // After the animation the header shows the new total and the row no longer offers the
        // level.
        settle();
        assertEquals(app.getString(R.string.achievement_hint_count, "1"), header(activity, R.id.tv_achievement_hints));
        assertEquals(View.GONE, row(activity).findViewById(R.id.tv_achievement_get).getVisibility());

        // The level taken is stored: opened again, the reward is not offered twice.
        AchievementActivity again = open(app.getString(R.string.achievement_title, 1, 1));
        assertEquals(View.GONE, row(again).findViewById(R.id.tv_achievement_get).getVisibility());
    }

    @Test
    public void collectAllPaysEveryReachedLevelAndKeepsNoneWaiting() {
        // Five finished pictures reach level 3, so more than one level waits and collect-all is
        // offered.
        finished(5);
        AchievementActivity activity = open(app.getString(R.string.achievement_title, 1, 3));
        View collectAll = row(activity).findViewById(R.id.tv_achievement_collect_all);
        assertEquals(View.VISIBLE, collectAll.getVisibility());
        collectAll.performClick();
        settle();
        assertEquals("levels 1, 2 and 3 pay 1 + 1 + 2 hints", 4, prefInt("prefRewardHintCount"));
        assertEquals(View.GONE, row(activity).findViewById(R.id.tv_achievement_get).getVisibility());
        assertEquals(View.GONE, row(activity).findViewById(R.id.tv_achievement_collect_all).getVisibility());

        // Two more pictures reach level 4, whose reward alone waits.
        finished(10);
        AchievementActivity again = open(app.getString(R.string.achievement_title, 1, 4));
        assertEquals(View.VISIBLE, row(again).findViewById(R.id.tv_achievement_get).getVisibility());
        assertEquals(View.GONE, row(again).findViewById(R.id.tv_achievement_collect_all).getVisibility());
        row(again).findViewById(R.id.tv_achievement_get).performClick();
        // The 4 hints already taken plus 2 for level 4 give 6.
        assertEquals(6, prefInt("prefRewardHintCount"));
    }

    @Test
    public void subscriberOrBuyerIsPaidTenDiamondsPerHint() {
        finished(3);
        AchievementActivity activity = open(app.getString(R.string.achievement_title, 1, 2));
        // Subscribing switches the header to unlimited hints, and a hint reward is then paid as
        // diamonds.
        activity.getMBillingViewModel().subscriptionStatus.setValue(true);
        settle();
        assertEquals(app.getString(R.string.achievement_hint_unlimited), header(activity, R.id.tv_achievement_hints));
        row(activity).findViewById(R.id.tv_achievement_get).performClick();
        // Level 1's single hint becomes 10 diamonds, and the hint counter stays at 0.
        assertEquals(10, prefInt("prefDiamondCount"));
        assertEquals(0, prefInt("prefRewardHintCount"));
        assertEquals(app.getString(R.string.add_n, 10), activity.getTvDiamondRewardNotifyView().getText().toString());
        settle();

        activity.getMBillingViewModel().subscriptionStatus.setValue(false);
        // A purchase alone pays diamonds the same way: level 2 adds another 10, giving 20.
        activity.getMBillingViewModel().purchaseStatus.setValue(true);
        row(activity).findViewById(R.id.tv_achievement_get).performClick();
        assertEquals("level 2 pays 1 hint, as 10 diamonds", 20, prefInt("prefDiamondCount"));
        assertEquals(0, prefInt("prefRewardHintCount"));
    }

    @Test
    public void tapOnAReachedLevelOpensItsFinishScreenElseTheProgress() {
        finished(1);
        AchievementActivity activity = open(app.getString(R.string.achievement_title, 1, 1));
        // While level 1's reward is untaken, a tap on the row starts the finish screen for id 1
        // and shows no progress dialog.
        row(activity).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AchievementFinishActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("extra_achievement_id", 0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("achievement_unfinished"));

        // Once the reward is taken, the same tap starts nothing and shows the progress dialog,
        // which cannot be cancelled, so only its button closes it.
        row(activity).findViewById(R.id.tv_achievement_get).performClick();
        settle();
        row(activity).performClick();
        settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("achievement_unfinished");
        assertNotNull(dialog);
        assertTrue(!dialog.isCancelable());
        TextView message = dialog.getDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.achievement_progress, 2, 1, 1, 3), message.getText().toString());
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Draining the looper lets the dismissal finish before the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("achievement_unfinished"));
    }

    @Test
    public void noPictureFinishedShowsLevelZeroWithNothingToTakeAndTheStoreOpens() {
        // With nothing finished, the row shows level 0 and offers nothing to take.
        AchievementActivity activity = open(app.getString(R.string.achievement_title, 1, 0));
        assertEquals(View.GONE, row(activity).findViewById(R.id.tv_achievement_get).getVisibility());
        row(activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("achievement_unfinished");
        TextView message = dialog.getDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.achievement_progress, 1, 1, 0, 1), message.getText().toString());

        // dismissNow removes the dialog synchronously, before the header buttons are used.
        dialog.dismissNow();

        View header = activity.getRvAchievementList().findViewHolderForAdapterPosition(0).itemView;
        header.findViewById(R.id.tv_achievement_store).performClick();
        settle();
        // The store dialog is found by its tag and records where it was opened from.
        PromotionStoreDialog store = (PromotionStoreDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(PromotionStoreDialog.TAG);
        assertNotNull("the store button opens the promotion store", store);
        assertEquals("achievement", store.getFrom());
        header.findViewById(R.id.tv_achievement_store).performClick();
        settle();
        assertEquals("a shown store is not opened twice", 1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PromotionStoreDialog).count());

        // The close button in the header finishes the screen.
        header.findViewById(R.id.iv_achievement_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
