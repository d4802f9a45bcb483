/*
 * Checks that FestivalEntranceView measures to a fixed size chosen by AppFlavor.flavor, ignoring
 * its parent's specs. The plain flavour gives 80x80 dp and "promotion" gives 125x137 dp. It also
 * checks that its enabled field is false in both flavours.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.AppFlavor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FestivalEntranceViewTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * The flavour is static and read when the view is built, so it is reset after each test.
     */
    @After
    public void plainFlavor() {
        AppFlavor.flavor = "";
    }

    /**
     * Width is forced with EXACTLY and height capped with AT_MOST, so a view that honoured its
     * parent would take the given width or stay within the given height.
     */
    private int[] measure(FestivalEntranceView view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    /** The entrance keeps its flavour's size whatever its parent asks, and stays off after 2022. */
    @Test
    public void sizeIsFixedByFlavour() {
        float density = context.getResources().getDisplayMetrics().density;
        FestivalEntranceView plain = new FestivalEntranceView(context, null);
        // Offered 500 by at most 20, the plain view still measures 80dp by 80dp, for example 160
        // by 160 pixels at density 2.0.
        int[] size = measure(plain, 500, 20);
        assertEquals(Math.round(80 * density), size[0]);
        assertEquals(Math.round(80 * density), size[1]);
        assertFalse(plain.enabled);

        AppFlavor.flavor = "promotion";
        FestivalEntranceView large = new FestivalEntranceView(context, null);
        // Offered 10 by 10, the "promotion" view still measures 125dp by 137dp.
        size = measure(large, 10, 10);
        assertEquals(Math.round(125 * density), size[0]);
        assertEquals(Math.round(137 * density), size[1]);
        assertFalse(large.enabled);
    }
}
