/*
 * Packs many unrelated deferred jobs into one Runnable: run switches on taskType and casts target
 * and argument to the types that branch expects, so a creator must pair each code with matching
 * objects or the cast fails with ClassCastException. Codes 0 to 28 have their own branches, and
 * every other value, negative ones included, reaches the splash handler in default. Branches range
 * from Glide image loads and one download slice written into a shared output to a saved-games job,
 * a card image save and many that only hand both objects to a library helper. Any throwable,
 * checked or not, leaves run through rethrow unchanged.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import com.bumptech.glide.Glide;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.applovin.sdk.AppLovinSdk;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.activity.BaseActivity;
import com.norsalix.art.activity.SplashActivity;
import com.norsalix.art.service.SavedGamesJobService;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.tonyodev.fetch2core.DownloadBlockInfo;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import io.bidmachine.SessionManager;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource;
import io.bidmachine.media3.ui.PlayerView;

import java.io.File;
import java.lang.ref.Reference;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

public final class TaskRunnable implements Runnable {
   /**
    * Selects the branch in run; it is final, so one instance always runs the same branch.
    */
   public final int taskType;
   /**
    * Receiver of the job, cast per branch to a view holder, download task, player, listener,
    * activity and so on.
    */
   public final Object target;
   /**
    * Second input of the job, cast per branch; in some branches it is the receiver, as in 15 where
    * target holds the JobParameters and this field the service.
    */
   public final Object argument;

   public TaskRunnable(int taskType, Object target, Object argument){
      this.taskType = taskType;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      try {
         switch(this.taskType){
            case 0:{
               final BaseViewHolder holder = (BaseViewHolder) this.target;
               // The GIF is loaded only while the holder's view context passes
               // ContextUtil.isValid; otherwise the branch does nothing.
               if (ContextUtil.isValid(holder.imageView.getContext())) {
                  // Width is the view width capped at 512, or 512 when the view has not been
                  // measured yet and reports 0.
                  int size = 512;
                  if ((int) holder.imageView.getWidth() > 0) {
                     size = Math.min((int) holder.imageView.getWidth(), 512);
                  }
                  int width = size;
                  float ratio;
                  // Layout type 1 gets a tall 16:9 box, height = width * 1.7777778 truncated; e.g.
                  // width 300 gives 300 x 533, and an unmeasured view gives 512 x 910. Other types
                  // are square.
                  if (holder.layoutType == 1) {
                     ratio = 1.7777778f;
                  } else {
                     ratio = 1.0f;
                  }

                  int height = (int) (width * ratio);

                  // The argument is a file path; the GIF is decoded from that local file,
                  // PreviewLoadListener watches the request, and override fixes the decode size
                  // computed above.
                  RequestBuilder load = Glide.with(holder.imageView.getContext()).asGif().load(new File((String) this.argument));
                  RequestBuilder listener = load.addListener(new PreviewLoadListener(holder, 1));
                  RequestBuilder requestBuilder = (RequestBuilder) listener.override(width, height);
                  requestBuilder.into(holder.imageView);
               }
               return;
            }
            case 1:{
               // One download slice: fetches the byte range this slice still lacks, writes it into
               // the task's output at absolute offsets and keeps the slice's count on disk so a
               // later run can resume.
               final DownloadTask taskDownloadTask = (DownloadTask) this.target;
               final FileSlice slice = (FileSlice) this.argument;
               try {
                  // Naming the thread only helps logs; a failure here is ignored so it cannot stop
                  // the download.
                  Thread.currentThread().setName(taskDownloadTask.getDownloadInfo().c + "-" + taskDownloadTask.getDownloadInfo().b + "-Slice-" + slice.position);
               } catch (Exception e) {
               }

               // Block info mirrors the slice's id, position, progress and byte bounds and is sent
               // to the delegate on progress updates.
               final DownloadBlockInfo blockInfo = new DownloadBlockInfo();
               blockInfo.b = slice.id;
               blockInfo.c = slice.position;
               blockInfo.f = slice.downloaded;
               blockInfo.d = slice.startBytes;
               blockInfo.e = slice.endBytes;

               // The request starts at startBytes + downloaded, so a resumed slice asks only for
               // what it lacks; e.g. start 1000 with 200 already saved asks from 1200.
               final RequestData request = DebugLogSwitch.buildRequest(taskDownloadTask.getDownloadInfo(), slice.downloaded + slice.startBytes, 0L, null, slice.position + 1, 12);

               DownloadResponse response = null;
               RandomAccessFile randomAccessFile = null;
               try {
                  // Per-slice file, opened read-write, whose path comes from slice id, position
                  // and the task's temp directory; it holds the saved byte count.
                  randomAccessFile = new RandomAccessFile(DownloadUtils.getFile(DebugLogSwitch.getSliceFilePath(slice.id, slice.position, taskDownloadTask.tempDirectory)), "rw");
                  response = taskDownloadTask.downloader.execute(request, taskDownloadTask.interruptMonitor);
                  // A stop request wins over errors: when the task is interrupted or terminated, a
                  // missing or failed response ends the slice without throwing.
                  if (taskDownloadTask.terminated || taskDownloadTask.interrupted || response == null || !response.isSuccessful) {
                     if (response == null && !taskDownloadTask.interrupted && !taskDownloadTask.terminated) {
                        // These exceptions are caught below and stored as the task's
                        // downloadError.
                        throw new com.facebook.bolts.h("empty_response_body", 0);
                     }
                     if (response != null && !response.isSuccessful && !taskDownloadTask.interrupted && !taskDownloadTask.terminated) {
                        throw new com.facebook.bolts.h("request_not_successful", 0);
                     }
                     if (!taskDownloadTask.interrupted && !taskDownloadTask.terminated) {
                        throw new com.facebook.bolts.h("unknown", 0);
                     }
                  } else {
                     taskDownloadTask.downloader.onPreExecute(request);
                     // Reads in chunks of at most 8192 bytes; a null body stream counts as end of
                     // data.
                     final byte[] array = new byte[8192];
                     InputStream inputStream = response.byteStream;
                     int read = -1;
                     if (inputStream != null) {
                        read = inputStream.read(array, 0, array.length);
                     }
                     long endBytes = slice.endBytes;
                     // An end below 1 is clamped to 0, so with a known total the remaining count
                     // is zero or negative and the loop is skipped.
                     if (endBytes < 1L) {
                        endBytes = 0L;
                     }
                     // Bytes still owed; e.g. start 1000, end 5000, downloaded 200 gives 3800.
                     long remaining = endBytes - (slice.startBytes + slice.downloaded);
                     long nanoTime = System.nanoTime();
                     // With an unknown total size the remaining byte count is not tracked.
                     while ((taskDownloadTask.totalUnknown || remaining > 0L) && read != -1) {
                        if (taskDownloadTask.interrupted || taskDownloadTask.terminated) {
                           break;
                        }
                        int nextRead;
                        // A chunk larger than what is owed is cut to the owed count and nextRead
                        // is set to -1, so this write is the last; e.g. 100 owed and 8192 read
                        // writes 100 bytes and leaves the loop.
                        if (!taskDownloadTask.totalUnknown && read > remaining) {
                           read = (int) remaining;
                           nextRead = -1;
                        } else {
                           nextRead = read;
                        }
                        // Absolute offset in the output, so the chunk lands right after this
                        // slice's saved bytes.
                        final long position = slice.startBytes + slice.downloaded;
                        // Holding the task lock keeps the seek and its write together against any
                        // other thread taking the same lock; the flags are checked again inside
                        // because a stop may have arrived meanwhile.
                        synchronized (taskDownloadTask.lock) {
                           if (!taskDownloadTask.interrupted && !taskDownloadTask.terminated) {
                              OutputResource output = taskDownloadTask.output;
                              if (output != null) {
                                 output.seek(position);
                              }
                              OutputResource output2 = taskDownloadTask.output;
                              if (output2 != null) {
                                 output2.write(read, array);
                              }

                              if (!taskDownloadTask.interrupted && !taskDownloadTask.terminated) {
                                 // Counters advance only if no stop arrived during the write.
                                 slice.downloaded += read;
                                 // Persist the slice's downloaded byte count.
                                 randomAccessFile.seek(0L);
                                 // Truncating before writeLong keeps the file at exactly one
                                 // 8-byte long, the latest count.
                                 randomAccessFile.setLength(0L);
                                 randomAccessFile.writeLong(slice.downloaded);
                                 taskDownloadTask.downloaded += read;
                              }
                              // Progress reports are throttled: the delegate hears at most once
                              // per progressInterval, and the timer restarts only after a window
                              // has passed.
                              if (DownloadUtils.hasIntervalElapsed(nanoTime, System.nanoTime(), taskDownloadTask.progressInterval)) {
                                 if (!taskDownloadTask.interrupted && !taskDownloadTask.terminated) {
                                    blockInfo.f = slice.downloaded;
                                    DownloadDelegate callback = taskDownloadTask.delegate;
                                    if (callback != null) {
                                       callback.onBlockUpdated(taskDownloadTask.getDownloadInfo(), blockInfo, taskDownloadTask.blockCount);
                                    }
                                 }
                                 nanoTime = System.nanoTime();
                              }
                           }
                        }
                        // The next chunk is read only while running and not after a truncated last
                        // chunk; otherwise read takes nextRead, which ends the loop or leads to
                        // the stop check breaking it.
                        if (!taskDownloadTask.interrupted && !taskDownloadTask.terminated && nextRead != -1) {
                           InputStream inputStream2 = response.byteStream;
                           if (inputStream2 != null) {
                              read = inputStream2.read(array, 0, array.length);
                           } else {
                              read = -1;
                           }
                           // With an unknown total, remaining keeps its first value and only end
                           // of stream stops the loop.
                           if (!taskDownloadTask.totalUnknown) {
                              remaining = endBytes - (slice.startBytes + slice.downloaded);
                           }
                        } else {
                           read = nextRead;
                        }
                     }
                  }
               } catch (Exception ex) {
                  // Any failure, including the response errors thrown above and IO errors, is
                  // logged with the slice and kept on the task rather than rethrown.
                  FetchConfigBuilder fetchDatabaseManagerWrapper = taskDownloadTask.logger;
                  String message = "FileDownloader downloads slice " + slice;

                  fetchDatabaseManagerWrapper.e(ex, message);
                  taskDownloadTask.downloadError = ex;
               } finally {
                  // Errors while disconnecting or closing are swallowed so the remaining cleanup
                  // and the completion call still run.
                  if (response != null) {
                     try {
                        taskDownloadTask.downloader.disconnect(response);
                     } catch (Exception ex) {
                        taskDownloadTask.logger.getClass();
                     }
                  }

                  if (randomAccessFile != null) {
                     try {
                        randomAccessFile.close();
                     } catch (Exception ex) {
                        taskDownloadTask.logger.getClass();
                     }
                  }

                  // Runs on success, failure and interruption alike, so the task always learns
                  // that this slice has ended.
                  taskDownloadTask.onSliceDone();
               }
               return;
            }
            case 2:{
               // Like branches 3, 6, 7, 9, 10, 12, 13, 14, 18, 20 to 22, 24 to 26 and 28, this one
               // only casts both objects and passes them to a static helper of the library class.
               PlayerView.a((PlayerView) this.target, (Bitmap) this.argument);
               return;
            }
            case 3:{
               PreloadMediaSource.b((PreloadMediaSource) this.target, (Timeline) this.argument);
               return;
            }
            case 4:{
               // The TAG value is read through LibraryInternals, then the Processor method named
               // lambda$runOnExecuted$2 is called on the scheduler with the id and false the same
               // way.
               String tag = (String) LibraryInternals.get(Processor.class, null, "TAG");
               WorkGenerationalId workGenerationalId = (WorkGenerationalId) this.argument;
               Processor scheduler = (Processor) this.target;
               LibraryInternals.call(Processor.class, scheduler, "lambda$runOnExecuted$2", workGenerationalId, false);
               return;
            }
            case 5:{
               com.google.android.exoplayer2.source.n mediaPeriodHolder = (com.google.android.exoplayer2.source.n) this.target;
               // Without Icy headers the given seek map is kept; with them it is swapped for an
               // unseekable map of unset duration, while the stored duration and the reported
               // seekability still come from the given map.
               IcyHeaders icyHeaders = mediaPeriodHolder.s;
               SeekMap seekmap = (SeekMap) this.argument;

               if(icyHeaders == null){
                  mediaPeriodHolder.z = seekmap;
               } else {
                  mediaPeriodHolder.z = new SeekMap.Unseekable(-9223372036854775807L);
               }

               mediaPeriodHolder.A = seekmap.getDurationUs();

               boolean isLive = false;
               // -9223372036854775807L is Long.MIN_VALUE + 1, ExoPlayer's unset-time value; an
               // unset duration while G is false sets B, and then C gets 7 instead of 1.
               if (!mediaPeriodHolder.G && -9223372036854775807L == seekmap.getDurationUs()) {
                  isLive = true;
               }

               mediaPeriodHolder.B = isLive;
               int state;
               if (isLive) {
                  state = 7;
               } else {
                  state = 1;
               }
               mediaPeriodHolder.C = state;

               mediaPeriodHolder.h.onSourceInfoRefreshed(mediaPeriodHolder.A, seekmap.isSeekable(), mediaPeriodHolder.B);

               if (!mediaPeriodHolder.w) {
                  mediaPeriodHolder.e();
               }
               return;
            }
            case 6:{
               com.inmobi.media.R5.a((LinkedHashMap) this.target, (com.inmobi.media.N5) this.argument);
               return;
            }
            case 7:{
               RendererHelper.a((View) this.target, (RichMediaAdContentView) this.argument);
               return;
            }
            case 8:{
               // getClass() here serves only as a null check on the trigger before any work.
               UploadTrigger trigger = (UploadTrigger) this.target;
               trigger.getClass();

               // Any upload error is swallowed, so the latch below is counted down whether or not
               // the upload worked and a thread waiting on it is released.
               try {
                  RequestData request = trigger.request;
                  Priority priority = Priority.HIGHEST;
                  // The request payload must be a TransportContext; it is re-prioritized to
                  // HIGHEST before the uploader is called with it.
                  TransportContext context = ((TransportContext) request.payload).withPriority(priority);
                  TransportRuntime.getInstance().getUploader().logAndUpdateState(context, 1);
               } catch (Exception ex) {

               }

               CountDownLatch latch = (CountDownLatch) this.argument;
               latch.countDown();
               return;
            }
            case 9:{
               ReportingController.b((ReportingController) this.target, (ReportingEvent) this.argument);
               return;
            }
            case 10:{
               ReportingController.a((ReportingController) this.target, (ReportingTracker) this.argument);
               return;
            }
            case 11:{
               ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
               return;
            }
            case 12:{
               RewardedAdEventListenerNotifications.e((EventListener) this.target,
                       (RewardedRequestError) this.argument);
               return;
            }
            case 13:{
               RewardedAdEventListenerNotifications.g((RewardedAdEventListenerNotifications) this.target, (Consumer) this.argument);
               return;
            }
            case 14:{
               com.inmobi.media.Sa.a((com.inmobi.media.Sa) this.target, (com.inmobi.media.Va) this.argument);
               return;
            }
            case 15:{
               JobParameters jobParameters = (JobParameters) this.target;
               SavedGamesJobService savedGamesJobService = (SavedGamesJobService) this.argument;
               int jobId = SavedGamesJobService.JOB_ID;
               // The job type comes from the "extra_type" extra; checkNotNull below throws when it
               // is absent.
               String string = (String) jobParameters.getExtras().getString("extra_type");

               Context applicationContext = savedGamesJobService.getApplicationContext();
               Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
               TaskDispatcher2 dispatcher = new TaskDispatcher2(applicationContext);

               Context applicationContext2 = savedGamesJobService.getApplicationContext();
               Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
               Intrinsics.checkNotNull(string);
               // The job runs on BackgroundExecutor, and jobFinished with false, telling
               // JobScheduler not to reschedule, is called only after run returns.
               SavedGamesJob job = new SavedGamesJob(applicationContext2, string, dispatcher);
               BackgroundExecutor.execute(applicationContext2, () -> {
                  job.run();
                  savedGamesJobService.jobFinished(jobParameters, false);
               });
               return;
            }
            case 16:{
               ThumbnailHolder thumbnailHolder = (ThumbnailHolder) this.target;
               // Same validity check as branch 0; the argument goes to Glide as a string model
               // with ImageTransformation applied.
               if (ContextUtil.isValid(thumbnailHolder.imageView.getContext())) {
                  RequestBuilder load = Glide.with(thumbnailHolder.imageView.getContext()).load(((String) this.argument)).transform(new ImageTransformation());
                  RequestBuilder listener = load.addListener(new ImageRequestListener(thumbnailHolder, 9));
                  // Both the memory and the disk cache are bypassed, so every bind loads the image
                  // afresh.
                  BaseRequestOptions baseRequestOptions = listener.skipMemoryCache(true);
                  baseRequestOptions = baseRequestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                  Intrinsics.checkNotNullExpressionValue(baseRequestOptions, "diskCacheStrategy(...)");

                  load = (RequestBuilder) baseRequestOptions;
                  // A measured view gets a square of min(width, 512), e.g. 800 gives 512 x 512 and
                  // 300 gives 300 x 300; an unmeasured view keeps Glide's default size.
                  if ((int) thumbnailHolder.imageView.getWidth() > 0) {
                     int min = Math.min((int) thumbnailHolder.imageView.getWidth(), 512);
                     baseRequestOptions = load.override(min, min);
                     Intrinsics.checkNotNullExpressionValue(baseRequestOptions, "override(...)");

                     load = (RequestBuilder) baseRequestOptions;
                  }
                  load.into(thumbnailHolder.imageView);
               }
               return;
            }
            case 17:{
               // Applies the ad playback states and content timeline bundled in the
               // AdInsertionData to the media source.
               AdInsertionData data = (AdInsertionData) this.argument;
               ((ServerSideAdInsertionMediaSource) this.target).setAdPlaybackStates(data.adPlaybackStates, data.contentTimeline);
               return;
            }
            case 18:{
               SessionManager.a((SessionManager) this.target, (Context) this.argument);
               return;
            }
            case 19:{
               CardShareFragment fragment = (CardShareFragment) this.target;
               View view = fragment.cardView;
               // A null cardView means the lateinit view was never set, which throws
               // UninitializedPropertyAccessException.
               if (view != null) {
                  // Renders the card view at its current size into a new ARGB_8888 bitmap; a view
                  // of zero width or height makes createBitmap throw IllegalArgumentException.
                  Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                  view.draw(new Canvas(createBitmap));

                  File cacheDir = ((FragmentActivity) this.argument).getCacheDir();
                  // The file name is fixed, so each share overwrites the previous image in the
                  // activity's cache directory.
                  File imageFile = new File(cacheDir, "Greet.jpg");
                  // The stream is opened here on the calling thread, then handed with the bitmap
                  // and file to SaveCardImageTask, launched in the fragment's lifecycle scope with
                  // DispatchersHolder.io.
                  FileOutputStream fos = new FileOutputStream(imageFile);
                  LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                  Dispatchers dispatcher = Dispatchers.INSTANCE;
                  ActivityIntentFactory.launch(scope, DispatchersHolder.io, null, new SaveCardImageTask(createBitmap, fos, fragment, imageFile, null), 2);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("cardView");
                  throw null;
               }
               return;
            }
            case 20:{
               ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
               return;
            }
            case 21:{
               ShowOperationState.d((ShowOperationState) this.target, (UnityAds.UnityAdsShowCompletionState) this.argument);
               return;
            }
            case 22:{
               SimpleBasePlayer.k((SimpleBasePlayer) this.target, (PlayerStateUpdate) this.argument);
               return;
            }
            case 23:{
               // Branches 23 and 27 call a named library lambda through LibraryInternals, passing
               // the argument along.
               LibraryInternals.call(com.google.android.exoplayer2.SimpleBasePlayer.class, (com.google.android.exoplayer2.SimpleBasePlayer) this.target, "lambda$updateStateForPendingOperation$61", this.argument);
               return;
            }
            case 24:{
               SmaatoSdkRepository.l((SmaatoSdkRepository) this.target, (List) this.argument);
               return;
            }
            case 25:{
               SmaatoSdkRepository.p((Consumer) this.target, (Throwable) this.argument);
               return;
            }
            case 26:{
               SmaatoSdkRepository.q((SmaatoSdkRepository) this.target, (Consumer) this.argument);
               return;
            }
            case 27:{
               LibraryInternals.call(SphericalGLSurfaceView.class, (SphericalGLSurfaceView) this.target, "lambda$onSurfaceTextureAvailable$1", (SurfaceTexture) this.argument);
               return;
            }
            case 28:{
               io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView.b((io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
               return;
            }
            default:{
               SplashActivity splashActivity = (SplashActivity) this.target;
               // Marks the init callback as received first, so the flag is set even when init
               // failed.
               splashActivity.initCallbackReceived = true;
               if (((InitCallbackResult) this.argument).isSuccess) {
                  // On success, ad SDKs are initialised through PaintingApplication only if
                  // AppLovin is not yet initialized and the application really is a
                  // PaintingApplication.
                  if (!AppLovinSdk.getInstance(splashActivity).isInitialized()) {
                     Application application = splashActivity.getApplication();
                     PaintingApplication paintingApplication = application instanceof PaintingApplication ? (PaintingApplication) application : null;
                     if (paintingApplication != null) {
                        paintingApplication.initAdSdks();
                     }
                  }
                  if (splashActivity.canShowAd()) {
                     FirebaseRemoteConfigManager.Companion rc = FirebaseRemoteConfigManager.Companion;
                     String splashAdType = FirebaseRemoteConfigManager.Companion.getInstance().getSplashAdType();
                     AdController adController = AdControllers.instance;

                     // Remote config picks the placement: "max_ins_ad" shows the interstitial
                     // under "continue", and any other value shows it under "splash".
                     if (splashAdType.equals("max_ins_ad")) {
                        AdUnitMapper.showInterstitial("continue", splashActivity, AdSystemRegistry.current);
                     } else {
                        List adUnits = AdUnitMapper.adUnits;
                        Reference tracker = ContextCache.reference;
                        AdUnitMapper.showInterstitial("splash", splashActivity, AdSystemRegistry.current);
                     }
                  }
               }
               // Reached on every path that does not throw, so the splash moves on whether init
               // failed, no ad was allowed or an ad was shown.
               splashActivity.goToNext();
               return;
            }
         }
      } catch (Throwable e) {
         // rethrow never returns; the throw keyword only tells the compiler that run ends here.
         throw rethrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T is erased at run time, so the original throwable is thrown as is,
      // never wrapped; at the call site T is inferred as RuntimeException, so run needs no throws
      // clause.
      throw (T) thrown;
   }
}
