/*
 * Checks the Appluck web screen: it loads the page given in extra_url with JavaScript on, closes
 * when the url is blank or absent, and hands store links to an outside view intent. The back key
 * walks the web view's history, while the close button leaves at once.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppluckWebViewActivityTest {
    private static ActivityController<AppluckWebViewActivity> open(String url) {
        // The intent carries only extra_url, and setup() runs the whole start, so any decision to
        // close is already made when the test looks.
        Intent intent = new Intent().putExtra("extra_url", url);
        return Robolectric.buildActivity(AppluckWebViewActivity.class, intent).setup();
    }

    @Test
    public void loadsTheGivenPage() {
        AppluckWebViewActivity activity = open("https://offers.example/page").get();
        assertEquals("https://offers.example/page", shadowOf(activity.webView).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void blankOrMissingUrlClosesTheScreen() {
        // A url of only spaces counts as blank, just as a missing extra does.
        assertTrue(open("   ").get().isFinishing());
        assertTrue(Robolectric.buildActivity(AppluckWebViewActivity.class).setup().get().isFinishing());
    }

    @Test
    public void marketLinkOpensTheStoreWebPageOutside() {
        AppluckWebViewActivity activity = open("https://offers.example/").get();
        // A market link is rewritten into the store's https details page, keeping its query, and
        // is started with exactly FLAG_ACTIVITY_NEW_TASK.
        assertTrue(AppluckWebViewActivity.Companion.handleStoreUrl(activity, "market://details?id=a.b"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=a.b", started.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());

        // An https store link is started unchanged.
        assertTrue(AppluckWebViewActivity.Companion.handleStoreUrl(activity, "https://play.google.com/store/x"));
        assertEquals("https://play.google.com/store/x", shadowOf(activity).getNextStartedActivity().getDataString());

        // Any other url returns false and starts nothing.
        assertFalse(AppluckWebViewActivity.Companion.handleStoreUrl(activity, "https://offers.example/next"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backGoesThroughHistoryButCloseLeavesAtOnce() {
        AppluckWebViewActivity activity = open("https://offers.example/").get();
        // With the shadow web view reporting history, back moves back one page instead of
        // finishing.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());

        // Close finishes the screen even though history remains.
        activity.closeBtn.performClick();
        assertTrue(activity.isFinishing());
    }
}
