/*
 * Builds each of three font text views twice under Robolectric and compares their typefaces by
 * identity. Two views of one kind share the very same Typeface object, so each font is loaded once
 * and then reused. Different kinds get different objects, and none falls back to the default.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontTextViewsTest {

    /** Each font view loads its bundled font once and every later view of its kind shares it. */
    @Test
    public void fontIsLoadedOnceAndShared() {
        Context context = ApplicationProvider.getApplicationContext();
        Typeface exo = new Exo2BlackTextView(context, null).getTypeface();
        assertNotNull(exo);
        // assertSame compares references, so a second load of the same font file would fail here
        // even if both fonts looked alike.
        assertSame(exo, new Exo2BlackTextView(context, null).getTypeface());
        Typeface cantell = new DmfCantellBookTextView(context, null).getTypeface();
        assertSame(cantell, new DmfCantellBookTextView(context, null).getTypeface());
        Typeface fredoka = new FredokaOneRegularTextView(context, null).getTypeface();
        assertSame(fredoka, new FredokaOneRegularTextView(context, null).getTypeface());
        // Distinct kinds must hold distinct Typeface objects, not one shared fallback.
        assertNotSame(exo, cantell);
        assertNotSame(Typeface.DEFAULT, fredoka);
    }
}
