/*
 * Robolectric tests drive the app's cloud save against a LocalServer that serves files from a
 * directory and records each request it gets; setting the system property named by
 * LocalServerInterceptor.PROPERTY to its baseUrl sends the app's requests there. Each test sets up
 * an account (anonymous FirebaseAuth sign-in or the log-in page), local preferences and database
 * rows, then starts a sync, upload or log-out. It polls with waitFor until the sync state or the
 * recorded POSTs show the outcome. posted() and syncState() read the shared server log and
 * DataSyncManager's state holder. stopServer signs out and closes the server, so the next test
 * starts with no account.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.norsalix.art.Waits;
import com.norsalix.art.activity.LogInActivity;
import com.norsalix.art.activity.UITestActivity;
import com.norsalix.art.activity.UgcActivity;
import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.entity.AchievementInfo;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.Gift;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ResourceStatus;
import android.content.DialogInterface;
import org.robolectric.shadows.ShadowDialog;
import com.norsalix.art.request.LocalServer;
import com.norsalix.art.request.LocalServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Cloud save: signing in pulls the save (another device's too), uploads reach the account host, logging out saves every type and signs out. */
@RunWith(RobolectricTestRunner.class)
public class AccountCloudSaveTest {
    /**
     * Some tests close this server and replace it with one over another directory; they must then
     * set the property again to the new baseUrl, or requests keep going to the closed one.
     */
    private LocalServer server;
    private Context context;

