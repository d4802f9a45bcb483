/*
 * Sets sans-serif-medium in normal style after the superclass constructor, so it overrides any
 * typeface the XML attributes gave.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in Roboto medium (the platform's sans-serif-medium).
 */
public class RobotoMediumTextView extends AppCompatTextView {
    public RobotoMediumTextView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, meaning no default style attribute.
        this(context, attrs, 0);
    }

    public RobotoMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
