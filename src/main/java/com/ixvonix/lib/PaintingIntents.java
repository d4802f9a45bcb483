package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/** Opens the painting screen on a picture, with where it was opened from and its theme and module. */
public final class PaintingIntents {
    private PaintingIntents() {
    }

    /** dailyDate may be null; mask is the Kotlin default-argument mask and adds nothing. */
    public static Intent create(Context context, PaintingTaskBrief brief, String from, String themeKey, String themeName,
            String themeBrief, String themePreview, String moduleKey, String dailyDate, int mask) {
        Intent intent = new Intent(context, PaintingTaskActivity.class);
        intent.putExtra("extra_id", brief.getId());
        intent.putExtra("from", from);
        intent.putExtra("extra_theme_key", themeKey);
        intent.putExtra("extra_theme_name", themeName);
        intent.putExtra("extra_theme_brief", themeBrief);
        intent.putExtra("extra_theme_preivew", themePreview);
        intent.putExtra("extra_module_key", moduleKey);
        if (dailyDate != null) {
            intent.putExtra("daily_date", dailyDate);
        }
        return intent;
    }
}
