/*
 * Decides whether guide and unlock dialogs should appear, using preferences stored through
 * EventTracker, remote config and the device's SDK level. A lazily loaded JSON config supplies the
 * page to guide, whether to guide on the install day and a daily show limit. Each config read
 * falls back to a default if it fails. The per-day show count lives in one preference as "<start
 * of day millis>_<count>": shouldShowGuide resets it when the day has changed and compares it with
 * the limit, and advanceGuideShowCount bumps it.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class GuideDialogViewModel extends ViewModel {
    /**
     * Writes today's start with the stored count plus one; an empty or malformed value restarts at
     * 1. The day check lives in shouldShowGuide, so calling that first turns yesterday's "X_3"
     * into "T_0", and this method then gives "T_1". A non-numeric count makes parseInt throw here.
     */
    public static void advanceGuideShowCount() {
        String str;
        String saved = EventTracker.getString("prefGuideShowCount", "");
        if (saved == null) {
            str = "";
        } else {
            str = saved;
        }
        if (str.length() == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(todayStartMillis());
            sb.append("_1");
            EventTracker.putString("prefGuideShowCount", sb.toString());
            return;
        }
        List guideList = StringUtils.split(str, "_");
        if (guideList.size() < 2) {
            EventTracker.putString("prefGuideShowCount", todayStartMillis() + "_1");
            return;
        }
        int intValue = Integer.parseInt((String) guideList.get(1)) + 1;
        EventTracker.putString("prefGuideShowCount", todayStartMillis() + "_" + intValue);
    }

    /**
     * Start of the current day in the default time zone: fields 11 to 14 are Calendar.HOUR_OF_DAY,
     * MINUTE, SECOND and MILLISECOND, and all are zeroed.
     */
    public static long todayStartMillis() {
        Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    public static boolean shouldShowUnlockGuide(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        // This call can write the "prefUnlockedEvent" preference as a side effect.
        if (shouldShowEventUnlockDialog(context)) {
            return false;
        }
        if (!FirebaseRemoteConfigManager.Companion.getInstance(context).isEventTabShowEnable()) {
            return false;
        }
        boolean alreadyShown = EventTracker.readBoolean(context, "prefAlreadyShowEventUnlockGuideDialog", false);
        if (alreadyShown) {
            return false;
        }
        // True only when the unlock dialog is not due, the event tab is enabled in remote config
        // and this guide has never been shown.
        return true;
    }

    public static boolean shouldShowEventUnlockDialog(Context context) {
        int remaining;
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        // Unlocking waits for finished tasks only when the feature flag is on and the device is
        // old; otherwise the event is marked unlocked at once.
        if (FeatureFlags.eventUnlockEnabled && isOldDevice()) {
            HashSet taskFinishIds = EventTracker.getStringSet(context, "prefTaskFinishIdSet");
            if (!EventTracker.getBoolean("prefUnlockedEvent", false)) {
                // one finished task unlocks the event
                remaining = 1 - taskFinishIds.size();
                // An empty finished set gives 1 remaining, so the method returns true; at 0 or
                // below the unlock is stored, and later calls skip the count.
                if (remaining <= 0) {
                    EventTracker.putBoolean("prefUnlockedEvent", true);
                }
            } else {
                remaining = 0;
            }
        } else {
            EventTracker.putBoolean("prefUnlockedEvent", true);
            remaining = 0;
        }
        return remaining > 0;
    }

    /**
     * Only the event and library tabs can show a guide, and only when the configured show page
     * matches the tab ("event" or "gallery").
     */
    public final boolean shouldShowGuide(TabInfo tabInfo) {
        boolean z;
        int shownCount;
        int limit;
        if (tabInfo == null) {
            return false;
        }
        TabInfo TAB_INFO_EVENT = TabInfo.TAB_INFO_EVENT;
        if (tabInfo == TAB_INFO_EVENT || tabInfo == TabInfo.TAB_INFO_LIBRARY) {
            if (tabInfo == TAB_INFO_EVENT && !getShowPage().equals("event")) {
                return false;
            }
            TabInfo TAB_INFO_LIBRARY = TabInfo.TAB_INFO_LIBRARY;
            if (tabInfo == TAB_INFO_LIBRARY && !getShowPage().equals("gallery")) {
                return false;
            }
            Locale locale = Locale.getDefault();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
            // Compares calendar dates as yyyy-MM-dd text, so this is true for the whole install
            // day.
            boolean d = KotlinIntrinsics.areEqual(simpleDateFormat.format(new Date()), simpleDateFormat.format(new Date(AnalyticsHolder2.getInstallTime())));
            if (d && EventTracker.getBoolean("prefIsFirstPage", true)) {
                try {
                    // On the install day, while "prefIsFirstPage" is still true, the config may
                    // suppress the guide; if the key can't be read, newer devices show it and old
                    // ones hide it.
                    z = ((JSONObject) this.showPageConfig.getValue()).getBoolean("show_daily_first_enter");
                } catch (Exception e) {
                    // nextInt(0, 100) yields 0 to 99, so this test always passes and each
                    // exception is recorded.
                    if (100 > AppSettings.random.nextInt(0, 100)) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    if (!isOldDevice()) {
                        z = true;
                    } else {
                        z = false;
                    }
                }
                if (!z) {
                    // Cleared only when the guide is suppressed, so later calls skip this
                    // install-day check.
                    EventTracker.putBoolean("prefIsFirstPage", false);
                    return false;
                }
            }
            String saved = EventTracker.getString("prefGuideShowCount", "");
            if (saved == null) {
                saved = "";
            }
            // stored as "<start of day millis>_<count>"
            if (saved.length() != 0) {
                List parts = StringUtils.split(saved, "_");
                if (parts.size() >= 2) {
                    // A count stored for another day is reset to "<today>_0" in storage before the
                    // comparison.
                    if (KotlinIntrinsics.areEqual(parts.get(0), String.valueOf(todayStartMillis()))) {
                        shownCount = Integer.parseInt((String) parts.get(1));
                    } else {
                        EventTracker.putString("prefGuideShowCount", todayStartMillis() + "_0");
                        shownCount = 0;
                    }
                } else {
                    shownCount = 0;
                }
            } else {
                shownCount = 0;
            }
            try {
                limit = ((JSONObject) this.showPageConfig.getValue()).getInt("show_number_limit");
            } catch (Exception e2) {
                if (100 > AppSettings.random.nextInt(0, 100)) {
                    FirebaseCrashlytics.getInstance().recordException(e2);
                }
                // Fallback daily limit used when "show_number_limit" can't be read.
                limit = 5;
            }
            // E.g. "<today>_3" with a limit of 5 gives 3 < 5, so the guide shows; at "<today>_5"
            // it does not.
            return shownCount < limit;
        }
        return false;
    }

    /**
     * Reads "show_page" from the config; on failure newer devices get "gallery" and old ones get
     * "event".
     */
    public final String getShowPage() {
        String string;
        try {
            string = ((JSONObject) this.showPageConfig.getValue()).getString("show_page");
            KotlinIntrinsics.checkNotNull(string);
        } catch (Exception e) {
            if (100 > AppSettings.random.nextInt(0, 100)) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            if (!isOldDevice()) {
                string = "gallery";
            } else {
                string = "event";
            }
        }
        return string;
    }

    /**
     * Built on the first getValue call, then reused by every config read in this instance.
     */
    public final LazyValue3 showPageConfig = LazyCreators.lazy(new SwitchTask(this, 10));

    public static boolean isOldDevice() {
        // Old means below API level 24.
        return AnalyticsHolder2.getSdkVersion() < 24;
    }
}
