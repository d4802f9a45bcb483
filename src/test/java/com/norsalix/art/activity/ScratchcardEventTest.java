/*
 * Exercises the scratchcard event screen against a LocalServer kept in a temporary folder, whose
 * base URL reaches the app through the system property named by LocalServerInterceptor. Before
 * each test the shared ScratchcardInfo singleton gets a fresh ScratchcardSaveInfo, so every test
 * starts with no scratched or redeemed cards; after it, the property is cleared and the server
 * closed. The tests move the main looper forward with idle and poll against Waits deadlines while
 * they cover the rules panel, scratching and redeeming a card, the prize e-mail posted to the
 * server, and a send that fails.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import androidx.test.core.app.ApplicationProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.Waits;
import com.norsalix.art.model.ScratchcardInfo;
import com.norsalix.art.model.ScratchcardSaveInfo;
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
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowToast;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;

import java.lang.reflect.Method;

import java.time.Duration;

/**
 * The scratchcard event screen: its rules, scratching a card, redeeming it, and the prize e-mail form.
 * Its e-mail callbacks touch views, so they run where a device runs them: Retrofit answers on the main
 * thread on Android (Dalvik), on its own thread on this JVM; this class's own sandbox has Retrofit's
 * Android answer.
 */
@RunWith(ScratchcardEventTest.AndroidRetrofit.class)
@Config(instrumentedPackages = "com.norsalix.art.activity.retrofit_main_thread")
public class ScratchcardEventTest {
    /**
     * Runs each test with Retrofit's Android platform: the platform class is loaded in the test's
     * sandbox while java.vm.name reads "Dalvik", which is what Retrofit's platform detection
     * checks, so its callbacks come on the main thread as on a device.
     */
    public static class AndroidRetrofit extends RobolectricTestRunner {
        public AndroidRetrofit(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // The parent call prepares the sandbox first, so its class loader is ready before
            // Retrofit is loaded through it.
            super.beforeTest(sandbox, method, bootstrappedMethod);
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                // Passing true runs the class's static initialiser now, which fixes the platform
                // choice while the property is faked.
                Class.forName("retrofit2.Platform", true, sandbox.getRobolectricClassLoader());
            } finally {
                // The property is JVM-wide, so the real value is restored in finally even if
                // loading throws, and nothing else in the JVM sees "Dalvik".
                System.setProperty("java.vm.name", vm);
            }
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * This singleton outlives each activity and each test, which is why start replaces its save
     * info.
     */
    private final ScratchcardInfo info = ScratchcardInfo.INSTANCE;

    @Before
    public void start() throws Exception {
        // Each test gets its own server rooted in a new temporary folder, so requests recorded by
        // one test never show up in another.
        server = new LocalServer(folder.getRoot());
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
        info.setScratchcardSaveInfo(new ScratchcardSaveInfo());
    }

