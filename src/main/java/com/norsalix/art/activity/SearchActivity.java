package com.norsalix.art.activity;

import com.ixvonix.lib.BundleUtils;
import com.ixvonix.lib.EventTracker;
import com.ixvonix.lib.LazyFlagHolder;
import com.ixvonix.lib.PaintingTaskIntents;
import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The search screen's picture results: a picked result is reported, then opened for painting
 * (marked as coming from the search); flagHolder says how the painting screen is entered.
 */
public class SearchActivity extends BaseActivity {
    public final Lazy<LazyFlagHolder> flagHolder = LazyKt.lazy(() -> new LazyFlagHolder(this));

    /** Reports the picked result. */
    public void onTaskSelected(PaintingTaskBrief brief) {
        EventTracker.log(BundleUtils.bundleOf("cardName", brief.getId()), "Search_Image_onClick");
    }

    /** Opens the painting screen for the picked result. */
    public void openPaintingTask(PaintingTaskBrief brief) {
        flagHolder.getValue().launch(PaintingTaskIntents.createIntent(this, brief, "search"));
    }
}
