/*
 * Checks that BlindsView reveals a bitmap through moving leaves by rendering a 100x100 solid-red
 * image at a chosen ratio and orientation and then sampling pixels. Red means the image shows at
 * that point, and transparent means the leaf still covers it.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlindsViewTest {

    /**
     * Builds a fresh view for each call so no state carries over between samples. With two leaves
     * on 100 pixels, each leaf spans 50 pixels.
     */
    private Bitmap draw(int ratio, int orientation) {
        BlindsView view = new BlindsView(ApplicationProvider.getApplicationContext(), null);
        Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Filling the source with one colour means any pixel the view lets through reads exactly
        // Color.RED, whatever part of the image it came from.
        image.eraseColor(Color.RED);
        view.setImageBitmap(image);
        view.setLeafCount(2);
        view.setOrientation(orientation);
        view.setRatio(ratio);
        // Measuring and laying out give the view its 100x100 bounds before drawing, since a view
        // that was never laid out has zero size and would draw nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }

    /** Ratio 0 hides the image; 100 shows it whole. */
    @Test
    public void ratioOpensTheBlinds() {
        // At ratio 0 even the centre pixel stays transparent, so no leaf shows any of the image.
        assertEquals(Color.TRANSPARENT, draw(0, 0).getPixel(50, 50));
        Bitmap open = draw(100, 0);
        assertEquals(Color.RED, open.getPixel(1, 1));
        assertEquals(Color.RED, open.getPixel(98, 98));
    }

    /** Half open: each of two leaves shows its half nearest its far edge, across or down. */
    @Test
    public void halfOpenLeavesGrowFromTheirFarEdge() {
        // Orientation 0 splits the width into leaves at x 0–49 and x 50–99. At ratio 50 each leaf
        // shows its far 25 pixels (x 25–49 and x 75–99), so x 10 and x 60 stay transparent while x
        // 40 and x 90 are red.
        Bitmap vertical = draw(50, 0);
        assertEquals(Color.TRANSPARENT, vertical.getPixel(10, 50));
        assertEquals(Color.RED, vertical.getPixel(40, 50));
        assertEquals(Color.TRANSPARENT, vertical.getPixel(60, 50));
        assertEquals(Color.RED, vertical.getPixel(90, 50));
        // Orientation 1 does the same along y. The first leaf shows y 25–49, so y 10 is
        // transparent and y 40 is red, and the second leaf's far part makes y 90 red.
        Bitmap horizontal = draw(50, 1);
        assertEquals(Color.TRANSPARENT, horizontal.getPixel(50, 10));
        assertEquals(Color.RED, horizontal.getPixel(50, 40));
        assertEquals(Color.RED, horizontal.getPixel(50, 90));
    }
}
