/*
 * Fits the gallery's PaintingTaskAdapter to a journey stage. The constructor installs one
 * OnTaskClickListener that turns each gallery event into the matching TaskClickListener call, and
 * createLayoutManager builds the grid the tasks are shown in. clickListener is read at the moment
 * of each event, so it may be set or replaced after construction; while it is null, events are
 * dropped. The fragment is only stored here.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.fragment.JourneyTaskListFragment;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A journey stage's pictures: the gallery grid, whose taps and long presses go to
 * {@link #clickListener} under the journey screen's names.
 */
public final class JourneyTaskAdapter extends PaintingTaskAdapter {

    /** What the journey grid reports to its screen. */
    public interface TaskClickListener {
        void onHighlightChanged(boolean active, View itemView, View previewView);

        void onShowPreview(int[] location, PaintingTaskBrief task, int position, boolean isFinished, Bitmap bitmap, boolean isAnimated);

        void onPreviewClosed();

        void onTaskStateChanged(PaintingTaskBrief task, boolean changed);

        void onTaskClick(int position, PaintingTaskBrief task);

        void onPreviewOpened();

        void onDrag(float x, float y);

        void onScrollStarted();

        void onScrollStopped();

        void onListRefreshed();

        void onTaskLongClick(int position, PaintingTaskBrief task);
    }

    public final JourneyTaskListFragment fragment;
    public TaskClickListener clickListener;

    public JourneyTaskAdapter(Context context, JourneyTaskListFragment fragment) {
        super(context);
        this.fragment = fragment;
        // Forwarding through the mutable clickListener field, rather than a listener captured at
        // construction, lets the screen attach after the adapter exists; each forwarding method
        // checks it for null first.
        setOnTaskClickListener(new OnTaskClickListener() {
            @Override
            public void onLongClickStateChanged(boolean isShowing, View itemView, View previewView) {
                if (clickListener != null) {
                    clickListener.onHighlightChanged(isShowing, itemView, previewView);
                }
            }

            @Override
            public void onHeaderClick() {
            }

            @Override
            public void onFooterClick() {
            }

            @Override
            public void onTaskImageClick(int position, PaintingTaskBrief task) {
                // An image tap takes the same path as a card tap, so the screen's onTaskClick
                // hears both and cannot tell them apart.
                onTaskClick(position, task);
            }

            @Override
            public void onTaskClick(int position, PaintingTaskBrief task) {
                if (clickListener != null) {
                    clickListener.onTaskClick(position, task);
                }
            }

            @Override
            public void onReload() {
                if (clickListener != null) {
                    clickListener.onListRefreshed();
                }
            }

            @Override
            public void onUnlockHalloweenPicsClick() {
            }

            @Override
            public void taskLongClick(int[] itemLocation, PaintingTaskBrief brief, int position, boolean isFinished,
                                      Bitmap bitmap, boolean isAnimated) {
                if (clickListener != null) {
                    // A long press gives two calls in this order: onTaskLongClick with only the
                    // position and task, then onShowPreview with the on-screen location, finished
                    // flag, bitmap and animation flag the gallery passed.
                    clickListener.onTaskLongClick(position, brief);
                    clickListener.onShowPreview(itemLocation, brief, position, isFinished, bitmap, isAnimated);
                }
            }

            @Override
            public void onExploreMoreClick() {
            }

            @Override
            public void onTaskSelected(PaintingTaskBrief task, boolean shouldLoad) {
                if (clickListener != null) {
                    // The gallery's shouldLoad flag arrives as onTaskStateChanged's changed
                    // argument.
                    clickListener.onTaskStateChanged(task, shouldLoad);
                }
            }

            @Override
            public void onListScrolled(float dx, float dy) {
                if (clickListener != null) {
                    // Scroll deltas reach the screen as onDrag's x and y.
                    clickListener.onDrag(dx, dy);
                }
            }
        });
    }

    /**
     * A two-column grid (four on tablets) whose footer takes a whole row; vertical or horizontal,
     * optionally laid out from the end.
     */
    public RecyclerView.LayoutManager createLayoutManager(PaintingTaskAdapter adapter, boolean vertical, boolean reverseLayout) {
        // The span count is read from this adapter's context even when another adapter is passed
        // in; a tablet row holds four pictures, a phone row two.
        int spanCount = DeviceUtils.isTablet(getContext()) ? 4 : 2;
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount,
                vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, reverseLayout);
        // The lookup is built for the same spanCount as the grid, which is what lets the footer
        // fill a whole row, four spans on a tablet.
        manager.setSpanSizeLookup(adapter.createSpanSizeLookup(spanCount));
        return manager;
    }
}
