package com.ixvonix.lib;

import android.content.Context;

import java.util.Calendar;

/**
 * Whether the launch promotion may open: it opens at most once a calendar day, counted from
 * when the promotion screen last showed (prefLastChristmasPromotionTimestamp in misc_prefs).
 */
public final class PromotionChecker {
    private PromotionChecker() {
    }

    public static boolean canShowPromotion(Context context) {
        long last = context.getApplicationContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
                .getLong("prefLastChristmasPromotionTimestamp", 0L);
        if (last == 0L) {
            return true;
        }
        Calendar lastShown = Calendar.getInstance();
        lastShown.setTimeInMillis(last);
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) != lastShown.get(Calendar.YEAR)
                || now.get(Calendar.DAY_OF_YEAR) != lastShown.get(Calendar.DAY_OF_YEAR);
    }
}
