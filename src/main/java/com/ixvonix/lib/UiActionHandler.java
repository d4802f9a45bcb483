/*
 * Runs one debug action on the UI test activity per call and always returns Unit. Actions 0 to 2
 * show a dialog fragment through the activity's fragment manager. Action 3 opens a prompt for a
 * dialog class name, action 4 rewrites the saved skin theme count, and any other id acts on the
 * status of a ViewState.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.UITestActivity;
import com.norsalix.art.activity.fragment.SkinThemeData;

import java.util.List;

/**
 * Actions for the UI test screen. actionId picks one, and only the default branch reads the
 * argument, as a ViewState (status, data, message).
 */
public final class UiActionHandler
  implements Callback2
{
  public final int actionId;
  public final UITestActivity activity;

  public UiActionHandler(UITestActivity paramUITestActivity, int paramInt)
  {
    this.actionId = paramInt;
    this.activity = paramUITestActivity;
  }

  @Override
  public final Object invoke(Object paramObject)
  {
    UnitValue localUnitValue = UnitValue.INSTANCE;
    UITestActivity localUITestActivity = this.activity;
    switch (this.actionId)
    {
    case 0:
    {
      int i = UITestActivity.companionCode;
      NewUserFirstPaintingRewardDialog localNewUserFirstPaintingRewardDialog = new NewUserFirstPaintingRewardDialog();
      FragmentManager localFragmentManager4 = localUITestActivity.getSupportFragmentManager();
      localNewUserFirstPaintingRewardDialog.show(localFragmentManager4, "NewUserFirstPaintingRewardDialog");
      return localUnitValue;
    }
    case 1:
    {
      int i = UITestActivity.companionCode;
      RewardInfoDialog localDiscoverExhibitionRewardDialog = new RewardInfoDialog();
      FragmentManager localFragmentManager3 = localUITestActivity.getSupportFragmentManager();
      localDiscoverExhibitionRewardDialog.show(localFragmentManager3, "DiscoverExhibitionRewardDialog");
      return localUnitValue;
    }
    case 2:
    {
      int i = UITestActivity.companionCode;
      ContextSourceDialog localContextSourceDialog = new ContextSourceDialog();
      FragmentManager localFragmentManager2 = localUITestActivity.getSupportFragmentManager();
      // Actions 1 and 2 both use the tag DiscoverExhibitionRewardDialog, so a lookup by that tag
      // cannot tell their dialogs apart.
      localContextSourceDialog.show(localFragmentManager2, "DiscoverExhibitionRewardDialog");
      return localUnitValue;
    }
    case 3:
    {
      int i = UITestActivity.companionCode;
      // The padding is 20 dp on the left, top and right and 12 dp at the bottom, each converted to
      // pixels and truncated.
      int j = (int)DebugFlags.dpToPx(20.0F);
      EditText localEditText = new EditText(localUITestActivity);
      localEditText.setPadding(j, j, j, (int)DebugFlags.dpToPx(12.0F));
      localEditText.setHint("Input the full path of the specific dialog's class");
      // The OK handler is given the EditText and the activity. The dialog is shown at once, and
      // this action returns without waiting for input.
      new AlertDialog.Builder(localUITestActivity).setTitle("Show specific dialog").setView(localEditText).setNegativeButton("Cancel", new DismissClickListener(1)).setPositiveButton("OK", new DialogClickHandler(2, localEditText, localUITestActivity)).create().show();
      return localUnitValue;
    }
    case 4:
    {
      int i = UITestActivity.companionCode;
      SkinThemeStore localSkinThemeStore1 = (SkinThemeStore)localUITestActivity.skinThemeStore.getValue();
      SkinThemeData localSkinThemeData = SkinThemeStore.load(localUITestActivity);
      // The count becomes five per known skin, so with 8 skins in SkinCatalog.allSkins it is saved
      // as 40; the loaded data is changed and then written back.
      localSkinThemeData.count = (((List)SkinCatalog.allSkins.getValue()).size() * 5);
      SkinThemeStore localSkinThemeStore2 = (SkinThemeStore)localUITestActivity.skinThemeStore.getValue();
      SkinThemeStore.save(localUITestActivity, localSkinThemeData);
      return localUnitValue;
    }
    default:
    {
      ViewState localLoadResult = (ViewState)paramObject;
      int i = UITestActivity.companionCode;
      // Dispatch is on the status ordinal: 0 runs the result task, 1 shows a toast, 2 does
      // nothing, and any other ordinal throws.
      int j = localLoadResult.status.ordinal();
      if (j != 0)
      {
        if (j != 1)
        {
          if (j != 2)
            throw new com.facebook.bolts.h();
        }
        else
        {
          int k = ToastConfig.companionCode;
          String message = localLoadResult.message;
          // A null message is shown as an empty toast instead of failing.
          ToastCompat.makeText(localUITestActivity, message == null ? "" : message, 1, 0).show();
        }
      }
      else
      {
        UiTestResultTask localUiTestResultTask = new UiTestResultTask(localUITestActivity, localLoadResult, null);
        // The task receives the activity and the whole ViewState and runs through
        // CoroutineLauncher.runBlocking on the held dispatcher.
        CoroutineLauncher.runBlocking(DispatcherHolder.dispatcher, localUiTestResultTask);
      }
      return localUnitValue;
    }
    }
  }
}
