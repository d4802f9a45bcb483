package com.norsalix.art.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.PrefsUtils;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remote config: in-app defaults through the Remote Config client, fetch and activate, forced values. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private SharedPreferences misc() {
        return context.getSharedPreferences(PrefsUtils.MISC_PREFS, Context.MODE_PRIVATE);
    }

    @Test
    public void defaultsAreServedOnceFetchAndActivateEnds() {
        FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.Companion.getInstance(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FirebaseRemoteConfigManager.initialized);
        assertTrue(manager.getLastUpdateTime() > 0);
        // The values the screens read come from the defaults the manager registered with the client.
        assertEquals("admob_ins_ad", manager.getSplashAdType());
        assertTrue(manager.getBoolean("pp_guidedialog_show", false));
        assertEquals(new Pair<>(0, 80), manager.getLockColorInter());
        // A key with neither a fetched value nor a default falls back to the caller's value.
        assertEquals("fallback", manager.getString("no_such_key", "fallback"));
        assertEquals(7L, manager.getLong("no_such_key", 7L));
    }

    @Test
    public void aForcedValueOverridesTheConfigPerKey() {
        FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.Companion.getInstance(context);
        misc().edit().putString("prefFirebaseForceValue_splash_ad_type", "max_ins_ad")
                .putString("prefFirebaseForceValue_pp_guidedialog_show", "yes")
                .putString("prefFirebaseForceValue_show_lock_color_inter",
                        "{\"new_user\":{\"freq\":2,\"show_process\":30},\"old_user\":{\"freq\":5,\"show_process\":60}}")
                .commit();
        assertEquals("max_ins_ad", manager.getSplashAdType());
        // Only "true" in any case is a forced true; other true words the client accepts are not.
        assertFalse(manager.getBoolean("pp_guidedialog_show", true));
        // Installed just now: a new user.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).firstInstallTime =
                System.currentTimeMillis();
        assertEquals(new Pair<>(2, 30), manager.getLockColorInter());
        // Other keys still read the config.
        assertEquals("off", manager.getString("show_splash_ad_when_need_to_show_promotion", ""));
    }
}
