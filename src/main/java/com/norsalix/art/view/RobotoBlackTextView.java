/*
 * Replaces the typeface with sans-serif-black in normal style after the superclass has applied the
 * XML attributes, overriding any typeface given there.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in Roboto black (the platform's sans-serif-black).
 */
public class RobotoBlackTextView extends AppCompatTextView {
    public RobotoBlackTextView(Context context, AttributeSet attrs) {
        // Passing 0 as defStyleAttr applies no default style attribute.
        this(context, attrs, 0);
    }

    public RobotoBlackTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL));
    }
}
