/*
 * Tests ConstellationsStarView against constellation progress saved as JSON under
 * ConstellationInfo.SAVED_KEY. The view reads that progress when built, or again when
 * updateStarState is called. It then shows the star count, enables it only at 400 stars or more,
 * shows the video icon only below that, and shows a full star image when all twelve ids are
 * redeemed.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.PrefsUtils;
import com.norsalix.art.model.ConstellationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstellationsStarViewTest {
    /**
     * Writes the star count and redeemed ids as JSON. The redeemed string goes inside the brackets
     * as given, so "" makes an empty list and "0,1" makes [0,1].
     */
    private static void progress(int stars, String redeemed) {
        PrefsUtils.putString(ConstellationInfo.SAVED_KEY, "{\"starCount\":" + stars + ",\"redeemedList\":[" + redeemed + "]}");
    }

    /** Short of 400 stars: empty star with the video icon, count shown but disabled. */
    @Test
    public void fewStarsShowEmptyStarAndVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 120 stars is below 400, so the count is disabled and the video icon and the empty-star
        // image show.
        progress(120, "");
        ConstellationsStarView view = new ConstellationsStarView(activity, null);
        assertEquals("120", view.starCountText.getText().toString());
        assertFalse(view.starCountText.isEnabled());
        assertEquals(View.VISIBLE, view.videoIcon.getVisibility());
        assertEquals(R.drawable.img_constellation_star_not_fulled, shadowOf(view.lottieImage.getDrawable()).getCreatedFromResId());
    }

    /** Enough stars hide the video icon and enable the count; all redeemed shows the full star. */
    @Test
    public void enoughStarsAndAllRedeemed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Exactly 400 already enables the count and hides the video icon, so the limit includes
        // 400.
        progress(400, "");
        ConstellationsStarView view = new ConstellationsStarView(activity, null);
        assertTrue(view.starCountText.isEnabled());
        assertEquals(View.GONE, view.videoIcon.getVisibility());
        // Ids 0 through 11 make twelve redeemed entries. updateStarState re-reads the saved value,
        // which switches the image to the full star.
        progress(500, "0,1,2,3,4,5,6,7,8,9,10,11");
        view.updateStarState();
        assertEquals(View.GONE, view.videoIcon.getVisibility());
        assertEquals(R.drawable.img_constellation_star_fulled, shadowOf(view.lottieImage.getDrawable()).getCreatedFromResId());
        // The one-element array holds the click count because a lambda can only capture
        // effectively final locals.
        int[] clicks = {0};
        view.setListener(() -> clicks[0]++);
        view.performClick();
        assertEquals(1, clicks[0]);
    }
}
