/*
 * Coroutine body that makes sure a painting's finished video is on the device and has a smaller
 * preview copy, then reports true or false through an optional callback. All paths come from
 * PaintingTask.Companion, using the application and the owning view model's key. If the finished
 * video exists, the body builds the preview and reports true. Otherwise it reports false or starts
 * a download. The body never suspends and always returns Unit.
 */
package com.ixvonix.lib;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.model.PaintingTask;

import java.io.File;
import java.lang.ref.Reference;
import java.util.List;

public final class ResizeVideoCoroutine extends SuspendLambda
  implements Function2<Object, Object, Object>
{
  public final RewardViewModel owner;
  public final String videoUrl;
  public final int resolutionType;
  public final Callback2 callback;

  public ResizeVideoCoroutine(RewardViewModel paramRewardViewModel, String paramString, int paramInt, Callback2 paramCallback2, Continuation paramContinuation2)
  {
    super(2, paramContinuation2);
    this.owner = paramRewardViewModel;
    this.videoUrl = paramString;
    this.resolutionType = paramInt;
    this.callback = paramCallback2;
  }

  /**
   * create copies the captured fields into a fresh instance bound to the given continuation and
   * ignores its first argument.
   */
  @Override
  public final Continuation create(Object paramObject, Continuation paramContinuation2)
  {
    return new ResizeVideoCoroutine(this.owner, this.videoUrl, this.resolutionType, this.callback, paramContinuation2);
  }

  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    ResizeVideoCoroutine localResizeVideoCoroutine = (ResizeVideoCoroutine)create(paramObject1, (Continuation)paramObject2);
    UnitValue localUnitValue = UnitValue.INSTANCE;
    localResizeVideoCoroutine.invokeSuspend(localUnitValue);
    return localUnitValue;
  }

  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    CoroutineSingletons localCoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultChecks.throwOnFailure(paramObject);
    PaintingTask.Companion localCompanion = PaintingTask.Companion;
    RewardViewModel localRewardViewModel = this.owner;
    Application localApplication = localRewardViewModel.getApplication();
    String str1 = localRewardViewModel.key;
    String str2 = localCompanion.getFinishEncryptVideoPath(localApplication, str1);
    String str3 = localCompanion.getFinishVideoPath(localApplication, str1);
    String str4 = this.videoUrl;
    Callback2 localCallback2 = this.callback;
    // The URL must be non-null and non-blank and the encrypted video path must be non-blank;
    // otherwise the final else branch reports false.
    if ((str4 != null) && (!StringExtensions.isBlank(str4)) && (!StringExtensions.isBlank(str2)))
    {
      File localFile = new File(str3);
      boolean bool1 = localFile.exists();
      int i = this.resolutionType;
      // An empty finished file counts as missing, so it falls through to the storage check and the
      // download.
      if ((bool1) && (localFile.length() > 0L))
      {
        String str5 = localCompanion.getFinishPreviewVideoPath(localApplication, str1);
        int j = 1;
        // Only resolutionType 1 gives a 16:9 preview; any other value gives equal sides.
        if (i != 1)
          j = 0;
        resize:
        {
          try
          {
            if (new File(str5).exists())
            {
              if ((Boolean)DebugLogSwitch.isEnabled.invoke())
                Log.d("resizeVideo", "resized file exists");
            }
            else
            {
              int k = Resources.getSystem().getDisplayMetrics().widthPixels;
              ValuePair localValuePair = VideoFileUtils.getVideoSize(str3);
              // a video already narrower than half the screen is copied instead of compressed
              if ((localValuePair != null) && (((Number)localValuePair.second).intValue() < k / 2))
              {
                try
                {
                  // The copy does not overwrite and uses an 8192-byte buffer. On success, the
                  // labelled break skips transcoding but still reaches the prepare step below.
                  kotlin.io.FilesKt.copyTo(new File(str3), new File(str5), false, 8192);
                  if ((Boolean)DebugLogSwitch.isEnabled.invoke())
                    Log.d("resizeVideo", "origin video file is too small, not need to compress.");
                  break resize;
                }
                catch (Exception localException1)
                {
                  // A failed copy is only logged, and control falls through to the transcoding
                  // path.
                  localException1.printStackTrace(System.err);
                  String str6 = "Failed to copy small video file, falling back to compression: " + localException1.getMessage();
                  if ((Boolean)DebugLogSwitch.isEnabled.invoke())
                    Log.d("resizeVideo", str6);
                }
              }
              // Example: on a screen 1080 pixels wide where 50 dp is 150 px, m = (1080 - 150) / 2
              // = 465, and with resolutionType 1, n = 465 * 16 / 9 = 826 after truncation.
              int m = (int)((k - DebugFlags.dpToPx(50.0F)) / 2);
              int n = j != 0 ? (int)(m * 16.0F / 9) : m;
              Reference localReference = ContextCache.reference;
              Context localContext;
              // The context comes first from the cached reference, then from AppContextHelper, and
              // last from PaintingApplication.appContext, which must be non-null.
              if ((localReference == null) || ((localContext = (Context)localReference.get()) == null))
              {
                localContext = AppContextHelper.getContext();
                if (localContext == null)
                {
                  localContext = PaintingApplication.appContext;
                  KotlinChecks.checkNotNull(localContext);
                }
              }
              List localList1 = kotlin.collections.CollectionsKt.listOf(Uri.fromFile(new File(str3)));
              TranscodeRequest localTranscodeRequest = new TranscodeRequest(12);
              localTranscodeRequest.tag = str1;
              // The output name is the part of the preview path after its last slash, and the
              // callback receives the full preview path.
              List localList2 = kotlin.collections.CollectionsKt.listOf(StringExtensions.substringAfterLast(str5, "/"));
              VideoResolution localVideoResolution = new VideoResolution(m, n, false);
              VideoTranscoder.transcode(localContext, localList1, localTranscodeRequest, new OutputConfig(localVideoResolution, localList2), new TranscodeCallback(null, str5));
            }
          }
          catch (Exception localException2)
          {
            // Any failure while checking, copying or starting the transcode is logged and
            // swallowed, so the finished video is still prepared and reported.
            localException2.printStackTrace(System.err);
            String str7 = "exception: " + localException2.getMessage();
            if ((Boolean)DebugLogSwitch.isEnabled.invoke())
              Log.d("resizeVideo", str7);
          }
        }
        boolean bool2 = FeatureFlags.enabled;
        String str8 = localFile.getPath();
        VideoFileUtils.prepareVideo(str8);
        if ((Boolean)DebugLogSwitch.isEnabled.invoke())
          Log.d("PaintingTaskViewModel", "video file existed");
        // True is reported once the finished file is known to exist, whether or not the preview
        // step worked.
        if (localCallback2 != null)
          localCallback2.invoke(Boolean.TRUE);
      }
      else if (!DebugFlags.hasEnoughStorage(localApplication))
      {
        if ((Boolean)DebugLogSwitch.isEnabled.invoke())
          Log.d("PaintingTaskViewModel", "has no enough storage");
        if (localCallback2 != null)
          localCallback2.invoke(Boolean.FALSE);
      }
      else
      {
        DownloadClient localDownloadClient = VideoDownloader.client;
        // The download writes to the encrypted path. VideoDownloadCallback receives both paths,
        // the resolution type and the callback, so this body reports nothing itself on this
        // branch.
        VideoDownloader.download(str1, str4, str2, new VideoDownloadCallback(localRewardViewModel, str2, str3, i, localCallback2));
      }
    }
    else
    {
      if ((Boolean)DebugLogSwitch.isEnabled.invoke())
        Log.d("PaintingTaskViewModel", "video url is empty");
      if (localCallback2 != null)
        localCallback2.invoke(Boolean.FALSE);
    }
    return UnitValue.INSTANCE;
  }
}
