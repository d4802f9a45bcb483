package com.ixvonix.lib;

import android.content.Context;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Toasts and today's date as the app writes it ("yyyy-MM-dd"). */
public final class ToastMaker {
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private ToastMaker() {
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeToast(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    /** A toast of the text; {@code defaults} is the left-out-arguments mask of the call, unused here. */
    public static Toast makeText(Context context, CharSequence text, int duration, int defaults) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration, int defaults) {
        return Toast.makeText(context, text, duration);
    }

    /** Now in epoch milliseconds. */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The day of {@code time} (epoch ms) as "yyyy-MM-dd" in the device's time zone; bit 1 of
     * {@code defaults} means the time was left out and today is meant.
     */
    public static String formatDate(int defaults, long time) {
        long when = (defaults & 1) != 0 ? System.currentTimeMillis() : time;
        return new SimpleDateFormat(DAY_PATTERN, Locale.US).format(new Date(when));
    }

    public static String formatTime(int defaults, long time) {
        return formatDate(defaults, time);
    }

    public static String dayStart(int defaults, long time) {
        return formatDate(defaults, time);
    }

    /**
     * Opens the home screen's picture list on the library section {@code data} (the whole gallery
     * for the default section); mask and marker are the Kotlin default-argument pair and add nothing.
     */
    public static android.content.Intent createTaskListIntent(Context context, com.norsalix.art.tasklist.LibraryTaskData data, int mask, Object marker) {
        return com.norsalix.art.activity.PaintingTaskListActivity.createIntent(context,
                data == com.norsalix.art.tasklist.LibraryTaskData.defaultData ? null : data.getKey());
    }

    /** The same picture-list intent, under the name the badge screens call it by. */
    public static android.content.Intent intentFor(Context context, com.norsalix.art.tasklist.LibraryTaskData data, int mask, Object marker) {
        return createTaskListIntent(context, data, mask, marker);
    }
}
