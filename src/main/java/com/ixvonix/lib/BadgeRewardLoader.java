package com.ixvonix.lib;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

/**
 * Fetches a badge event's badge picture as a bitmap, off the main thread, and hands it on; without
 * a picture URL the screen hears that it failed. A failed fetch throws to the caller.
 */
public final class BadgeRewardLoader {
    private BadgeRewardLoader() {
    }

    public static void load(Activity activity, String url, Function1<Object, Object> onLoaded, Runnable onFailed) throws Exception {
        if (url == null || url.isEmpty()) {
            activity.runOnUiThread(onFailed);
            return;
        }
        Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(url).submit().get();
        onLoaded.invoke(bitmap);
    }
}
