/*
 * Robolectric tests that open FirebaseVerificationActivity and check its list and its received
 * label. The first and third tests set up state in the shared preferences named by
 * FirebaseDataStore.PREFS_NAME; the second runs a Remote Config fetch through
 * FirebaseRemoteConfigManager first. Each test then builds the screen and reads the adapter's
 * sorted keys and value map, and the label showing true or false.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.FirebaseDataStore;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseVerificationActivityTest {
    @Test
    public void listsReceivedValuesSortedByKey() {
        Context context = ApplicationProvider.getApplicationContext();
        // Keys are written out of order, b_key before a_key, along with received_time, so the test
        // shows both the sorting and the true label; commit writes them before the screen reads
        // them.
        context.getSharedPreferences(FirebaseDataStore.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("b_key", "2").putString("a_key", "1").putLong("received_time", 1000L).commit();
        FirebaseVerificationActivity activity =
                Robolectric.buildActivity(FirebaseVerificationActivity.class).setup().get();
        // The adapter's keys come out sorted, and received_time does not appear as a listed row.
        assertEquals(Arrays.asList("a_key", "b_key"), activity.firebaseAdapter.keys);
        assertEquals("2", activity.firebaseAdapter.configMap.get("b_key"));
        assertEquals(2, activity.rvList.getAdapter().getItemCount());
        assertEquals("true", ((TextView) activity.findViewById(R.id.tv_received_value)).getText().toString());
    }

    @Test
    public void listsTheValuesOfACompletedFetch() {
        // The fetch completes on the main looper, so the looper is idled before the screen is
        // built.
        FirebaseRemoteConfigManager.Companion.getInstance(ApplicationProvider.getApplicationContext()).fetchAndActivate();
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseVerificationActivity activity =
                Robolectric.buildActivity(FirebaseVerificationActivity.class).setup().get();
        assertTrue(activity.firebaseAdapter.keys.contains("splash_ad_type"));
        // After the fetch, splash_ad_type is listed with the value admob_ins_ad.
        assertEquals("admob_ins_ad", activity.firebaseAdapter.configMap.get("splash_ad_type"));
        assertEquals("true", activity.tvReceived.getText().toString());
    }

    @Test
    public void showsFalseWhenNothingArrived() {
        FirebaseVerificationActivity activity =
                Robolectric.buildActivity(FirebaseVerificationActivity.class).setup().get();
        // With empty preferences, the list has no keys and the label reads false.
        assertEquals(0, activity.firebaseAdapter.keys.size());
        assertEquals("false", activity.tvReceived.getText().toString());
    }
}
