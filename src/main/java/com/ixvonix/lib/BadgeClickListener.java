/*
 * Handles taps on the two buttons of a badge event screen. Action 0 starts a share task for the
 * badge, and any other action starts a reward task with the badge's bright top image. Each branch
 * then reports a BadgeEvent_Button_onClick analytics event that carries the button name and the
 * badge id.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Dispatchers;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.model.BadgeEventInfo;

public final class BadgeClickListener
  implements View.OnClickListener
{
  public final int action;
  public final BadgeEventActivity activity;
  public final BadgeEventInfo badgeInfo;

  public BadgeClickListener(BadgeEventActivity paramBadgeEventActivity, BadgeEventInfo paramBadgeEventInfo, int paramInt)
  {
    this.action = paramInt;
    this.activity = paramBadgeEventActivity;
    this.badgeInfo = paramBadgeEventInfo;
  }

  @Override
  public final void onClick(View paramView)
  {
    BadgeEventInfo localBadgeEventInfo = this.badgeInfo;
    BadgeEventActivity localBadgeEventActivity = this.activity;
    switch (this.action) {
    case 0:
    {
      int i = BadgeEventActivity.REQUEST_CODE;
      // The share task is launched in the activity's lifecycle scope on the IO dispatcher, so it
      // is cancelled along with the activity and its work stays off the main thread.
      FuriousRacingEventFragmentFactory.launch(LifecycleOwnerKt.getLifecycleScope(localBadgeEventActivity), Dispatchers.getIO(), null, new ShareBadgeTask(localBadgeEventActivity, localBadgeEventInfo, null), 2);
      EventReporter localEventReporter = AnalyticsHolder.reporter;
      Bundle localBundle = BundleKt.bundleOf(new kotlin.Pair<>("button", "share"));
      localBundle.putString("eventKey", localBadgeEventInfo.getId());
      EventReporter.dispatchEvent(localBundle, "BadgeEvent_Button_onClick");
      return;
    }
    default:
    {
      int i = BadgeEventActivity.REQUEST_CODE;
      // The reward task gets only the badge's bright top image, while the event key below still
      // comes from the full badge info.
      FuriousRacingEventFragmentFactory.launch(LifecycleOwnerKt.getLifecycleScope(localBadgeEventActivity), Dispatchers.getIO(), null, new BadgeEventRewardTask(localBadgeEventActivity, localBadgeEventInfo.getBadgeTopImgBright(), null), 2);
      EventReporter localEventReporter = AnalyticsHolder.reporter;
      Bundle localBundle = BundleKt.bundleOf(new kotlin.Pair<>("button", "download"));
      localBundle.putString("eventKey", localBadgeEventInfo.getId());
      EventReporter.dispatchEvent(localBundle, "BadgeEvent_Button_onClick");
      return;
    }
    }
  }
}
