package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The user's ad and analytics consent. The purposes come from what the consent form (IAB TCF v2)
 * stored in the default shared preferences; where GDPR does not apply every purpose is allowed.
 * Whether ads may be requested at all is the consent platform's answer, read after refresh.
 */
public final class ConsentManager {
    public static ConsentInformation consentInformation;
    public static Context appContext;

    private ConsentManager() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return UserMessagingPlatform.getConsentInformation(context);
    }

    /** Takes the consent platform's current state for this process. */
    public static void refresh(Context context) {
        appContext = context.getApplicationContext();
        consentInformation = getConsentInformation(context);
    }

    public static boolean canRequestAds() {
        return consentInformation != null && consentInformation.canRequestAds();
    }

    /** Purpose 1: store and access information on the device. */
    public static boolean canStoreData(Context context) {
        return hasPurposes(context, 1);
    }

    /** Purposes 3 and 4: build and use a personalised-ads profile. */
    public static boolean canPersonalizeAds(Context context) {
        return hasPurposes(context, 3, 4);
    }

    /** Purposes 1 and 7: store data on the device and measure ad performance. */
    public static boolean canUseAdUserData(Context context) {
        return hasPurposes(context, 1, 7);
    }

    private static boolean hasPurposes(Context context, int... purposes) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        if (prefs.getInt("IABTCF_gdprApplies", 0) != 1) {
            return true;
        }
        String consents = prefs.getString("IABTCF_PurposeConsents", "");
        if (consents == null) {
            return false;
        }
        for (int purpose : purposes) {
            if (consents.length() < purpose || consents.charAt(purpose - 1) != '1') {
                return false;
            }
        }
        return true;
    }
}
