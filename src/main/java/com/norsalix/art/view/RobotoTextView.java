/*
 * Sets the plain sans-serif family in normal style once the superclass has read the XML
 * attributes, so it wins over any typeface set there.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in Roboto regular (the platform's sans-serif).
 */
public class RobotoTextView extends AppCompatTextView {
    public RobotoTextView(Context context, AttributeSet attrs) {
        // Delegates with 0, so no default style attribute applies.
        this(context, attrs, 0);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
