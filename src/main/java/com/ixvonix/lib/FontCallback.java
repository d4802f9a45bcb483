/*
 * Abstract callback that reports either a retrieved Typeface with a flag or a failure code.
 */
package com.ixvonix.lib;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontRetrievalFailed(int i);

    public abstract void onFontRetrieved(Typeface typeface, boolean z);
}
