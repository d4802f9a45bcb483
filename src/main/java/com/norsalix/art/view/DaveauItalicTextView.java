/*
 * A text view that shares one Typeface across all its instances through a static weak reference.
 * The first instance, or the first one created after the cached typeface has been collected,
 * stores the typeface it has once the superclass constructor has run. Later instances apply that
 * cached typeface in place of their own.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.KotlinChecks;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DaveauItalicTextView extends AppCompatTextView {

    @Nullable
    public static WeakReference<Typeface> cachedTypeface;

    public DaveauItalicTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        KotlinChecks.checkNotNullParameter(context, "context");
        Typeface typeface = null;
        WeakReference<Typeface> weakReference = cachedTypeface;
        if (weakReference != null) {
            typeface = weakReference.get();
        }
        if (typeface != null) {
            setTypeface(typeface);
        } else {
            cachedTypeface = new WeakReference<>(getTypeface());
        }
    }
}
