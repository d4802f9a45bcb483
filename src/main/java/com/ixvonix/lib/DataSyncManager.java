/*
 * Coordinates cloud save sync: signing in and loading saved games, checking device info, syncing
 * or uploading data for each type string, recording the last sync state and progress, and
 * refreshing in-memory data after a type changes locally. The device-info check, sync and
 * upload-to-online methods first test CloudSaveService.isLoggedIn and report a "Not log in yet"
 * error to their callback when it fails. Otherwise they hand a callback object to CloudSaveService
 * or to a background job. Two lazy holders are shared state: lazyDataStore backs setLastSyncState
 * and lazySyncProgress backs setSyncProgress. uploadSnapshot performs a blocking network write for
 * one type and tracks it in CloudSaveService.pendingWriteCounts while it runs.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.model.EventReportResult;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.request.AuthApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public final class DataSyncManager {
  /**
   * Lazily created holder that setLastSyncState reads as a LastSyncStateHolder and whose syncState
   * LiveData it updates.
   */
  public static final LazyValue lazyDataStore = LazyUtils.lazy(new SyncStateInitializer(27));
  /**
   * Lazily created holder that setSyncProgress reads as a SyncProgressHolder to reach its progress
   * LiveData.
   */
  public static final LazyValue lazySyncProgress = LazyUtils.lazy(new SyncStateInitializer(28));
  /**
   * Number of uploadDataToOnline calls for each type string, read and written only inside a block
   * synchronized on the map itself.
   */
  public static final HashMap<String, Integer> uploadCounts = new HashMap<>();

  /**
   * Looks up the remote device info and passes the outcome to callback through DeviceInfoCheck;
   * when the user is not logged in, callback.onError is called at once and no request is made.
   */
  public static final void checkDeviceInfo(Context context, DeviceInfoCallback callback) {
    KotlinChecks.checkParameterNotNull(context, "context");

    if ((Boolean) DebugLogSwitch.enabled.invoke()) {
      Log.d("Xj0", "checkDeviceInfo");
    }

    if (!CloudSaveService.isLoggedIn(context)) {
      callback.onError(new Throwable("Not log in yet"));
      return;
    }

    CloudSaveService.requestDeviceInfo(context, new DeviceInfoCheck(context, callback));
  }

  /**
   * Same check, with a SyncResultCallback that carries the caller's source string.
   */
  public static final void checkDeviceInfoWithSource(Context context, String source) {
    KotlinChecks.checkParameterNotNull(context, "context");

    DeviceInfoCallback callback = new SyncResultCallback(context, source, 1);
    checkDeviceInfo(context, callback);
  }

  /**
   * Same check, using the activity as the context and an ActivityTaskCallback built from the
   * activity and source.
   */
  public static final void checkDeviceInfoFromActivity(AppCompatActivity activity, String source) {
    KotlinChecks.checkParameterNotNull(activity, "activity");

    DeviceInfoCallback callback = new ActivityTaskCallback(4, activity, source);
    checkDeviceInfo(activity, callback);
  }

  /**
   * Returns a stable id for saved games. The first call generates a random UUID and stores it
   * under prefSavedGameDeviceId, so later calls return the same value. If the key exists but reads
   * back null, an empty string is returned instead of a new id.
   */
  public static final String getSavedGameDeviceId(Context context) {
    KotlinChecks.checkParameterNotNull(context, "context");

    // Return stored device id if exists
    if (EventTracker.contains(context, "prefSavedGameDeviceId")) {
      String deviceId = EventTracker.getString(context, "prefSavedGameDeviceId");
      return deviceId == null ? "" : deviceId;
    }

    // Generate new device id
    String deviceId = UUID.randomUUID().toString();
    KotlinChecks.checkExpressionNotNull(deviceId, "toString(...)");
    EventTracker.putString(context, "prefSavedGameDeviceId", deviceId);
    return deviceId;
  }

  public static final void loadSavedGames(Context context, LoginResultCallback callback) {
    KotlinChecks.checkParameterNotNull(context, "context");

    // The two loading flags are passed to both the background query and the main-thread result
    // handler, so both sides work on the same objects.
    LoadingState isLoadingGames = new LoadingState();
    LoadingState isLoadingProgress = new LoadingState();

    SavedGamesQuery query = new SavedGamesQuery(context, isLoadingGames, isLoadingProgress, 17);
    // The query runs on the background scheduler, and ScheduledObserver delivers its result to
    // SavedGamesResult on the main-thread scheduler.
    AsyncSource source = new CallableSource(query).runOn(RxSchedulers.background);
    TaskScheduler scheduler = MainThreadSchedulers.mainThread();
    SavedGamesResult result = new SavedGamesResult(context, callback, isLoadingGames, isLoadingProgress, 17);
    try {
      // A NullPointerException is rethrown unchanged; any other Throwable from subscribe is
      // wrapped by ExceptionHelper.wrapError and thrown.
      source.subscribe(new ScheduledObserver(result, scheduler));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      throw ExceptionHelper.wrapError(e, e, "Actually not, but can't pass out an exception otherwise...", e);
    }
  }

  public static final void loginAndLoad(Context context, LoginResultCallback callback, boolean userClickLogin, boolean makeFullSyncWhenLogin) {
    KotlinChecks.checkParameterNotNull(context, "context");

    // Sets Firebase Auth's language to the app's current locale before the login query starts.
    FirebaseAuth.getInstance().useAppLanguage();

    // userClickLogin and makeFullSyncWhenLogin are only handed to LoginQuery; this method does not
    // read them itself.
    LoginQuery query = new LoginQuery(context, userClickLogin, makeFullSyncWhenLogin);
    AsyncSource source = new CallableSource(query).runOn(RxSchedulers.background);
    TaskScheduler scheduler = MainThreadSchedulers.mainThread();
    TaskDispatcher2 dispatcher = new TaskDispatcher2(callback, 20);
    try {
      source.subscribe(new ScheduledObserver(dispatcher, scheduler));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      throw ExceptionHelper.wrapError(e, e, "Actually not, but can't pass out an exception otherwise...", e);
    }

    // onComplete runs synchronously as soon as the subscription is set up, without waiting for the
    // login query's result.
    callback.onComplete();
  }

  /**
   * Notifies ten types one by one; type_resource and type_execute, which notifyLocalDataChange
   * also handles, are not in this list.
   */
  public static final void notifyAllLocalDataChange() {
    for (String type : (List<String>) CollectionUtils.listOf(new String[]{"type_device_info", "type_hint", "type_diamond",
        "type_ad_ticket", "type_unlock_task", "type_my_work", "type_settings", "type_achievement", "type_gift",
        "type_shared_preference"})) {
      notifyLocalDataChange(type);
    }
  }

  /**
   * Reloads the in-memory copy of one data type after its stored data changed.
   * type_shared_preference and type_settings do nothing, and type_device_info, type_ad_ticket and
   * any unknown type reach the empty default.
   */
  public static final void notifyLocalDataChange(String type) {
    String msg = "notifyLocalDataChange " + type;
    if ((Boolean) DebugLogSwitch.enabled.invoke()) {
      Log.d("Xj0", msg);
    }

    switch (type) {
      case "type_shared_preference":
        break;
      case "type_achievement":
        AchievementManager data = (AchievementManager) AchievementHolder.instance.getValue();
        data.refresh();
        break;
      case "type_hint":
        HintCount hintStatus = (HintCount) HintResult.instance.getValue();
        hintStatus.getClass();
        // The hint count is re-read from preferences, 0 when absent, and published with postValue,
        // which may be called from any thread.
        int count = EventTracker.prefs().getInt("prefRewardHintCount", 0);
        hintStatus.count.postValue(count);
        break;
      case "type_diamond":
        DiamondCount diamondCount = (DiamondCount) DiamondStore.instance.getValue();
        diamondCount.getClass();
        int count2 = EventTracker.prefs().getInt("prefDiamondCount", 0);
        // Unlike the hint branch, this uses setValue, which LiveData only allows on the main
        // thread.
        diamondCount.count.setValue(count2);
        break;
      case "type_unlock_task":
        // Every unlock task state is flagged as changed before the works are refreshed.
        for (Map.Entry entry : (Set<Map.Entry>) ContentRepositoryHolder.unlockTaskStates.entrySet()) {
          ((UnlockTaskState) entry.getValue()).markChanged(true);
        }
        ContentRepository.refreshWorks();
        break;
      case "type_my_work":
        ContentRepository.refreshWorks();
        break;
      case "type_resource":
        ContentRepository.refreshWorks();
        break;
      case "type_execute":
        ContentRepository.refreshWorks();
        break;
      case "type_settings":
        break;
      case "type_gift":
        ContentRepository.refreshGifts();
        break;
      default:
    }
  }

  /**
   * Stores the sync state string and its time in preferences and publishes both as a
   * LastSyncState.
   */
  public static final void setLastSyncState(Context context, String state) {
    KotlinChecks.checkParameterNotNull(context, "context");

    String msg = "setLastSyncState " + state;
    KotlinChecks.checkParameterNotNull(msg, "msg");
    if ((Boolean) DebugLogSwitch.enabled.invoke()) {
      Log.d("Xj0", msg);
    }

    LastSyncStateHolder store = (LastSyncStateHolder) lazyDataStore.getValue();
    store.getClass();
    try {
      // Only the state "SYNCED" stamps a new time, formatted as yyyy-MM-dd HH:mm in the default
      // locale; any other state keeps the last stored time string, or an empty string when none is
      // stored.
      String timeString = state.equals("SYNCED") ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(System.currentTimeMillis()) : EventTracker.getString(context, "prefLastSyncTimeString");
      if (timeString == null) {
        timeString = "";
      }

      // Preferences are written only when the stored value differs, so repeated calls with the
      // same state cause no writes.
      if (!KotlinChecks.areEqual(EventTracker.getString(context, "prefLastSyncState"), state)) {
        EventTracker.putString(context, "prefLastSyncState", state);
      }

      if (!KotlinChecks.areEqual(EventTracker.getString(context, "prefLastSyncTimeString"), timeString)) {
        KotlinChecks.checkNotNull(timeString);
        EventTracker.putString(context, "prefLastSyncTimeString", timeString);
      }

        // setValue throws when called off the main thread; that exception is caught below and only
        // logged, after the preference writes have already happened.
        store.syncState.setValue(new LastSyncState(state, timeString));
    } catch (Exception e) {
      String msg2 = e.getMessage();
      if (msg2 != null && (Boolean) DebugLogSwitch.enabled.invoke()) {
        Log.d("XR", msg2);
      }
    }
  }

  /**
   * Publishes sync progress to the shared progress LiveData.
   */
  public static final void setSyncProgress(int progress) {
    String msg = "setSyncProgress " + progress;
    KotlinChecks.checkParameterNotNull(msg, "msg");
    if ((Boolean) DebugLogSwitch.enabled.invoke()) {
      Log.d("Xj0", msg);
    }

    MutableLiveData data = ((SyncProgressHolder) lazySyncProgress.getValue()).progress;
    try {
      // setValue works only on the main thread; when it throws, postValue delivers the value later
      // instead, so this method can be called from any thread.
      data.setValue(progress);
    } catch (Exception e) {
      data.postValue(progress);
    }
  }

  /**
   * Starts a full sync: progress is reset to 0, then device info is requested and SyncAllTask
   * continues with the listener and the useFirestore flag. A logged-out user gets listener.onError
   * and nothing else.
   */
  public static final void syncAllData(Context context, SyncListener listener, boolean useFirestore) {
    KotlinChecks.checkParameterNotNull(context, "context");

    if ((Boolean) DebugLogSwitch.enabled.invoke()) {
      Log.d("Xj0", "syncAllData");
    }

    if (!CloudSaveService.isLoggedIn(context)) {
      listener.onError(new Throwable("Not log in yet"));
      return;
    }

    setSyncProgress(0);

    CloudSaveService.requestDeviceInfo(context, new SyncAllTask(context, listener, useFirestore));
  }

  /**
   * Same flow as syncAllData, but the device info goes to an ActivityTaskCallback bound to the
   * activity and listener.
   */
  public static final void uploadAllDataToOnline(FragmentActivity context, SyncListener listener) {
    if ((Boolean) DebugLogSwitch.enabled.invoke()) {
      Log.d("Xj0", "uploadAllDataToOnline");
    }

    if (!CloudSaveService.isLoggedIn(context)) {
      listener.onError(new Throwable("Not log in yet"));
      return;
    }

    setSyncProgress(0);

    CloudSaveService.requestDeviceInfo(context, new ActivityTaskCallback(3, context, listener));
  }

  public static final void syncData(Context context, SyncListener listener, String type, boolean believeLocal, boolean mergeWhenLogIn) {
    KotlinChecks.checkParameterNotNull(context, "context");
    KotlinChecks.checkParameterNotNull(type, "type");

    // When logged out, listener.onError is called and no snapshot is loaded.
    if (!CloudSaveService.isLoggedIn(context)) {
      listener.onError(new Throwable("Not log in yet"));
      return;
    }

    String data = "sync " + type + " believeLocal=" + believeLocal + " mergeWhenLogIn=" + mergeWhenLogIn;
    KotlinChecks.checkParameterNotNull(data, "msg");
    if ((Boolean) DebugLogSwitch.enabled.invoke()) {
      Log.d("Xj0", data);
    }

    // The snapshot for the type is loaded first; SnapshotMergeCallback receives both flags to decide how
    // local and remote data combine.
    CloudSaveService.loadSnapshot(context, type, new SnapshotMergeCallback(context, listener, type, believeLocal, mergeWhenLogIn));
  }

  /**
   * Counts this request for the type, then starts an UploadDataJob on a coroutine scope that uses
   * the IO dispatcher.
   */
  public static final void uploadDataToOnline(Context context, String type) {
    // The count is raised before the login check, so a logged-out call is still counted; for
    // example, a third call for type_hint stores 3.
    synchronized (uploadCounts) {
      Integer count = uploadCounts.get(type);
      int newCount = (count != null ? count : 0) + 1;
      uploadCounts.put(type, newCount);
    }

    SyncResultCallback callback = new SyncResultCallback(type, context);

    String msg = "uploadDataToOnline " + type;
    KotlinChecks.checkParameterNotNull(msg, "msg");
    if ((Boolean) DebugLogSwitch.enabled.invoke()) {
      Log.d("Xj0", msg);
    }

    if (!CloudSaveService.isLoggedIn(context)) {
      // The error goes to the SyncResultCallback built for this type, because this method takes no
      // caller callback.
      callback.onError(new Throwable("Not log in yet"));
      return;
    }

    FuriousRacingEventFragmentFactory.launch(ContextUtil.scopeOf(kotlinx.coroutines.Dispatchers.getIO()), null, null, new UploadDataJob(context, type, callback, null), 3);
  }

  /**
   * Runs call.execute(), which blocks, so this must run off the main thread. All exceptions are
   * caught; a failed upload is reported to callback.onError, and coverImageCallback runs on every path.
   */
  public static final void uploadSnapshot(Context context, String type, SaveGameBaseData data, SnapshotCallback callback, Invokable coverImageCallback) {
    DebugLogSwitch.debug("Xj0", "uploadData, " + type + ", " + data);

    Bitmap coverImage = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
    KotlinChecks.checkParameterNotNull(context, "context");
    KotlinChecks.checkParameterNotNull(type, "type");
    KotlinChecks.checkParameterNotNull(data, "data");
    KotlinChecks.checkParameterNotNull(coverImage, "coverImage");
    // The labeled block lets the unknown-type case leave early while still reaching
    // coverImageCallback at the end.
    writeSnapshot: {
      if (!CloudSaveService.isLoggedIn(context)) {
        if ((Boolean) DebugLogSwitch.enabled.invoke()) {
          Log.w("com.ixvonix.lib.IU", "writeSnapshot not login");
        }
      } else {
        DebugLogSwitch.debug("com.ixvonix.lib.IU", "writeSnapshot " + type + " " + data);
        // Lowest value stored for the pending count when decrementing would go below zero.
        int minCount = 0;
        // Set only once the pending count has been raised, so the decrement below runs only for
        // writes that were counted.
        boolean incremented = false;
        Throwable failure = null;
        try {
          String json = LoganSquare.serialize(data);
          Call<EventReportResult> call = null;
          byte[] compressed;
          // Gzip the serialized snapshot before writing it to the upload file
          if (json != null && !json.isEmpty()) {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            OutputStream gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(json.getBytes(StandardCharsets.UTF_8));
            gzipStream.close();
            compressed = byteStream.toByteArray();
          } else {
            compressed = null;
          }
          // The upload file's path is the saved_ file's absolute path with the type appended
          // again; if getFile gives .../saved_type_gift, the upload goes to
          // .../saved_type_gifttype_gift.
          File file = StorageFiles.getFile(context, "saved_".concat(type));
          File uploadFile = new File(file.getAbsolutePath() + type);
          FileOutputStream fileStream = new FileOutputStream(uploadFile);
          try {
            fileStream.write(compressed);
            fileStream.flush();
          } finally {
            fileStream.close();
          }
          // The multipart part named value, which carries the compressed file, is sent only for
          // type_gift, type_my_work, type_resource, type_unlock_task and type_execute; the other
          // known types post the raw JSON string.
          RequestBody body = RequestBody.Companion.create(MediaType.Companion.parse("multipart/form-data"),
              uploadFile);
          MultipartBody.Part part = MultipartBody.Part.Companion.createFormData("value", uploadFile.getName(),
              body);
          switch (type) {
            case "type_settings":
              {
                AuthApi api = ApiServices.instance.authApi();
                KotlinChecks.checkNotNull(json);
                call = api.postSetting("type_settings", json);
                break;
              }
            case "type_shared_preference":
              {
                AuthApi api = ApiServices.instance.authApi();
                KotlinChecks.checkNotNull(json);
                call = api.postSharedPreference("type_shared_preference", json);
                break;
              }
            case "type_achievement":
              {
                AuthApi api = ApiServices.instance.authApi();
                KotlinChecks.checkNotNull(json);
                call = api.postAchievement("type_achievement", json);
                break;
              }
            case "type_ad_ticket":
              {
                AuthApi api = ApiServices.instance.authApi();
                KotlinChecks.checkNotNull(json);
                call = api.postAdTicketCount("type_ad_ticket", json);
                break;
              }
            case "type_device_info":
              {
                AuthApi api = ApiServices.instance.authApi();
                KotlinChecks.checkNotNull(json);
                call = api.postDeviceInfo("type_device_info", json);
                break;
              }
            case "type_gift":
              call = ApiServices.instance.authApi().postGift("type_gift", part);
              break;
            case "type_hint":
              {
                AuthApi api = ApiServices.instance.authApi();
                KotlinChecks.checkNotNull(json);
                call = api.postHints("type_hint", json);
                break;
              }
            case "type_my_work":
              call = ApiServices.instance.authApi().putMyWorkDara("type_my_work", part);
              break;
            case "type_diamond":
              {
                AuthApi api = ApiServices.instance.authApi();
                KotlinChecks.checkNotNull(json);
                call = api.postDiamondCount("type_diamond", json);
                break;
              }
            case "type_resource":
              call = ApiServices.instance.authApi().postResourceState("type_resource", part);
              break;
            case "type_unlock_task":
              call = ApiServices.instance.authApi().postUnlockTaskInfo("type_unlock_task", part);
              break;
            case "type_execute":
              call = ApiServices.instance.authApi().postExecuteStates("type_execute", part);
              break;
            default:
              break;
          }
          // An unmatched type leaves call null, so a warning is logged and the block ends without
          // raising the pending count or calling callback.onError.
          if (call == null) {
            DebugLogSwitch.warn("com.ixvonix.lib.IU", "writeSnapshot call is null. ".concat(type));
            break writeSnapshot;
          }
          // The in-flight write count for this type is raised just before the blocking execute()
          // and lowered after it, whatever the outcome.
          LinkedHashMap pending = CloudSaveService.pendingWriteCounts;
          synchronized (pending) {
            Integer count = (Integer) pending.get(type);
            pending.put(type, (count != null ? count.intValue() : 0) + 1);
            incremented = true;
          }
          Response response = call.execute();
          // A non-success HTTP status, a null body and a non-zero error code are logged and are failures.
          if (!response.isSuccessful()) {
            DebugLogSwitch.warn("com.ixvonix.lib.IU",
                "writeSnapshot failed response " + response.code() + " " + response.message());
            failure = new IOException("writeSnapshot failed response " + response.code());
          } else {
            EventReportResult result = (EventReportResult) response.body();
            if (result == null) {
              DebugLogSwitch.warn("com.ixvonix.lib.IU", "writeSnapshot failed: requestResult is null " + response);
              failure = new IOException("writeSnapshot failed: requestResult is null");
            } else if (result.getErrorCode() != 0) {
              DebugLogSwitch.warn("com.ixvonix.lib.IU", "writeSnapshot failed: requestResult is " + result);
              failure = new IOException("writeSnapshot failed: errorCode " + result.getErrorCode());
            }
          }
        } catch (Exception e) {
          // Any exception from serialising, compressing, writing the file or running the request
          // lands here and becomes the failure passed to the callback.
          String msg = "writeSnapshot error " + e.getMessage();
          if ((Boolean) DebugLogSwitch.enabled.invoke()) {
            Log.e("com.ixvonix.lib.IU", msg);
          }
          if (100 > RandomSource.defaultRandom.nextInt(0, 100)) {
            FirebaseCrashlytics.getInstance().recordException(e);
          }
          failure = e;
        }
        if (incremented) {
          LinkedHashMap pending = CloudSaveService.pendingWriteCounts;
          synchronized (pending) {
            Integer count = (Integer) pending.get(type);
            int newCount = (count != null ? count.intValue() : 0) - 1;
            // The decrement is clamped at minCount, so a count of 0 stays 0 instead of becoming
            // -1.
            pending.put(type, newCount >= 0 ? newCount : minCount);
          }
        }
        // Only failures reach the callback: a successful write does not call it, and with a null
        // callback errors are only logged.
        if (failure != null && callback != null) {
          callback.onError(failure);
        }
      }
    }
    // Runs after logged-out, unknown-type, failed and successful writes alike.
    coverImageCallback.invoke();
  }
}
