/*
 * Checks the two mask bitmaps a RankingBannerView sets as backgrounds of its side images. Reading
 * the pixel alpha at the corners shows the left mask cut away on its left corners and the right
 * one on its right, with the inner corners fully opaque. Native graphics mode makes the bitmap
 * pixels real.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankingBannerViewTest {

    /** The left mask is rounded on its left corners only, the right mask on its right corners. */
    @Test
    public void sideMasksAreRoundedOnTheirOuterSide() {
        RankingBannerView view = new RankingBannerView(ApplicationProvider.getApplicationContext(), null);
        Bitmap left = ((BitmapDrawable) view.findViewById(R.id.iv_mask_left).getBackground()).getBitmap();
        Bitmap right = ((BitmapDrawable) view.findViewById(R.id.iv_mask_right).getBackground()).getBitmap();
        int w = left.getWidth() - 1;
        int h = left.getHeight() - 1;
        // getPixel returns ARGB, so an unsigned shift right by 24 leaves the alpha byte: 0 where a
        // corner is cut, 0xFF where it is solid.
        assertEquals(0, left.getPixel(0, 0) >>> 24);
        assertEquals(0, left.getPixel(0, h) >>> 24);
        assertEquals(0xFF, left.getPixel(w, 0) >>> 24);
        assertEquals(0xFF, left.getPixel(w, h) >>> 24);
        assertEquals(0xFF, right.getPixel(0, 0) >>> 24);
        assertEquals(0, right.getPixel(right.getWidth() - 1, 0) >>> 24);
        assertEquals(0, right.getPixel(right.getWidth() - 1, right.getHeight() - 1) >>> 24);
        // The centre must hold some colour, so the mask is not an empty bitmap.
        assertNotEquals(0, left.getPixel(left.getWidth() / 2, left.getHeight() / 2));
    }
}
