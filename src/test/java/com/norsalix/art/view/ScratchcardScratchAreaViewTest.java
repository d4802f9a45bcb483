/*
 * Tests ScratchcardScratchAreaView, which shows one card at a time. In these cases a card whose
 * index is below the scratched count in the ScratchcardInfo singleton shows a scratched layout
 * picked by its type, and any other card shows the cover. Redeem buttons are on only for cards not
 * yet redeemed or done, and they call the listener. The scratch button starts an animation that
 * blocks a second scratch until ScratchAnimationCallback ends it and the listener hears the
 * reveal.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ScratchcardInfo;
import com.norsalix.art.model.ScratchcardReward;
import com.norsalix.art.model.ScratchcardSaveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScratchcardScratchAreaViewTest {
    /**
     * A set-up Activity gives the area a themed context; the view does not need attaching for
     * these checks.
     */
    private static ScratchcardScratchAreaView area() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new ScratchcardScratchAreaView(activity, null);
    }

    /** scratchedCount cards are scratched; redeemed holds the redeemed indices. */
    private static void save(int scratchedCount, Integer... redeemed) {
        // Replaces the saved state in the ScratchcardInfo singleton so each test starts from its
        // own counts; the other fields get empty collections and false flags.
        ScratchcardInfo.INSTANCE.setScratchcardSaveInfo(new ScratchcardSaveInfo(scratchedCount,
                new ArrayList<>(Arrays.asList(redeemed)), new ArrayList<>(), new LinkedHashMap<>(),
                new LinkedHashMap<>(), false, false, "", false, false));
    }

    /**
     * Gathers the visible ones among the eight layouts, so a test can assert that exactly one
     * shows.
     */
    private static List<View> shown(ScratchcardScratchAreaView area) {
        List<View> visible = new ArrayList<>();
        for (View layout : new View[] {area.notScratchedLayout, area.hintScratchedLayout, area.adTicketScratchedLayout,
                area.discountScratchedLayout, area.storyScratchedLayout, area.cardEventScratchedLayout,
                area.picScratchedLayout, area.thanksScratchedLayout}) {
            if (layout.getVisibility() == View.VISIBLE) {
                visible.add(layout);
            }
        }
        return visible;
    }

    private static String text(View layout, int id) {
        return ((TextView) layout.findViewById(id)).getText().toString();
    }

    /** A card not yet scratched shows only the cover with an enabled scratch button. */
    @Test
    public void unscratchedCardShowsTheCover() {
        save(0);
        ScratchcardScratchAreaView area = area();
        // Index 0 with nothing scratched shows only the cover.
        area.showReward(new ScratchcardReward(0, 0, null));
        assertEquals(Arrays.asList((View) area.notScratchedLayout), shown(area));
        assertTrue(area.notScratchedLayout.findViewById(R.id.tv_not_scratched_button).isEnabled());
        assertEquals(View.VISIBLE, area.notScratchedLayout.findViewById(R.id.iv_not_scratched_image).getVisibility());
        // Before any scratch the cover image is up and the mask is still hidden.
        assertEquals(View.GONE, area.notScratchedLayout.findViewById(R.id.iv_scratched_image_mask).getVisibility());
    }

    /** Each scratched type shows its own layout and text; a redeemed card's button is disabled. */
    @Test
    public void scratchedCardsShowTheirReward() {
        // Three cards scratched, indices 0 to 2, and index 1 already redeemed.
        save(3, 1);
        ScratchcardScratchAreaView area = area();
        // Index 0, type 1 is scratched and not redeemed, so the hint layout shows with an enabled
        // button.
        area.showReward(new ScratchcardReward(0, 1, null));
        assertEquals(Arrays.asList((View) area.hintScratchedLayout), shown(area));
        assertEquals("2 hints", text(area.hintScratchedLayout, R.id.tv_hint_scratched_description));
        assertTrue(area.hintScratchedLayout.findViewById(R.id.tv_hint_scratched_button).isEnabled());

        // Index 1 is in the redeemed list, so the type 9 discount shows with its button off.
        area.showReward(new ScratchcardReward(1, 9, null));
        assertEquals(Arrays.asList((View) area.discountScratchedLayout), shown(area));
        assertEquals("60% off a subscription", text(area.discountScratchedLayout, R.id.tv_discount_scratched_description_1));
        assertFalse(area.discountScratchedLayout.findViewById(R.id.tv_discount_scratched_button).isEnabled());

        // Type 7 fills the story layout's description.
        area.showReward(new ScratchcardReward(2, 7, null));
        assertEquals("Story key two", text(area.storyScratchedLayout, R.id.tv_story_scratched_description));

        PaintingTaskBrief done = new PaintingTaskBrief();
        done.setExecuteStatus(ExecuteStatus.Done);
        // A type 4 picture whose brief is already Done shows the picture layout with its button
        // off, though index 2 is not redeemed.
        area.showReward(new ScratchcardReward(2, 4, done));
        assertEquals(Arrays.asList((View) area.picScratchedLayout), shown(area));
        assertFalse(area.picScratchedLayout.findViewById(R.id.tv_pic_scratched_button).isEnabled());
    }

    /** Redeem buttons hand their reward to the listener; a second scratch is ignored while one runs. */
    @Test
    public void buttonsReachTheListener() {
        save(1);
        ScratchcardScratchAreaView area = area();
        List<String> calls = new ArrayList<>();
        // Records each callback by name, the ad ticket one with its reward index, so both order
        // and target can be checked.
        area.setListener(new ScratchcardScratchAreaView.ScratchcardRewardListener() {
            public void onAdTicketRedeemed(ScratchcardReward r) { calls.add("ticket" + r.getIndex()); }
            public void onCardEventRedeemed(ScratchcardReward r) { calls.add("card"); }
            public void onDiscountRedeemed(ScratchcardReward r) { calls.add("discount"); }
            public void onHintRedeemed(ScratchcardReward r) { calls.add("hint"); }
            public void onPicRedeemed(ScratchcardReward r) { calls.add("pic"); }
            public void onScratchRevealed(ScratchcardReward r) { calls.add("revealed"); }
            public void onThanksClaimed() { calls.add("thanks"); }
            public void onStoryRedeemed(ScratchcardReward r) { calls.add("story"); }
        });
        // With one card scratched, index 0 shows type 2 as the ad ticket layout and, below, type 3
        // as the thanks layout.
        area.showReward(new ScratchcardReward(0, 2, null));
        area.adTicketScratchedLayout.findViewById(R.id.tv_ad_ticket_scratched_button).performClick();
        area.showReward(new ScratchcardReward(0, 3, null));
        area.thanksScratchedLayout.findViewById(R.id.tv_thanks_scratched_button).performClick();
        // Each button fired its own callback once, the ticket one with index 0.
        assertEquals(Arrays.asList("ticket0", "thanks"), calls);

        // Index 1 lies beyond the single scratched card, so the cover shows with its scratch
        // button.
        area.showReward(new ScratchcardReward(1, 0, null));
        View scratch = area.notScratchedLayout.findViewById(R.id.tv_not_scratched_button);
        // Scratching starts the animation, turns the button off so a second tap does nothing, and
        // hides the cover image.
        scratch.performClick();
        assertTrue(area.isAnimating());
        assertFalse(scratch.isEnabled());
        assertEquals(View.GONE, area.notScratchedLayout.findViewById(R.id.iv_not_scratched_image).getVisibility());
        // Ending the animation by hand with a null argument clears the animating flag and reports
        // the reveal to the listener.
        new ScratchAnimationCallback(area, new ScratchcardReward(1, 0, null)).onAnimationEnd(null);
        assertFalse(area.isAnimating());
        assertEquals("revealed", calls.get(calls.size() - 1));
    }
}
