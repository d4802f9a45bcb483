/*
 * Robolectric tests of the app's event reporting against a LocalServer that records requests.
 * Click counters from EventReporter are posted as a summary when the app is trimmed with
 * TRIM_MEMORY_UI_HIDDEN, throttled by AnalyticsHolder.lastUploadTime. Single events are posted
 * only after the developer screen's switch turns reporting on. waitForPost polls the server's log
 * for a POST to a given path.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.norsalix.art.Waits;
import com.norsalix.art.activity.EventReportActivity;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The app's event report: click counters go to the report server when the app leaves the screen, single events when the report switch is on. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventReportTest {
    private LocalServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        server = new LocalServer(new File("src/test/resources/server"));
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // The report switch is static, so it is turned off after each test to keep it from
        // carrying into others.
        AnalyticsHolder.isEventReportEnabled = false;
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /**
     * Gathers the bodies of POSTs whose uri equals the path exactly, so the summary path and the
     * single-event path are kept apart.
     */
    private List<String> bodies(String path) throws InterruptedException {
        List<String> found = new ArrayList<>();
        for (LocalServer.Received r : server.received()) {
            if (r.method.equals("POST") && r.uri.equals(path)) {
                found.add(r.body);
            }
        }
        return found;
    }

    /**
     * Sleeps 20 ms between checks without draining the main looper, and on timeout fails with the
     * path and the number of requests received so far.
     */
    private List<String> waitForPost(String path) throws InterruptedException {
        long end = Waits.deadline();
        while (bodies(path).isEmpty()) {
            if (!Waits.before(end)) {
                fail("nothing posted to " + path + ": " + server.received().size() + " requests");
            }
            Thread.sleep(20);
        }
        return bodies(path);
    }

    @Test
    public void clickCountersAreUploadedWhenTheAppIsHiddenAtMostEveryTenMinutes() throws Exception {
        // Two clicks on the same key are summed, so the posted summary holds "puzzle_2024" with
        // "click":2.
        EventReporter.recordEventClick("puzzle_2024");
        EventReporter.recordEventClick("puzzle_2024");
        app.onTrimMemory(Application.TRIM_MEMORY_UI_HIDDEN);
        List<String> posted = waitForPost("/api-new/v1/event/report/summary");
        assertTrue(posted.get(0), posted.get(0).contains("\"puzzle_2024\":{") && posted.get(0).contains("\"click\":2"));

        long uploaded = AnalyticsHolder.lastUploadTime;
        // A second hide soon after leaves lastUploadTime unchanged; moving it back by 600000 ms
        // (ten minutes) lets the next hide upload again and set a newer time.
        app.onTrimMemory(Application.TRIM_MEMORY_UI_HIDDEN);
        assertEquals("a second upload within ten minutes", uploaded, AnalyticsHolder.lastUploadTime);
        AnalyticsHolder.lastUploadTime -= 600000L;
        app.onTrimMemory(Application.TRIM_MEMORY_UI_HIDDEN);
        assertTrue(AnalyticsHolder.lastUploadTime > uploaded - 600000L);
    }

    @Test
    public void singleEventsGoToTheReportServerOnlyWhileTheReportIsOn() throws Exception {
        // The device's id, which the report names as its user.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3");
        // With reporting off, the event is not reported: the screen's list of reported events
        // stays empty.
        EventReporter.reportEventName("Logout_Window_onCreate");
        int before = EventReportActivity.reportedEvents.getValue().size();
        assertEquals(0, before);

        // The developer screen's switch turns the report on.
        org.robolectric.Robolectric.buildActivity(com.norsalix.art.activity.DeveloperActivity.class).setup().get()
                .cbEventReport.performClick();
        EventReporter.reportEventName("Logout_Window_onCreate");
        String body = waitForPost("/api-new/v1/event/report").get(0);
        assertTrue(body, body.contains("Logout_Window_onCreate") && body.contains("a1b2c3"));
        assertEquals("Logout_Window_onCreate", EventReportActivity.reportedEvents.getValue().get(0).key);
    }
}
