package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.norsalix.art.activity.ChristmasPromotionActivity;

/**
 * Screen helpers of the home screen: resource ids looked up by name, and the intent of the
 * promotion screen.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** The id of the named resource, 0 when the package has none. */
    public static int getIdentifier(Resources resources, String name, String type, String packageName) {
        return resources.getIdentifier(name, type, packageName);
    }

    /**
     * The promotion screen's intent, with the caller's back handling, highlighted plan, extras to
     * carry and source.
     */
    public static Intent createPromotionIntent(Context context, boolean disableBack, String highlightSku, Intent extras, String from) {
        return ChristmasPromotionActivity.IntentFactory.createIntent(context, disableBack, highlightSku, extras, from, 0);
    }
}
