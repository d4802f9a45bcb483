package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.model.BadgeEventInfo;

/**
 * Action 0 shares the badge and any other value downloads it. Both report the same event with a
 * different button value.
 */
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
      // The task is only launched. The click event is reported without waiting for it.
      CoroutineLauncher.launch(new ShareBadgeTask(localBadgeEventActivity, localBadgeEventInfo, null));
      EventReporter localEventReporter = AnalyticsHolder.reporter;
      Bundle localBundle = StringFormatter.bundleOf("button", "share");
      // Both branches attach the badge id under eventKey.
      localBundle.putString("eventKey", localBadgeEventInfo.getId());
      EventReporter.dispatchEvent(localBundle, "BadgeEvent_Button_onClick");
      return;
    }
    default:
    {
      int i = BadgeEventActivity.REQUEST_CODE;
      CoroutineLauncher.launch(new DownloadBadgeTask(localBadgeEventActivity, localBadgeEventInfo, null));
      EventReporter localEventReporter = AnalyticsHolder.reporter;
      Bundle localBundle = StringFormatter.bundleOf("button", "download");
      localBundle.putString("eventKey", localBadgeEventInfo.getId());
      EventReporter.dispatchEvent(localBundle, "BadgeEvent_Button_onClick");
      return;
    }
    }
  }
}
