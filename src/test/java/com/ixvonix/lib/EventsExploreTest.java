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
                    System.out.println("  activity finishing=" + a.isFinishing() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                    Object src = ContentRepositoryHolder.cardSources.get(item.getId()); if (src == null) src = ContentRepositoryHolder.sources.get(item.getId()); if (src == null) src = ContentRepositoryHolder.badgeSources.get(item.getId());
                    if (src != null) { ViewState st = (ViewState) ((EventSource) src).state.getValue(); System.out.println("  state " + st.status + " " + st.data + " " + st.message); }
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

    void detail(String id, int type) throws Exception {
        File f = new File(folder.getRoot(), "api-new/v1/event/detail.json"); f.getParentFile().mkdirs();
        Files.write(f.toPath(), ("{\"errorCode\":0,\"data\":{\"eventItem\":{\"id\":\"" + id + "\",\"type\":" + type + ",\"startAt\":1700000000,\"endAt\":4102444800,\"resList\":[{\"id\":\"t1\",\"preview\":\"https://cdn.colorbook.example/t1.png\"},{\"id\":\"t2\"},{\"id\":\"t3\"},{\"id\":\"t4\"},{\"id\":\"t5\"},{\"id\":\"t6\"},{\"id\":\"t7\"}],\"resource\":{\"lotteryPropsNum\":\"2\",\"adFreePropsNum\":\"1\",\"wallpaperNum\":\"6\",\"floatButtonTextColor\":\"#FFFFFF\"}}}}").getBytes());
    }

    void clicks(Activity a, String... names) {
        for (String n : names) {
            step("click " + n, () -> {
                int id = a.getResources().getIdentifier(n, "id", a.getPackageName());
                View v = a.findViewById(id);
                System.out.println("  view " + v + " enabled=" + (v != null && v.isEnabled()) + " vis=" + (v == null ? -1 : v.getVisibility()));
                if (v != null) v.performClick();
                idle();
                System.out.println("  next " + shadowOf(a).getNextStartedActivity() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " finishing=" + a.isFinishing()
                    + " frags=" + ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments());
            });
        }
    }

    @Test
    public void activities() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT in " + t); e.printStackTrace(System.out); });
        step("card", () -> {
            detail("card_x", 1);
            EventItem item = new EventItem("card_x", 1, "Card", null, null, 1700000000L, 4102444800L);
            Activity a = Robolectric.buildActivity(com.norsalix.art.activity.CardEventActivity.class, CardEventIntentFactory.createCardEventIntent(context, item)).setup().get();
            idle();
            System.out.println("  card finishing=" + a.isFinishing());
            clicks(a, "task_1", "task_hidden", "cl_floating_button_left", "cl_floating_button_center", "ll_floating_button_right", "iv_close");
        });
        step("puzzle", () -> {
            detail("puzzle_x", 2);
            EventItem item = new EventItem("puzzle_x", 2, "P", null, null, 1700000000L, 4102444800L);
            Activity a = Robolectric.buildActivity(com.norsalix.art.activity.PuzzleEventActivity.class, CardEventIntentFactory.createPuzzleEventIntent(context, item)).setup().get();
            idle();
            System.out.println("  puzzle finishing=" + a.isFinishing());
            clicks(a, "puzzle_event_task_1", "puzzle_event_task_2", "iv_button", "iv_close");
        });
        step("badge", () -> {
            detail("badge_x", 3);
            EventItem item = new EventItem("badge_x", 3, "B", null, null, 1700000000L, 4102444800L);
            Activity a = Robolectric.buildActivity(com.norsalix.art.activity.BadgeEventActivity.class, CardEventIntentFactory.createBadgeEventIntent(context, item)).setup().get();
            idle();
            System.out.println("  badge finishing=" + a.isFinishing());
            clicks(a, "badge_event_task_1", "v_share", "v_download", "v_close");
        });
        step("scratch", () -> {
            Activity a = Robolectric.buildActivity(com.norsalix.art.activity.ScratchcardEventActivity.class, new Intent(context, com.norsalix.art.activity.ScratchcardEventActivity.class)).setup().get();
            idle();
            System.out.println("  scratch finishing=" + a.isFinishing());
            clicks(a, "iv_rules", "v_get_more", "v_close");
        });
        for (LocalServer.Received r : server.received()) System.out.println("req " + r.method + " " + r.uri);
    }
}
