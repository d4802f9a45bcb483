/*
 * Puts PaintingTaskAdapter in a real RecyclerView with a two-column GridLayoutManager, measured
 * and laid out at 1080x4000 so every position gets a bound holder. Recorder implements the click
 * listener and writes each callback into calls as a string. The test reads each cell's lock icon,
 * checks index lookup and the span of the position after the tasks, and taps a cell. It then
 * applies an unlock record and a load error, lays out again, and taps the reload button.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gallery's grid: cells show each task's lock state, taps and reloads reach the listener. */
@RunWith(RobolectricTestRunner.class)
public class PaintingTaskAdapterTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<String> calls = new ArrayList<>();

    /**
     * Builds a brief with only an id and a diamond price; in this test price 0 shows no lock and
     * 30 shows one.
     */
    private static PaintingTaskBrief task(String id, int price) {
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId(id);
        brief.setDiamondPrice(price);
        return brief;
    }

    /**
     * RecyclerView creates and binds holders only during layout; without measure and layout,
     * findViewHolderForAdapterPosition would find nothing.
     */
    private RecyclerView show(PaintingTaskAdapter adapter) {
        RecyclerView rv = new RecyclerView(context);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        // The grid uses the adapter's own span lookup for two columns, so the position after the
        // tasks can span the full width.
        manager.setSpanSizeLookup(adapter.createSpanSizeLookup(2));
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private int lockVisibility(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_task_lock).getVisibility();
    }

    @Test
    public void bindsLockStateAndSendsTapsAndReloadToListener() {
        PaintingTaskAdapter adapter = new PaintingTaskAdapter(context);
        PaintingTaskBrief free = task("free", 0);
        PaintingTaskBrief paid = task("paid", 30);
        adapter.setTasks(Arrays.asList(free, paid));
        adapter.setOnTaskClickListener(new Recorder());
        RecyclerView rv = show(adapter);

        // The free task (price 0) hides the lock and the paid task (price 30) shows it.
        assertEquals(View.GONE, lockVisibility(rv, 0));
        assertEquals(View.VISIBLE, lockVisibility(rv, 1));
        assertEquals(1, adapter.indexOfTask("paid"));
        assertEquals(-1, adapter.indexOfTask("none"));
        // Position 2 is the one after the two tasks, and it spans both columns.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanSizeLookup().getSpanSize(2));

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap reports the cell's adapter position 1 and the id of the task bound there.
        assertEquals(Collections.singletonList("click 1 paid"), calls);

        // An unlock record takes the lock off; a failed load turns the footer into a reload button.
        adapter.updateUnlockTasks(Collections.singletonList(new UnlockTaskInfo("paid")));
        adapter.showLoadError(true);
        // Layout runs again so the changed items are rebound before their views are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        assertEquals(View.GONE, lockVisibility(rv, 1));
        View reload = rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_task_list_reload);
        assertEquals(View.VISIBLE, reload.getVisibility());
        reload.performClick();
        // Index 1, because the earlier tap is the first entry in calls.
        assertEquals("reload", calls.get(1));
    }

    private final class Recorder implements PaintingTaskAdapter.OnTaskClickListener {
        @Override public void onLongClickStateChanged(boolean isShowing, View itemView, View previewView) { calls.add("long"); }
        @Override public void onHeaderClick() { calls.add("header"); }
        @Override public void onFooterClick() { calls.add("footer"); }
        @Override public void onTaskImageClick(int position, PaintingTaskBrief task) { calls.add("image"); }
        @Override public void onTaskClick(int position, PaintingTaskBrief task) { calls.add("click " + position + " " + task.getId()); }
        @Override public void onReload() { calls.add("reload"); }
        @Override public void onUnlockHalloweenPicsClick() { calls.add("halloween"); }
        @Override public void taskLongClick(int[] itemLocation, PaintingTaskBrief brief, int position, boolean isFinished, Bitmap bitmap, boolean isAnimated) { calls.add("taskLong"); }
        @Override public void onExploreMoreClick() { calls.add("explore"); }
        @Override public void onTaskSelected(PaintingTaskBrief task, boolean shouldLoad) { calls.add("selected"); }
        @Override public void onListScrolled(float dx, float dy) { calls.add("scrolled"); }
    }
}
