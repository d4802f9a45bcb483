package com.norsalix.art.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Moves a view that sits at the top of a screen drawn under the status bar down by the status
     * bar's height, on top of its own top margin.
     */
    public final void setStateBarMargin(View view) {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += statusBarHeight;
            view.setLayoutParams(params);
        }
    }

    /** When the app last went to the background (epoch ms); 0 until it has. */
    public static long lastBackgroundTime;

    /** Set when the app came back after more than 3 s in the background. */
    public static boolean wasBackgroundLong;
}
