/*
 * Routes one touch listener to one of several handlers, chosen by type and applied to the held
 * object. Types 0 to 4 and 6 pass the view and event to a static helper on the held object's class
 * and return its result. Type 5 tracks quick taps on a TapController. Any other type, including
 * the 7 set by the TouchHost constructor, returns false.
 */
package com.ixvonix.lib;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.device.ads.DTBAdMRAIDController;
import com.amazon.device.ads.DTBAdMRAIDExpandedController;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

public final class TouchDispatcher
  implements View.OnTouchListener
{
  public final int type;
  public final Object innerObj;

  public TouchDispatcher(TouchHost paramTouchHost, FragmentActivity paramFragmentActivity) {
    this.type = 7;
    this.innerObj = paramTouchHost;
  }

  public TouchDispatcher(Object paramObject, int paramInt) {
    this.type = paramInt;
    this.innerObj = paramObject;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    Object localObject = this.innerObj;
    switch (this.type) {
    case 0:
      return AndroidWebViewContainer.a((AndroidWebViewContainer)localObject, paramView, paramMotionEvent);
    case 1:
      return ApsAdViewImpl.d((ApsAdViewImpl)localObject, paramView, paramMotionEvent);
    case 2:
      return ApsInterstitialActivity.c((ApsInterstitialActivity)localObject, paramView, paramMotionEvent);
    case 3:
      return DTBAdMRAIDController.d((DTBAdMRAIDController)localObject, paramView, paramMotionEvent);
    case 4:
      return DTBAdMRAIDExpandedController.e((DTBAdMRAIDExpandedController)localObject, paramView, paramMotionEvent);
    case 5:
    {
      TapController localTapController = (TapController)localObject;

      // Only the release action (ACTION_UP) is handled, and the listener returns false, so the
      // view still receives the event.
      if (paramMotionEvent.getAction() == 1) {
        long l = System.currentTimeMillis() - localTapController.lastTapTime;
        // only a release within 300 ms of the previous one keeps the quick-tap state
        if (l < 0L || l > 300L) {
          localTapController.quickTap = false;
        }

        // onTapUp sees quickTap as true only for a release within 300 ms of the previous one.
        // Afterwards quickTap is set true again and the time is stored for the next release.
        localTapController.onTapUp();
        localTapController.quickTap = true;
        localTapController.lastTapTime = System.currentTimeMillis();
      }
      return false;
    }
    case 6:
      return MRAIDAdWidget.a((MRAIDAdWidget)localObject, paramView, paramMotionEvent);
    default:
      return false;
    }
  }
}
