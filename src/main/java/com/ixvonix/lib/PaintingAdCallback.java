/*
 * Listens to one ad on the painting task screen and links its events to the activity's hint
 * reward. Click, reward and show events go to analytics with the placement and a rewarded flag
 * that is the inverse of noReward. onRewarded sets the activity's rewardEarned flag and may grant
 * hints, and onClosed then consumes that flag. A reward is therefore applied on close only if the
 * reward event arrived first.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskActivity;

public final class PaintingAdCallback extends AdListener
{
  public final boolean noReward;
  public final String placement;
  public final PaintingTaskActivity activity;
  public final boolean skipHint;
  public final int hintCount;
  public final HintRewardType hintType;

  public PaintingAdCallback(boolean paramBoolean1, String paramString, PaintingTaskActivity paramPaintingTaskActivity, boolean paramBoolean2, int paramInt, HintRewardType paramRewardHintType)
  {
    this.noReward = paramBoolean1;
    this.placement = paramString;
    this.activity = paramPaintingTaskActivity;
    this.skipHint = paramBoolean2;
    this.hintCount = paramInt;
    this.hintType = paramRewardHintType;
  }

  @Override
  public final void onClicked()
  {
    EventReporter.reportAdEventWithDefaults(AnalyticsHolder.reporter, AdEventCode.AD_EVENT_CODE_CLICKED, !this.noReward, null, this.placement, null, 20);
  }

  @Override
  public final void onClosed()
  {
    int i = PaintingTaskActivity.DEFAULT_FLAG;
    this.activity.hideLoadingWhenReady();
    if (this.activity.rewardEarned)
    {
      // rewardApplied is set and rewardEarned is cleared before posting, so a second close event
      // does not apply the same reward again.
      this.activity.rewardApplied = true;
      this.activity.rewardEarned = false;
      // Posting to clContent queues the hint reward behind the current UI work and passes it
      // skipHint and hintCount from this callback.
      this.activity.clContent.post(new HintRewardRunnable(this.skipHint, this.activity, this.hintCount));
    }
    this.activity.restartHintIdleTimer();
    if (this.activity.paintingViewModel == null)
    {
      KotlinChecks.throwUninitialized("paintingViewModel");
      throw null;
    }
  }

  @Override
  public final void onRewarded(int paramInt, String paramString)
  {
    EventReporter.reportAdEventWithDefaults(AnalyticsHolder.reporter, AdEventCode.AD_EVENT_CODE_REWARD, !this.noReward, null, this.placement, null, 20);
    // This is set before grantHints, so onClosed still applies the reward if grantHints throws.
    this.activity.rewardEarned = true;
    // With skipHint set, nothing is granted here. Only the flag read by onClosed changes.
    if (!this.skipHint) {
      HintRewardViewModel localHintRewardViewModel = this.activity.hintRewardViewModel;
      if (localHintRewardViewModel == null)
      {
        KotlinChecks.throwUninitialized("hintRewardViewModel");
        throw null;
      }
      localHintRewardViewModel.grantHints(this.hintCount);
    }
    boolean bool = FeatureFlags.enabled;
    if (this.activity.waitingReward)
      this.activity.waitingReward = false;
  }

  @Override
  public final void onShow()
  {
    EventReporter localEventReporter = AnalyticsHolder.reporter;
    AdEventCode localAdEventCode = AdEventCode.AD_EVENT_CODE_DISPLAYED;
    boolean bool = this.noReward;
    String label;
    // The switch mapping turns the hint type's ordinal into a case number. Cases 1 and 3 share the
    // hint label, and an unmapped type reports an empty label.
    switch (RewardWhenMappings.$EnumSwitchMapping$1[this.hintType.ordinal()])
    {
    case 1:
    case 3:
      label = "hint";
      break;
    case 2:
      label = "doublehint";
      break;
    case 4:
      label = "paintingtask_propsreward";
      break;
    default:
      label = "";
      break;
    }

    EventReporter.reportAdEventWithDefaults(localEventReporter, localAdEventCode, !bool, label, this.placement, null, 16);
  }
}
