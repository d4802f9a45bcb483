/*
 * Builds EventStorePropsView store cells and checks that their icon, count, price and root
 * background come from the XML attributes. It also checks that setLock and setPrice update the
 * cell, and that a cell built without attributes keeps the layout's own look.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventStorePropsViewTest {

    /** The cell shows the icon, count, price and background its attributes give; lock follows setLock. */
    @Test
    public void cellShowsItsAttributesAndLock() {
        // Resource attributes are passed as "@drawable/..." strings, which the attribute-set
        // builder resolves to resource ids.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.props_icon, "@drawable/img_checkin_hint")
                .addAttribute(R.attr.props_background, "@drawable/btn_easter_normal")
                .addAttribute(R.attr.props_number, "x50")
                .addAttribute(R.attr.default_price, "$0.99")
                .build();
        EventStorePropsView view = new EventStorePropsView(ApplicationProvider.getApplicationContext(), attrs);
        assertEquals("x50", view.<TextView>findViewById(R.id.tv_count).getText().toString());
        assertEquals("$0.99", view.priceView.getText().toString());
        assertEquals(R.drawable.img_checkin_hint,
                shadowOf(view.<ImageView>findViewById(R.id.iv_props).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.btn_easter_normal, shadowOf(view.rootView.getBackground()).getCreatedFromResId());

        // A new cell starts unlocked, and isLocked reports exactly the last value given to
        // setLock.
        assertFalse(view.isLocked());
        view.setLock(true);
        assertTrue(view.isLocked());
        view.setLock(false);
        assertFalse(view.isLocked());
        view.setPrice("$1.99");
        assertEquals("$1.99", view.priceView.getText().toString());
    }

    /** Without attributes the layout's own look stays and the texts are empty. */
    @Test
    public void missingAttributesKeepTheLayout() {
        // With a null attribute set, the price text is empty and the root view has no background.
        EventStorePropsView view = new EventStorePropsView(ApplicationProvider.getApplicationContext(), null);
        assertEquals("", view.priceView.getText().toString());
        assertEquals(null, view.rootView.getBackground());
    }
}
