package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's ad consent as the consent form (Google UMP, IAB TCF v2) stored it in the default
 * shared preferences: where GDPR does not apply there is nothing to refuse; where it applies,
 * consent to purpose 1 (store and access information on the device) counts.
 */
public final class ConsentHelper {
    private ConsentHelper() {
    }

    public static boolean getConsent(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        if (prefs.getInt("IABTCF_gdprApplies", 0) != 1) {
            return true;
        }
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
        return purposeConsents != null && !purposeConsents.isEmpty() && purposeConsents.charAt(0) == '1';
    }
}
