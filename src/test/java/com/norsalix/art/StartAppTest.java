/*
 * Starts the app from the manifest's launcher intent, with a LocalServer over
 * src/test/resources/server supplying the network responses. The server's base URL reaches
 * LocalServerInterceptor through a system property set before anything starts. The test follows
 * each activity's next started intent, for at most five steps, idling the main looper each time.
 * It expects to end on PaintingTaskListActivity with one tab per TabInfo value and more than one
 * gallery item. It then prints the decor view tree and writes a PNG of it.
 */
package com.norsalix.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.TabInfo;

import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way its host does: the launcher activity named in the manifest, after the Application that the
 * manifest names, then each activity it starts, on to the home screen. Prints the home screen's view tree and writes
 * its picture to target/start/home.png (`mvn test -Dtest=StartAppTest`).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherReachesHomeScreen() throws Exception {
        LocalServer server = new LocalServer(new File("src/test/resources/server"));
        // The property carries the local server's base URL to LocalServerInterceptor; it must be
        // set before the application's first request.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
        Context context = ApplicationProvider.getApplicationContext();
        // Robolectric has already created the Application named in the manifest by the time
        // getApplicationContext returns.
        assertTrue(context instanceof PaintingApplication);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        Activity activity = null;
        // Each pass builds the activity named by the intent, runs setup through create, start and
        // resume, then advances 5 seconds of main-looper time so delayed work fires. The cap of
        // five passes stops a chain of activities that never ends.
        for (int step = 0; intent != null && step < 5; step++) {
            // asSubclass throws if the named class is not an Activity, so a wrong component fails
            // the test here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("started " + type.getName());
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue(activity instanceof com.norsalix.art.activity.PaintingTaskListActivity);
        // The tab container has exactly one child per TabInfo value.
        assertEquals(TabInfo.values().length, ((ViewGroup) activity.findViewById(R.id.ll_tab_container)).getChildCount());
        RecyclerView gallery = activity.findViewById(R.id.rv_painting_task_list);
        // Polls until the gallery has more than one item or the Waits deadline passes. The real 15
        // ms sleep gives background threads time, and the 50 ms idle delivers their results on the
        // main looper.
        for (long end = Waits.deadline(); gallery.getAdapter().getItemCount() < 2 && Waits.before(end); ) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("the gallery shows the server's pictures", gallery.getAdapter().getItemCount() > 1);
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        print(root, "", tree);
        System.out.println(tree);
        File out = new File("target/start/home.png");
        out.getParentFile().mkdirs();
        // The bitmap takes the decor view's size as laid out after setup, and the view draws
        // itself into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + out.getAbsolutePath());
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /**
     * Writes one line per view: its simple class name, its id, any text in quotes, a mark when it
     * is not visible, and its size, with children indented two more spaces.
     */
    private static void print(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws NotFoundException for an id outside the resource
                // table, such as one set in code; the number is printed instead.
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                out.append(" #").append(view.getId());
            }
        }
        // Empty text is skipped, so only text views that show something get a quoted value.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            // A view that is not VISIBLE is either GONE or INVISIBLE, which are the only other
            // visibility values.
            out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        out.append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