    /**
     * The default server serves src/test/resources/server, so the cloud save the app reads comes
     * from files there, such as user/v1/data.json, which holds another device's save.
     */
    @Before
    public void startServer() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        context = app;
        server = new LocalServer(new File("src/test/resources/server"));
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Signing out here keeps a sign-in from one test from carrying into the next; the property
        // is cleared and whichever server is current at the end, default or replaced, is closed.
        FirebaseAuth.getInstance().signOut();
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.close();
    }

    /**
     * Polls the condition, draining the main looper on each round so tasks the app posted there
     * can run, and sleeping 20 ms between checks; once Waits.before(end) turns false it fails with
     * "timed out waiting for " plus the label. The last idle after success runs main-thread work
     * queued by the step that met the condition, so the assertions that follow see it.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = Waits.deadline();
        while (!condition.getAsBoolean()) {
            if (!Waits.before(end)) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rebuilt on every call so polling sees new requests: each non-GET request whose uri starts
     * with "/user/v1/data?type=" adds the text after that prefix, in arrival order and with
     * repeats. For example, a POST to /user/v1/data?type=type_diamond adds "type_diamond". Repeats
     * matter, since one test waits for type_device_info to appear twice.
     */
    private List<String> posted() {
        List<String> types = new ArrayList<>();
        for (LocalServer.Received r : server.received()) {
            if (!r.method.equals("GET") && r.uri.startsWith("/user/v1/data?type=")) {
                types.add(r.uri.substring("/user/v1/data?type=".length()));
            }
        }
        return types;
    }

    /**
     * Reads the LastSyncState in DataSyncManager's lazily built store and returns its state
     * string, or null while no state has been set; the tests compare it with SYNCED, LOGGED_OUT,
     * FAILED and SYNCING.
     */
    private String syncState() {
        LastSyncState state = (LastSyncState) ((LastSyncStateHolder) DataSyncManager.lazyDataStore.getValue()).syncState.getValue();
        return state == null ? null : state.state;
    }

    /** Signs in from the UGC page's upload button, as a user does; the page hears the sign-in's result. */
    private UgcActivity signInFromTheUgcPage() throws Exception {
        // The idle lets the activity's fragment transaction commit, so findFragmentById finds the
        // UGC page in fragment_container.
        UgcActivity ugc = Robolectric.buildActivity(UgcActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        UgcFragment page = (UgcFragment) ugc.getSupportFragmentManager().findFragmentById(ViewIdRes.fragment_container);
        page.uploadHeader.uploadButton.performClick();
        // A click on upload while signed out starts LogInActivity; Robolectric only records that
        // start, so the test takes the intent and builds the log-in screen itself.
        Intent signIn = shadowOf(ugc).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), signIn.getComponent().getClassName());

        // Building LogInActivity from the recorded intent keeps it the same request the page made;
        // after the click the test waits until the screen finishes, then checks it returned
        // RESULT_OK and that LoginHelper now reports a sign-in.
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class, signIn).setup().get();
        login.btnSignIn.performClick();
        waitFor("log in", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(LoginHelper.isLoggedIn(context));

        // Robolectric does not carry the log-in result back on its own; receiveResult delivers
        // RESULT_OK for the same intent to the UGC page, and the idle runs the page's reaction to
        // it.
        shadowOf(ugc).receiveResult(signIn, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return ugc;
    }

    /** One record of each data type on this device: hints, diamonds, tickets, an unlock, a painted work, ... */
    private void holdOneOfEach(int hints) throws Exception {
        // commit() writes synchronously, so the values are stored before any sync reads them.
        // Apart from the hints passed in, they are 50 diamonds, 2 ad tickets, highlight pattern 4
        // and the paint guide shown, which are the values the developer-menu test later looks for
        // in each saved type.
        EventTracker.prefs(context).edit().putInt("prefRewardHintCount", hints).putInt("prefDiamondCount", 50)
                .putInt("prefAdTicketCount", 2).putInt("prefHighlightAreaPattern", 4).putBoolean("prefPaintGuideShown", true)
                .commit();
        // The database work runs on its own thread and is joined, so the test continues only after
        // every row exists. It empties all tables, then writes an unlocked task "t-unlocked", a
        // ready "t-painted" with execute count 2 and progress sections [1, 2], achievement 1 at
        // level 2 with level 1 collected, and a hint gift with sortValue 5.
        Thread save = new Thread(() -> {
            PaintingDataBase database = AppDatabaseHolder.INSTANCE.getDatabase();
            database.clearAllTables();
            database.unlockTaskDao().insert(new UnlockTaskInfo("t-unlocked"));
            PaintingTaskBrief brief = new PaintingTaskBrief();
            brief.setId("t-painted");
            PaintingTaskRepository.saveResourceStatus(brief, ResourceStatus.Ready);
            PaintingTaskRepository.updateExecuteStatus("t-painted", "", ExecuteStatus.Processing, 2, 1000L);
            PaintingViewModel.saveProgress((Application) context, "t-painted", List.of(1, 2));
            AchievementInfo achievement = new AchievementInfo();
            achievement.achievementId = 1;
            achievement.level = 2;
            achievement.collectedLevel = 1;
            database.achievementDao().insert(achievement);
            Gift gift = new Gift();
            gift.type = "hint";
            gift.sortValue = 5;
            database.giftDao().insertAll(List.of(gift));
        });
        save.start();
        save.join();
    }

    @Test
    public void uploadOnTheUgcPageSignsInThenFillsTheEmptyCloudSave() throws Exception {
        // A cloud save with nothing in it yet.
        server.close();
        // An empty temporary directory gives a cloud save with nothing in it; the property is set
        // again because the server was replaced.
        server = new LocalServer(java.nio.file.Files.createTempDirectory("empty-save").toFile());
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
        EventTracker.prefs(context).edit().putInt("prefRewardHintCount", 3).putInt("prefDiamondCount", 50).commit();

        UgcActivity ugc = signInFromTheUgcPage();
        // After the sign-in result the UGC page opens its upload dialog under the tag
        // "upload_dialog"; the sync dialog waited for next is a separate AlertDialog, which the
        // condition tells apart by comparing it with that fragment's own dialog.
        assertNotNull(ugc.getSupportFragmentManager().findFragmentByTag("upload_dialog"));
        // Nothing is saved yet, so the sync can't be put off.
        waitFor("sync dialog", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog() != ((androidx.fragment.app.DialogFragment) ugc.getSupportFragmentManager().findFragmentByTag("upload_dialog")).getDialog());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button is clicked, the test waits until the state is SYNCED and POSTs
        // cover every type in SNAPSHOT_TYPES. The hint count staying 3 shows that filling an empty
        // save keeps the local balance.
        waitFor("upload of everything", () -> "SYNCED".equals(syncState())
                && posted().containsAll(UploadDataJob.SNAPSHOT_TYPES));
        assertEquals(3, EventTracker.prefs(context).getInt("prefRewardHintCount", 0));
    }

    @Test
    public void aSyncTrustsTheCloudSaveOfAnotherDeviceMergingBalancesAndNamesThisOneItsOwner() throws Exception {
        // An anonymous sign-in gives the sync an account without going through the log-in page.
        FirebaseAuth.getInstance().signInAnonymously();
        EventTracker.prefs(context).edit().putInt("prefRewardHintCount", 3).putInt("prefDiamondCount", 50).commit();
        // Stays null until one of the callbacks runs, so the wait below can tell "not finished"
        // from success (true) and failure (false).
        AtomicReference<Boolean> ok = new AtomicReference<>();
        DataSyncManager.syncAllData(context, new SyncListener() {
            @Override
            public void onSuccess() {
                ok.set(true);
            }

            @Override
            public void onError(Throwable e) {
                ok.set(false);
            }
        }, false);
        // Waiting on the callback alone is not enough, because the assertions below also need the
        // device-info and diamond POSTs to have been recorded.
        waitFor("full sync", () -> ok.get() != null && posted().contains("type_device_info") && posted().contains("type_diamond"));
        assertTrue(ok.get());
        assertEquals("SYNCED", syncState());
        // The save (src/test/resources/server/user/v1/data.json) is another device's: the larger balance of each wins.
        assertEquals(7, EventTracker.prefs(context).getInt("prefRewardHintCount", 0));
        // Locally 3 hints and 50 diamonds were set; after the merge hints read 7 and diamonds stay
        // 50.
        assertEquals(50, EventTracker.prefs(context).getInt("prefDiamondCount", 0));
        // Only the diamond balance is posted back; no hint upload is made after the merge.
        assertTrue(posted().contains("type_diamond"));
        assertFalse(posted().contains("type_hint"));
        // The loop keeps the last POST to type_device_info, URL-decoded, and that body must name
        // this device's saved-game id, which makes this device the save's owner.
        String body = null;
        for (LocalServer.Received r : server.received()) {
            if (r.uri.endsWith("type=type_device_info") && r.method.equals("POST")) {
                body = java.net.URLDecoder.decode(r.body, "UTF-8");
            }
        }
        assertTrue(body, body.contains(DataSyncManager.getSavedGameDeviceId(context)));
    }

    @Test
    public void signingInWithASaveMadeOnAnotherDeviceBringsItHere() throws Exception {
        // Another device saves its data as it logs out.
        FirebaseAuth.getInstance().signInAnonymously();
        // This phase plays the other device: it holds one record of each type with 4 hints, and
        // its saved-game id is kept as otherDevice.
        holdOneOfEach(4);
        String otherDevice = DataSyncManager.getSavedGameDeviceId(context);
        // loadSavedGames serves here as the log-out that saves this data; its callbacks are left
        // empty because the test waits on the LOGGED_OUT state instead.
        DataSyncManager.loadSavedGames(context, new LoginResultCallback() {
            public void onComplete() {
            }

            public void onSuccess() {
            }

            public void onFailed(Throwable error) {
            }
        });
        waitFor("save on the other device", () -> "LOGGED_OUT".equals(syncState()));

        // This device: its own id, 3 hints, nothing else.
        EventTracker.prefs(context).edit().clear().putInt("prefRewardHintCount", 3).commit();
        // Tables are emptied on a thread that is joined before the sign-in, so this device starts
        // with no rows. Together with the cleared preferences, this gives getSavedGameDeviceId a
        // different id afterwards, as the final ownership check requires.
        Thread clear = new Thread(() -> AppDatabaseHolder.INSTANCE.getDatabase().clearAllTables());
        clear.start();
        clear.join();
        // Storing an empty progress list for t-painted makes the later return of [1, 2] come only
        // from the cloud save.
        PaintingViewModel.saveProgress((Application) context, "t-painted", List.of());
        UgcActivity ugc = signInFromTheUgcPage();
        // Signing in while the save belongs to another device shows the
        // "log_in_on_different_device" fragment. Its view's second child is the OK button that the
        // next step clicks.
        waitFor("in use on another device", () -> ugc.getSupportFragmentManager().findFragmentByTag("log_in_on_different_device") != null);
        // Its OK closes it.
        ((ViewGroup) ugc.getSupportFragmentManager().findFragmentByTag("log_in_on_different_device").requireView()).getChildAt(1).performClick();
        // The sync ends naming this device the save's owner.
        waitFor("the save brought here", () -> java.util.Collections.frequency(posted(), "type_device_info") == 2);
        // Two type_device_info POSTs appear: the other device's one from its log-out and this
        // device's one as the new owner.
        assertEquals("SYNCED", syncState());

        // 4 hints replace the local 3, and 50 diamonds and 2 tickets arrive although the cleared
        // preferences held none.
        assertEquals(4, EventTracker.prefs(context).getInt("prefRewardHintCount", 0));
        assertEquals(50, EventTracker.prefs(context).getInt("prefDiamondCount", 0));
        assertEquals(2, EventTracker.prefs(context).getInt("prefAdTicketCount", 0));
        assertEquals(List.of(1, 2), PaintingViewModel.loadProgress((Application) context, "t-painted"));
        // The database reads also run on a joined thread; the AtomicReferences carry the results
        // back to the test thread for the assertions.
        AtomicReference<Object> unlocked = new AtomicReference<>();
        AtomicReference<Object> painted = new AtomicReference<>();
        Thread read = new Thread(() -> {
            unlocked.set(AppDatabaseHolder.INSTANCE.getDatabase().unlockTaskDao().findByTaskId("t-unlocked"));
            painted.set(PaintingTaskRepository.getExecuteState("t-painted"));
        });
        read.start();
        read.join();
        assertNotNull(unlocked.get());
        assertEquals(2, ((ExecuteState) painted.get()).executedCount);
        // This device now owns the save.
        String owner = CloudSaveService.readSnapshot("type_device_info");
        // The owner record must contain this device's id and not the id saved before the
        // preferences were cleared.
        assertTrue(owner, owner.contains(DataSyncManager.getSavedGameDeviceId(context)) && !owner.contains(otherDevice));
    }

    @Test
    public void mergingAtLogInKeepsTheLargerGiftCountOfThisDevice() throws Exception {
        // Holds either the merged count or the exception thrown in the thread, so a failure shows
        // up in the final assertEquals instead of being lost on the other thread.
        AtomicReference<Object> count = new AtomicReference<>();
        Thread merge = new Thread(() -> {
            try {
                PaintingDataBase database = AppDatabaseHolder.INSTANCE.getDatabase();
                database.clearAllTables();
                Gift gift = new Gift();
                gift.id = 1;
                gift.type = "hint";
                gift.count = 5;
                // The local gift has id 1 and count 5; the incoming snapshot has the same id and
                // type with count 2.
                database.giftDao().insertAll(List.of(gift));
                // apply runs on the worker thread with the "type_gift" snapshot and true as the
                // last argument. Reading the first gift afterwards gives 5: the larger count, this
                // device's, is kept.
                SnapshotMergeCallback.apply(context, "type_gift",
                        new org.json.JSONObject("{\"gifts\":[{\"id\":1,\"type\":\"hint\",\"count\":2,\"sortValue\":0}]}"), true);
                count.set(database.giftDao().getAll().get(0).count);
            } catch (Exception e) {
                count.set(e);
            }
        });
        merge.start();
        merge.join();
        assertEquals(5, count.get());
    }

    @Test
    public void uploadsNeedAnAccount() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        SyncListener listener = new SyncListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }
        };
        // The error is checked right after the call without waiting, so with no sign-in onError
        // must run before syncData returns.
        DataSyncManager.syncData(context, listener, "type_hint", true, false);
        assertEquals("Not log in yet", error.get().getMessage());

        FirebaseAuth.getInstance().signInAnonymously();
        EventTracker.prefs(context).edit().putInt("prefAdTicketCount", 4).commit();
        DataSyncManager.uploadDataToOnline(context, "type_ad_ticket");
        // The upload of type_ad_ticket is asynchronous, so the test polls for its POST.
        waitFor("ticket upload", () -> posted().contains("type_ad_ticket"));
        for (LocalServer.Received r : server.received()) {
            // The body is form-encoded. After URL-decoding, each ticket request must read
            // value={"count":4}, the count just stored in preferences.
            if (r.uri.endsWith("type=type_ad_ticket")) {
                assertEquals("value={\"count\":4}", java.net.URLDecoder.decode(r.body, "UTF-8"));
            }
        }
    }

    @Test
    public void savesTheCloudRefusesEndAsFailedAndLogOutKeepsTheAccount() throws Exception {
        // The account host answers every save with an error code.
        server.close();
        // A new directory whose user/v1/data.json holds {"errorCode":1} makes every data request
        // get that answer, with a normal HTTP reply whose content carries an error code.
        File root = java.nio.file.Files.createTempDirectory("refusing-save").toFile();
        new File(root, "user/v1").mkdirs();
        java.nio.file.Files.writeString(new File(root, "user/v1/data.json").toPath(), "{\"errorCode\":1}");
        server = new LocalServer(root);
        System.setProperty(LocalServerInterceptor.PROPERTY, server.baseUrl());
        FirebaseAuth.getInstance().signInAnonymously();
        holdOneOfEach(3);

        // Setting SYNCING first gives the wait a starting value to move away from; the upload must
        // then end in FAILED, not SYNCED.
        DataSyncManager.setLastSyncState(context, "SYNCING");
        DataSyncManager.uploadDataToOnline(context, "type_ad_ticket");
        waitFor("ticket upload", () -> !"SYNCING".equals(syncState()));
        assertEquals("FAILED", syncState());

        AtomicReference<Object> uploadAll = new AtomicReference<>();
        // uploadAllDataToOnline needs an activity, so a UITestActivity is built for it; the
        // reference takes "synced" or the Throwable, and only a Throwable passes.
        DataSyncManager.uploadAllDataToOnline(Robolectric.buildActivity(UITestActivity.class).setup().get(), new SyncListener() {
            @Override
            public void onSuccess() {
                uploadAll.set("synced");
            }

            @Override
            public void onError(Throwable e) {
                uploadAll.set(e);
            }
        });
        waitFor("upload of everything", () -> uploadAll.get() != null);
        assertTrue(uploadAll.get() instanceof Throwable);

        AtomicReference<Object> logOut = new AtomicReference<>();
        // Here loadSavedGames is the log-out; when the save is refused it reports onFailed, the
        // account stays signed in and the state stays FAILED, not LOGGED_OUT.
        DataSyncManager.loadSavedGames(context, new LoginResultCallback() {
            public void onComplete() {
            }

            public void onSuccess() {
                logOut.set("logged out");
            }

            public void onFailed(Throwable error) {
                logOut.set(error);
            }
        });
        waitFor("log out", () -> logOut.get() != null);
        assertTrue(logOut.get() instanceof Throwable);
        assertTrue(LoginHelper.isLoggedIn(context));
        assertEquals("FAILED", syncState());
    }

    @Test
    public void logOutFromTheDeveloperMenuSavesEverythingThenSignsOut() throws Exception {
        FirebaseAuth.getInstance().signInAnonymously();
        holdOneOfEach(3);
        UITestActivity activity = Robolectric.buildActivity(UITestActivity.class).setup().get();
        // The view path is content view, then its first child, then that child's first child,
        // which holds the developer buttons; the loop clicks the one labelled "Debug action 7".
        ViewGroup column = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals("Debug action 7")) {
                child.performClick();
            }
        }
        // The idle lets the click's fragment transaction add the "log_out" dialog, which records
        // that it was opened from the developer menu through extra_from.
        shadowOf(Looper.getMainLooper()).idle();
        LogoutDialogFragment dialog = (LogoutDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("log_out");
        assertNotNull(dialog);
        assertEquals("developer", dialog.getArguments().getString("extra_from"));
        dialog.requireView().findViewById(ViewIdRes.tv_confirm).performClick();

        // After the confirm click, the test waits for LOGGED_OUT, then checks that the account is
        // signed out, that every snapshot type was posted and that the dialog is gone.
        waitFor("log out", () -> "LOGGED_OUT".equals(syncState()));
        assertFalse(LoginHelper.isLoggedIn(context));
        assertTrue(posted().containsAll(UploadDataJob.SNAPSHOT_TYPES));
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
        // Each type's save, as the account host serves it back, carries this device's data.
        String[] held = {"\"deviceId\":\"" + DataSyncManager.getSavedGameDeviceId(context), "\"count\":3", "\"count\":50",
                "\"count\":2", "\"taskIds\":[\"t-unlocked\"]", "\"sections\":[1,2]", "\"prefHighlightAreaPattern\":4",
                "\"collectedLevel\":1", "\"sortValue\":5", "\"prefPaintGuideShown\":true", "\"id\":\"t-painted\"",
                "\"executedCount\":2"};
        // held[i] is checked against the save for SNAPSHOT_TYPES.get(i), so the order of held must
        // follow the order of that list; each entry is a value holdOneOfEach(3) wrote, such as
        // "count":50 from the diamond preference. Only the first held.length types are checked,
        // and a null save fails with the type's name in the message.
        for (int i = 0; i < held.length; i++) {
            String save = CloudSaveService.readSnapshot(UploadDataJob.SNAPSHOT_TYPES.get(i));
            assertTrue(UploadDataJob.SNAPSHOT_TYPES.get(i) + ": " + save, save != null && save.contains(held[i]));
        }
    }
}
