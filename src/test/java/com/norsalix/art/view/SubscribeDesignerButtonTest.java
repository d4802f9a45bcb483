/*
 * Checks under Robolectric that the designer subscribe button shows either its subscribe layout or
 * its following layout, depending on whether its designer id is in the string set stored under
 * prefSubscribeDesignerIdSet in misc_prefs. It also checks that clicks on those layouts rewrite
 * that set and notify the listener. Each test sets designerId directly and then calls
 * updateSubscribeState before checking visibilities.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SubscribeDesignerButtonTest {
    /**
     * Reads the set through the application context from the same prefs file the activity writes;
     * a missing key gives an empty set, so a fully removed subscription reads as empty.
     */
    private static Set<String> subscribed(Context context) {
        return context.getApplicationContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
                .getStringSet("prefSubscribeDesignerIdSet", Collections.emptySet());
    }

    /** A stored subscription shows "following"; another designer shows "subscribe". */
    @Test
    public void stateFollowsTheStoredSubscriptions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Seeds d1 as the only subscription before the button is built.
        activity.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).edit()
                .putStringSet("prefSubscribeDesignerIdSet", Collections.singleton("d1")).commit();
        SubscribeDesignerButton button = new SubscribeDesignerButton(activity, null);
        button.designerId = "d1";
        button.updateSubscribeState();
        assertEquals(View.GONE, button.subscribeLayout.getVisibility());
        assertEquals(View.VISIBLE, button.followingLayout.getVisibility());
        // d2 is not in the stored set, so the same button flips back to subscribe.
        button.designerId = "d2";
        button.updateSubscribeState();
        assertEquals(View.VISIBLE, button.subscribeLayout.getVisibility());
        assertEquals(View.GONE, button.followingLayout.getVisibility());
    }

    /** Subscribing records the designer and tells the listener; tapping "following" drops it again. */
    @Test
    public void subscribeThenUnfollow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SubscribeDesignerButton button = new SubscribeDesignerButton(activity, null);
        button.designerId = "d7";
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        int[] calls = {0};
        button.setListener(() -> calls[0]++);
        button.updateSubscribeState();
        // Nothing is stored yet, so this tap should add d7, call the listener once and switch to
        // following without another updateSubscribeState.
        button.subscribeLayout.performClick();
        assertEquals(1, calls[0]);
        assertTrue(subscribed(activity).contains("d7"));
        assertEquals(View.VISIBLE, button.followingLayout.getVisibility());
        // d7 was the only entry, so removing it leaves the set empty.
        button.followingLayout.performClick();
        assertTrue(subscribed(activity).isEmpty());
        assertEquals(View.VISIBLE, button.subscribeLayout.getVisibility());
    }
}
