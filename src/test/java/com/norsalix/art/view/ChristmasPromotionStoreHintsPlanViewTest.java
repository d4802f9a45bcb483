/*
 * Builds ChristmasPromotionStoreHintsPlanView rows from plan attributes and checks the texts, icon
 * and background they show. It also checks which layout the row inflates, measured by the first
 * child's height in dp. The choice depends on two static switches, AppFlavor.flavor and
 * BasePromotionActivity.isCardStyle, and on the large attribute, so both switches are reset after
 * each test.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AppFlavor;
import com.norsalix.art.activity.BasePromotionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChristmasPromotionStoreHintsPlanViewTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Both switches are static and read when a row is built, so leaving them changed would alter
     * the layout chosen in any later test.
     */
    @After
    public void plainFlavor() {
        AppFlavor.flavor = "";
        BasePromotionActivity.isCardStyle = false;
    }

    /**
     * The count attribute is added only when given, which lets a test build a row without a count.
     */
    private ChristmasPromotionStoreHintsPlanView plan(boolean large, String count) {
        Robolectric.AttributeSetBuilder b = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hints_plan_caption, "@string/monthly")
                .addAttribute(R.attr.hints_plan_title_suffix, "@string/ad")
                .addAttribute(R.attr.hints_plan_action, "@string/get")
                .addAttribute(R.attr.hints_plan_icon, "@drawable/img_checkin_hint")
                .addAttribute(R.attr.hints_plan_large, String.valueOf(large));
        if (count != null) {
            b.addAttribute(R.attr.hints_plan_count, count);
        }
        AttributeSet attrs = b.build();
        return new ChristmasPromotionStoreHintsPlanView(context, attrs);
    }

    /**
     * Converts the first child's pixel height back to dp and rounds it: at density 2.0, a 128
     * pixel height gives 64.
     */
    private int layoutHeightDp(ChristmasPromotionStoreHintsPlanView view) {
        return Math.round(view.getChildAt(0).getLayoutParams().height
                / context.getResources().getDisplayMetrics().density);
    }

    /** The row joins title parts and count, sets the action and icon, and styles its inner background. */
    @Test
    public void rowShowsPlanFromAttributes() {
        ChristmasPromotionStoreHintsPlanView view = plan(false, "50");
        // The title joins caption and suffix directly, then " x " and the count, for example
        // "Monthly" + "AD" + " x 50".
        assertEquals("MonthlyAD x 50", view.<TextView>findViewById(R.id.tv_title).getText().toString());
        assertEquals("Get", view.actionView.getText().toString());
        assertEquals(R.drawable.img_checkin_hint, shadowOf(view.iconView.getDrawable()).getCreatedFromResId());

        view.setBackground(R.drawable.btn_easter_normal);
        assertEquals(R.drawable.btn_easter_normal,
                shadowOf(view.backgroundView.getBackground()).getCreatedFromResId());
        // setIcon with 0 leaves the current icon in place rather than clearing it.
        view.setIcon(0);
        assertEquals(R.drawable.img_checkin_hint, shadowOf(view.iconView.getDrawable()).getCreatedFromResId());

        // Without a count the title stops after the suffix, with no " x " part.
        assertEquals("MonthlyAD", plan(false, null).<TextView>findViewById(R.id.tv_title).getText().toString());
    }

    /** Card layout wins under the card flavours or the card-style promotion; else large picks its own. */
    @Test
    public void layoutFollowsFlavourThenLarge() {
        // Plain flavour: large false gives the 64dp layout and large true the 96dp one. The
        // "promotion" flavour alone still gives 96. Adding isCardStyle switches to the 120dp card
        // layout, and the "cardStore" flavour gives 120 even with large false and card style off.
        assertEquals(64, layoutHeightDp(plan(false, "1")));
        assertEquals(96, layoutHeightDp(plan(true, "1")));
        AppFlavor.flavor = "promotion";
        assertEquals(96, layoutHeightDp(plan(true, "1")));
        BasePromotionActivity.isCardStyle = true;
        assertEquals(120, layoutHeightDp(plan(true, "1")));
        AppFlavor.flavor = "cardStore";
        BasePromotionActivity.isCardStyle = false;
        assertEquals(120, layoutHeightDp(plan(false, "1")));
        // In the card layout the hint action view is visible.
        assertEquals(View.VISIBLE, plan(false, "1").hintActionView.getVisibility());
    }
}
