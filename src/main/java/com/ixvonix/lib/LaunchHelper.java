package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.PaintingTaskListActivity;

/** What the home screen starts: the ad SDKs once consent allows, theme pages and deep links. */
public final class LaunchHelper {
    private LaunchHelper() {
    }

    /** Starts the ad SDKs (AppLovin MAX, Amazon) through the application. */
    public static void initSdks(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof PaintingApplication) {
            ((PaintingApplication) app).initAdSdks();
        }
    }

    /** The gallery tab opened on the theme {@code themeKey}. */
    public static Intent createThemeDetailIntent(Context context, String themeKey) {
        Bundle extras = new Bundle();
        extras.putInt("key_move_to_page", TabInfo.TAB_INFO_LIBRARY.ordinal());
        extras.putString("key_move_to_sub_theme_key", themeKey);
        return new Intent(context, PaintingTaskListActivity.class).putExtras(extras);
    }

    /** Opens {@code url} inside this app; {@code from} says where the link came from. */
    public static Intent createDeepLinkIntent(Context context, String from, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        intent.putExtra("from", from);
        return intent;
    }
}
