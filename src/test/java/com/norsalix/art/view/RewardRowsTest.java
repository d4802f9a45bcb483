/*
 * Builds reward row views from attribute sets made by Robolectric and checks how they read XML and
 * react to setters. It covers the daily reward row's coins, text, icon padding and progress, the
 * free VIP task row's button and callback, and the settings skin item's value and check mark. A
 * freshly set-up Activity gives each view a themed context.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import com.coloring.games.coloring.book.paint.by.numbers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardRowsTest {
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** XML sets coins, description and icon padding; progress text and bar stay hidden until asked for. */
    @Test
    public void dailyRewardRowReadsItsAttributes() {
        Activity activity = activity();
        // Attributes are given as XML strings, so references such as @string/unlock and plain
        // numbers are resolved as inflation would.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.reward_coins, "30")
                .addAttribute(R.attr.reward_description, "@string/unlock")
                .addAttribute(R.attr.reward_icon_background, "@drawable/img_checkin_hint")
                .addAttribute(R.attr.reward_icon_padding, "4")
                .build();
        DailyRewardsItemView row = new DailyRewardsItemView(activity, attrs);
        assertEquals(30, row.getRewardAmount());
        // The coin count 30 is shown with an x in front.
        assertEquals("x30", row.coinsAmountView.getText().toString());
        assertEquals("Unlock", row.descriptionView.getText().toString());
        // Padding 4 is read as dp and scaled by the screen density, then rounded; at density 1.5
        // it would be 6 pixels.
        int padding = Math.round(4 * activity.getResources().getDisplayMetrics().density);
        assertEquals(padding, row.iconView.getPaddingLeft());
        assertEquals(View.GONE, row.progressBar.getVisibility());
        assertEquals(View.GONE, row.progressTextView.getVisibility());
    }

    /** The bar and the text show the real count; without text the label hides again. */
    @Test
    public void dailyRewardProgressFollowsCount() {
        DailyRewardsItemView row = new DailyRewardsItemView(activity(), null);
        // Passing true shows the count text as well as the bar: 70 of 100 reads 70/100.
        row.updateProgress(70, 100, true);
        assertEquals(View.VISIBLE, row.progressBar.getVisibility());
        assertEquals(70, row.progressBar.getProgress());
        assertEquals("70/100", row.progressTextView.getText().toString());
        // false hides the label while the bar still moves to the new count.
        row.updateProgress(20, 100, false);
        assertEquals(20, row.progressBar.getProgress());
        assertEquals(View.GONE, row.progressTextView.getVisibility());
    }

    /** The task button runs its callback; a received task disables it with the "Received" label. */
    @Test
    public void freeVipButtonStateAndClick() {
        Activity activity = activity();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.task_title, "@string/unlock").build();
        FreeVipTaskItemView row = new FreeVipTaskItemView(activity, attrs);
        // The binding's first child is the button and the second the title, cast to the text view
        // classes the layout uses.
        RobotoTextView button = (RobotoTextView) row.binding.firstChild;
        assertEquals("Unlock", ((RobotoMediumTextView) row.binding.secondChild).getText().toString());
        int[] clicks = {0};
        row.setButtonClickCallback(() -> clicks[0]++);
        // Enabled means the task is still open, labelled Unfinished, and clicks reach the
        // callback.
        row.setButtonEnableState(true);
        assertTrue(button.isEnabled());
        assertEquals("Unfinished", button.getText().toString());
        button.performClick();
        assertEquals(1, clicks[0]);
        // Disabling marks the task as received and turns the button off.
        row.setButtonEnableState(false);
        assertFalse(button.isEnabled());
        assertEquals("Received", button.getText().toString());
    }

    /** checked, metaphor and skin come from XML; setChecked shows or removes the check mark. */
    @Test
    public void skinItemReadsItsAttributes() {
        // skin_value is read as an int and skin_checked shows the check mark from the start.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.skin_checked, "true")
                .addAttribute(R.attr.skin_value, "3").build();
        SettingsSkinItem item = new SettingsSkinItem(activity(), attrs);
        assertEquals(3, item.getSkin());
        assertEquals(View.VISIBLE, item.checkedView.getVisibility());
        item.setChecked(false);
        assertEquals(View.GONE, item.checkedView.getVisibility());
        // With no attributes the skin is 0 and the mark stays hidden.
        SettingsSkinItem plain = new SettingsSkinItem(item.getContext(), null);
        assertEquals(0, plain.getSkin());
        assertEquals(View.GONE, plain.checkedView.getVisibility());
    }
}
