// Stand-in for Smaato's native renderer helper (com.smaato.sdk.nativead.view.RendererHelper).
package com.smaato.sdk.nativead.view;

import android.view.View;
import android.view.ViewGroup;

import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class RendererHelper {
    private RendererHelper() {
    }

    /** Puts the rich-media content in place of the given view. */
    public static void a(View view, RichMediaAdContentView content) {
        if (view instanceof ViewGroup && content.getParent() == null) {
            ViewGroup group = (ViewGroup) view;
            group.removeAllViews();
            group.addView(content);
        }
    }
}
