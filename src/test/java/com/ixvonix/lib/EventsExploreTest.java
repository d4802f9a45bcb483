package com.ixvonix.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EventsExploreTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;
    static { Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT0 in " + t); e.printStackTrace(System.out); }); }

    @Before
    public void startServer() throws Exception {
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission perm) {}
            @Override public void checkExit(int status) { if (status != 0) { new Throwable("EXIT " + status).printStackTrace(); throw new SecurityException("exit"); } }
        });
        File list = new File(folder.getRoot(), "api-new/v1/event/list.json"); list.getParentFile().mkdirs(); Files.copy(new File("src/test/resources/server/api-new/v1/event/list.json").toPath(), list.toPath());
        server = new LocalServer(folder.getRoot());
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    void idle() throws Exception {
        for (int i = 0; i < 40; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
    }

    void step(String name, ThrowingRunnable r) {
        try { r.run(); System.out.println("OK " + name); } catch (Throwable t) { System.out.println("FAIL " + name); t.printStackTrace(System.out); }
    }
    interface ThrowingRunnable { void run() throws Exception; }

    @Test
    public void tab() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PaintingTaskListActivity activity = Robolectric.buildActivity(PaintingTaskListActivity.class,
                PaintingTaskListActivity.createIntent(context)).setup().get();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT in " + t); e.printStackTrace(System.out); });
        idle();
        activity.switchTab(TabInfo.TAB_INFO_EVENT, null, true, false);
        idle();
        EventTabFragment f = null;
        for (Fragment x : activity.getSupportFragmentManager().getFragments()) if (x instanceof EventTabFragment) f = (EventTabFragment) x;
        final EventTabFragment ff = f;
        System.out.println("frag " + f + " items " + f.getEventItems());
        System.out.println("card adapter " + f.getRvCardEventList().getAdapter().getItemCount() + " theme " + f.getRvThemeEventList().getAdapter().getItemCount());
        for (EventItem item : new java.util.ArrayList<>(f.getEventItems())) {
            step("open " + item.getId(), () -> { ff.onEventClick(item, "event"); idle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                System.out.println("  started " + next + " children " + ff.getChildFragmentManager().getFragments());
                if (next != null) {
                    Files.write(new File(folder.getRoot(), "api-new/v1/event/detail.json").toPath(), ("{\"errorCode\":0,\"data\":{\"eventItem\":{\"id\":\"" + item.getId() + "\",\"type\":" + item.getType() + ",\"startAt\":1700000000,\"endAt\":4102444800,\"resList\":[{\"id\":\"t1\",\"preview\":\"https://cdn.colorbook.example/t1.png\"},{\"id\":\"t2\"},{\"id\":\"t3\"},{\"id\":\"t4\"},{\"id\":\"t5\"},{\"id\":\"t6\"},{\"id\":\"t7\"}],\"resource\":{\"lotteryPropsNum\":\"2\",\"adFreePropsNum\":\"1\",\"wallpaperNum\":\"6\",\"floatButtonTextColor\":\"#FFFFFF\"}}}}").getBytes());
                    Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    Activity a = Robolectric.buildActivity(c, next).setup().get();
                    idle();
                    System.out.println("  activity finishing=" + a.isFinishing());
                }
                for (Fragment c : ff.getChildFragmentManager().getFragments()) {
                    if (c instanceof androidx.fragment.app.DialogFragment) ((androidx.fragment.app.DialogFragment) c).dismissAllowingStateLoss();
                }
                idle();
            });
        }
        step("history card", () -> { ff.getView().findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.tv_more).performClick(); idle();
            System.out.println("  children " + ff.getChildFragmentManager().getFragments()); });
        step("buy all", () -> { ff.getBuyCouponFloatButtonIV().performClick(); idle(); });
        for (LocalServer.Received r : server.received()) System.out.println("req " + r.method + " " + r.uri);
    }
}
