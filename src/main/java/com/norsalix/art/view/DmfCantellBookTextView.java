/*
 * A text view that loads the dmf-cantell-book.ttf font through TypefaceUtil and shares it across
 * instances through a static weak reference. The file is loaded again only when no cached typeface
 * is still reachable.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.FontSettings;
import com.ixvonix.lib.TypefaceUtil;
import com.ixvonix.lib.KotlinChecks;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DmfCantellBookTextView extends AppCompatTextView {

    @Nullable
    public static WeakReference<Typeface> cachedTypeface;

    public DmfCantellBookTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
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
            int defaultStyle = FontSettings.defaultStyle;
            setTypeface(TypefaceUtil.load(context, "dmf-cantell-book.ttf"));
            // The value read back with getTypeface() is cached rather than the loaded one, so the
            // cache holds whatever typeface the view actually ended up with.
            cachedTypeface = new WeakReference<>(getTypeface());
        }
    }
}
