/*
 * Builds bare FrameLayout item views under Robolectric and checks the list view holders and the
 * image load listener against them. itemWithLoading gives an item whose ItemLoadingView carries
 * the animation_view id, and child sets an id on a view before it is added to a row. Every
 * position a holder reports goes through the shared listener into the shown list, which the tests
 * then count. The tests check the loading view's visibility around a load, the GIF kind's failure
 * on a plain bitmap, and that DateViewHolder and LikeViewHolder refuse rows with a view missing or
 * of the wrong type.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.test.core.app.ApplicationProvider;

import com.norsalix.art.view.ItemLoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** List item holders and the Glide listener that hides an item's loading animation. */
@RunWith(RobolectricTestRunner.class)
public class ListItemHoldersTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Collects each position handed to listener; JUnit creates a new test instance for every test
     * method, so each test starts with an empty list.
     */
    private final List<Integer> shown = new ArrayList<>();
    private final ItemListener listener = shown::add;

    /**
     * The ItemLoadingView must carry ViewIdRes.animation_view, because that is the id by which
     * BaseViewHolder fills holder.loadingView.
     */
    private FrameLayout itemWithLoading() {
        FrameLayout item = new FrameLayout(context);
        ItemLoadingView loading = new ItemLoadingView(context);
        loading.setId(ViewIdRes.animation_view);
        item.addView(loading);
        return item;
    }

    /**
     * Returns the same view, so the id can be set inline inside an addView call or a cast.
     */
    private View child(View view, int id) {
        view.setId(id);
        return view;
    }

    @Test
    public void loadedPictureHidesLoadingAndReportsItsPositionOnce() {
        BaseViewHolder holder = new BaseViewHolder(itemWithLoading(), listener, 0);
        LinkedHashSet<Integer> positions = new LinkedHashSet<>();
        // The last argument picks the listener kind: 0 and 1 both take this drawable, and the next
        // test treats 2 as the GIF kind.
        ItemImageLoadListener first = new ItemImageLoadListener(holder, positions, 0);
        BitmapDrawable picture = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));

        assertEquals(View.VISIBLE, holder.loadingView.getVisibility());
        // Both calls return false, which in Glide's RequestListener contract leaves the target to
        // set the drawable itself.
        assertFalse(first.onResourceReady(picture, "url", null, null, true));
        // This second listener shares the holder and the positions set. The listener fires on each
        // load, so shown ends with two entries, while the set keeps position 0 only once.
        assertFalse(new ItemImageLoadListener(holder, positions, 1).onResourceReady(picture, "url", null, null, false));

        assertEquals(View.GONE, holder.loadingView.getVisibility());
        assertEquals(2, shown.size());
        assertEquals(1, positions.size());
    }

    @Test
    public void gifSkipsShownReportAndOtherResourcesFail() {
        BaseViewHolder holder = new BaseViewHolder(itemWithLoading(), listener, 0);
        // The positions set is null here; neither call in this test reaches it, because the cast
        // fails first and onLoadFailed doesn't use it.
        ItemImageLoadListener gif = new ItemImageLoadListener(holder, null, 2);
        try {
            gif.onResourceReady(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)),
                    "url", null, null, true);
            fail("a non-GIF resource on the GIF kind must throw");
        } catch (ClassCastException expected) {
            // the GIF kind casts before it touches the holder
        }
        // The loading view is still visible after the throw, which shows the cast runs before
        // anything on the holder changes.
        assertEquals(View.VISIBLE, holder.loadingView.getVisibility());
        // A failed load returns false and leaves both the loading animation and the listener
        // untouched.
        assertFalse(gif.onLoadFailed(null, "url", null, true));
        assertEquals(View.VISIBLE, holder.loadingView.getVisibility());
        assertTrue(shown.isEmpty());
    }

    @Test
    public void dateRowFindsItsViewsAndRejectsIncompleteLayouts() {
        FrameLayout row = new FrameLayout(context);
        AppCompatTextView start = (AppCompatTextView) child(new AppCompatTextView(context), ViewIdRes.tv_start_date);
        row.addView(start);
        row.addView(child(new AppCompatTextView(context), ViewIdRes.tv_date_label));
        row.addView(child(new AppCompatImageView(context), ViewIdRes.iv_lock));
        // The row holds three of the four views DateViewHolder looks up. Without view_mask its
        // constructor ends in a NullPointerException whose message names findViewById.
        try {
            new DateViewHolder(row, listener);
            fail("a row without view_mask must be refused");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("findViewById"));
        }
        View mask = child(new View(context), ViewIdRes.view_mask);
        row.addView(mask);
        DateViewHolder holder = new DateViewHolder(row, listener);
        assertSame(start, holder.startDateView);
        assertSame(mask, holder.maskView);
        // This row has no animation_view, so the date holder's loadingView stays null rather than
        // failing.
        assertEquals(null, holder.loadingView);

        FrameLayout likeRow = new FrameLayout(context);
        likeRow.addView(child(new View(context), ViewIdRes.iv_like));
        likeRow.addView(child(new AppCompatTextView(context), ViewIdRes.tv_like_count));
        // iv_like is a plain View here, so the holder's cast to AppCompatImageView throws
        // ClassCastException.
        try {
            new LikeViewHolder(likeRow, listener);
            fail("a plain View as iv_like must fail the cast");
        } catch (ClassCastException expected) {
            // the like icon must be an AppCompatImageView
        }
    }
}