    @After
    public void stop() {
        // The property is cleared before the server closes, so no request made later is sent to a
        // closed address.
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /**
     * Runs 20 turns, each sleeping 20 ms in real time and then advancing the main looper by
     * seconds × 50 ms; for example, idle(1) advances 20 × 50 = 1000 ms of simulated time.
     */
    private static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 50L));
        }
    }

    /**
     * After setup, one simulated second passes so that work posted while the screen starts has run
     * before the test reads any view.
     */
    private ScratchcardEventActivity open() throws InterruptedException {
        ScratchcardEventActivity activity = Robolectric.buildActivity(ScratchcardEventActivity.class,
                new Intent(context, ScratchcardEventActivity.class)).setup().get();
        idle(1);
        return activity;
    }

    /**
     * Reads the hint counter the screen pays into, with 0 when nothing has been stored yet.
     */
    private static int hints(Context context) {
        return context.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE).getInt("prefRewardHintCount", 0);
    }

    @Test
    public void rulesShowOnFirstVisitThenScratchAndRedeemTheCard() throws Exception {
        ScratchcardEventActivity activity = open();
        View rules = activity.findViewById(R.id.cl_rules);
        assertEquals(View.VISIBLE, rules.getVisibility());
        // The OK button hides the rules, and the rules icon shows them again, so both paths are
        // checked before the first card is scratched.
        activity.findViewById(R.id.tv_rule_ok_button).performClick();
        assertEquals(View.GONE, rules.getVisibility());
        activity.findViewById(R.id.iv_rules).performClick();
        assertEquals(View.VISIBLE, rules.getVisibility());
        activity.findViewById(R.id.tv_rule_ok_button).performClick();
        assertTrue(activity.findViewById(R.id.v_next).isEnabled());

        // The one card earned so far: scratching reveals it (two hints), and Get adds them.
        activity.findViewById(R.id.tv_not_scratched_button).performClick();
        ImageView gif = activity.findViewById(R.id.iv_scratching_animation);
        // Polls until the scratching view holds a GifDrawable, because the image is loaded
        // asynchronously.
        for (long end = Waits.deadline(); !(gif.getDrawable() instanceof GifDrawable) && Waits.before(end); ) {
            idle(1);
        }
        // This host's windows never report visible, so drawables stay hidden: show the GIF as a screen would.
        gif.getDrawable().setVisible(true, true);
        // The scratch counts only once the animation has run, so the loop waits until the save
        // info records one scratched card.
        for (long end = Waits.deadline(); info.getScratchcardSaveInfo().getScratchedCount() == 0 && Waits.before(end); ) {
            idle(1);
        }
        assertEquals(1, info.getScratchcardSaveInfo().getScratchedCount());
        View hintLayout = activity.findViewById(R.id.cl_hint_scratched);
        assertEquals(View.VISIBLE, hintLayout.getVisibility());
        assertFalse("no card left to scratch", activity.findViewById(R.id.v_next).isEnabled());
        // The count is taken before redeeming, so the check is the +2 the card pays, whatever the
        // count was before.
        int before = hints(activity);
        activity.findViewById(R.id.tv_hint_scratched_button).performClick();
        for (long end = Waits.deadline(); hints(activity) != before + 2 && Waits.before(end); ) {
            idle(1);
        }
        assertTrue(info.isRedeemed(0));
        assertEquals(before + 2, hints(activity));
        assertFalse(activity.findViewById(R.id.tv_hint_scratched_button).isEnabled());

        // Reopening does not show the rules again.
        ScratchcardEventActivity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.cl_rules).getVisibility());
    }

    @Test
    public void hundredCardsOpenThePrizeFormWhoseEmailGoesToTheServer() throws Exception {
        // Ninety-nine rewarded task ids are added and the rules are marked shown before init and
        // before the screen opens, which here brings up the congratulation panel at once.
        for (int i = 0; i < 99; i++) {
            info.getScratchcardSaveInfo().getRewardedTaskIdList().add("t" + i);
        }
        info.recordShownRule();
        info.init();
        ScratchcardEventActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_congratulation).getVisibility());
        ((TextView) activity.findViewById(R.id.et_congratulation_email)).setText(" me@example.com ");
        TextView submit = activity.findViewById(R.id.tv_congratulation_submit_button);
        submit.performClick();
        // The submit button turns disabled when the server's answer has been handled, so the loop
        // waits for that.
        for (long end = Waits.deadline(); submit.isEnabled() && Waits.before(end); ) {
            idle(1);
        }
        assertFalse(submit.isEnabled());
        assertEquals(context.getString(R.string.thank_you), submit.getText().toString());
        assertEquals("me@example.com", info.getScratchcardSaveInfo().getSubmittedEmail());
        // The last request recorded is the one checked; its form-encoded body carries '@' as %40.
        LocalServer.Received post = server.received().get(server.received().size() - 1);
        assertTrue(post.uri, post.uri.endsWith("event/email"));
        assertTrue(post.body, post.body.contains("email=me%40example.com"));

        // The panel closes; reopened it shows the address read-only.
        activity.findViewById(R.id.iv_congratulation_close).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.cl_congratulation).getVisibility());
        // A reopened screen keeps the panel closed; tapping the description shows it again with
        // the e-mail field disabled, because an address is already stored.
        ScratchcardEventActivity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.cl_congratulation).getVisibility());
        again.findViewById(R.id.iv_scratchcard_congratulation_description).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.cl_congratulation).getVisibility());
        assertFalse(again.findViewById(R.id.et_congratulation_email).isEnabled());
    }

    @Test
    public void emailThatCannotBeSentSaysTryAgain() throws Exception {
        info.recordShownRule();
        ScratchcardEventActivity activity = open();
        // The server is closed only after the screen has opened, so it is the submit that meets
        // the closed server.
        server.close();
        activity.findViewById(R.id.iv_scratchcard_congratulation_description).performClick();
        ((TextView) activity.findViewById(R.id.et_congratulation_email)).setText("me@example.com");
        activity.findViewById(R.id.tv_congratulation_submit_button).performClick();
        String expected = context.getString(R.string.toast_message_fail_try_again);
        for (long end = Waits.deadline(); !expected.equals(ShadowToast.getTextOfLatestToast()) && Waits.before(end); ) {
            idle(1);
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        // After the failure the button stays enabled for another try, and no address is stored.
        assertTrue(activity.findViewById(R.id.tv_congratulation_submit_button).isEnabled());
        assertEquals("", info.getScratchcardSaveInfo().getSubmittedEmail());
    }
}
