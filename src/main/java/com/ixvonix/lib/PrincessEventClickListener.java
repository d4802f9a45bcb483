/*
 * Handles clicks on the three buttons of the princess event dialog, with behavior chosen by the
 * kind given at construction: 0 opens the event task list or a guide, 1 spends hearts to unlock an
 * event task, and any other value starts an in-app purchase. Each branch first checks the dialog's
 * isAnimating flag and does nothing while it is set. Event state comes from
 * PrincessEventInfo.Companion, and the listener reads and updates fields on the dialog fragment it
 * was given. Branches that act report an analytics event name, except the not-enough-hearts toast.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.model.PrincessEventInfo;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public final class PrincessEventClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch, and every value above 1 takes the purchase branch.
     */
    public final int kind;

    public final PrincessEventDialogFragment dialog;

    public final FragmentActivity activity;

    public PrincessEventClickListener(PrincessEventDialogFragment fragment, FragmentActivity fragmentActivity, int i) {

        this.kind = i;

        this.dialog = fragment;

        this.activity = fragmentActivity;

    }

    @Override
    public final void onClick(View view) {

        FragmentActivity fragmentActivity = this.activity;

        PrincessEventDialogFragment princessEventDialogFragment = this.dialog;

        switch (this.kind) {

            case 0:

                // While the dialog animates an unlock, clicks are ignored and nothing is reported.
                if (!princessEventDialogFragment.isAnimating) {

                    // Inside the event interval the task list opens and this dialog closes;
                    // outside it a guide is shown and this dialog stays open.
                    if (PrincessEventInfo.Companion.getPrincessEventInfo().isInInterval()) {

                        Intent intent = PaintingTaskIntents.createTaskListIntent(fragmentActivity, "princess_event");

                        startActivityWithBrandSafety(princessEventDialogFragment, intent);

                        princessEventDialogFragment.dismissAllowingStateLoss();

                    } else {

                        PrincessEventGuideDialog princessEventGuideDialog = new PrincessEventGuideDialog();

                        // Not cancelable, so back presses and outside touches do not close the
                        // guide.
                        princessEventGuideDialog.setCancelable(false);

                        FragmentManager childFragmentManager = princessEventDialogFragment.getChildFragmentManager();

                        KotlinChecks.checkValueNotNull(childFragmentManager, "getChildFragmentManager(...)");

                        princessEventGuideDialog.show(childFragmentManager, "princess_event_guide");

                    }

                    EventReporter eventReporter = AnalyticsHolder.reporter;

                    EventReporter.reportEventName("PrincessEvent_GetHearts_onClick");

                    return;

                }

                return;

            case 1:

                if (!princessEventDialogFragment.isAnimating) {

                    PrincessEventInfo.Companion companion = PrincessEventInfo.Companion;

                    // When every task is already unlocked, the click does nothing, not even a
                    // report.
                    if (!companion.getPrincessEventInfo().isAllUnlocked()) {

                        // 300 hearts is the unlock threshold, and with fewer the user gets a toast
                        // and no heart is spent.
                        if (companion.getPrincessEventInfo().getHeartCount() >= 300) {

                            Iterable<String> taskIdList = (Iterable) companion.getPrincessEventInfo().getTaskIdList();

                            ArrayList arrayList = new ArrayList();

                            // Collects the still-locked task IDs in list order, for example tasks
                            // [a, b, c] with [b] unlocked gives [a, c].
                            for (Object obj : taskIdList) {

                                String str = (String) obj;

                                if (!PrincessEventInfo.Companion.getPrincessEventInfo().getUnlockedTaskIdList().contains(str)) {

                                    arrayList.add(obj);

                                }

                            }

                            if (!arrayList.isEmpty()) {

                                // The heart is consumed before the buttons refresh, so the refresh
                                // sees the state after this click.
                                PrincessEventInfo.Companion.getPrincessEventInfo().consumeHeart();

                                princessEventDialogFragment.updateButtonStates();

                                // With several candidates, a timer runs the unlock. isAnimating is
                                // set here and is never cleared in this class, so all three
                                // buttons stay inert until other code clears it.
                                if (arrayList.size() > 1) {

                                    (princessEventDialogFragment.countDownTimer = new EventCountDownTimer(princessEventDialogFragment, arrayList)).start();

                                    princessEventDialogFragment.isAnimating = true;

                                } else {

                                    // With exactly one candidate the task unlocks at once: it is
                                    // recorded first and then shown in the unlock dialog.
                                    String str2 = (String) ListUtils.firstOrNull(arrayList);

                                    if (str2 != null) {

                                        PrincessEventInfo.Companion.getPrincessEventInfo().recordTaskUnlocked(str2);

                                        princessEventDialogFragment.showUnlockDialog(str2);

                                    }

                                }

                                EventReporter eventReporter2 = AnalyticsHolder.reporter;

                                EventReporter.reportEventName("PrincessEvent_Start");

                            }

                        } else {

                            ToastMaker.makeText(fragmentActivity, StringRes.princess_event_unlock_not_enough, 1).show();

                        }

                    }

                    return;

                }

                return;

            default:

                if (!princessEventDialogFragment.isAnimating) {

                    // billingViewModel must be set before this click; if it is null,
                    // KotlinChecks.throwUninitialized is called, throw null follows, and no report
                    // is sent.
                    BillingViewModel billingViewModel = princessEventDialogFragment.billingViewModel;

                    if (billingViewModel != null) {

                        BillingViewModel.startPurchase(billingViewModel, this.activity, "1.99_unlock_event_pics", "inapp", null, 56);

                    } else {

                        KotlinChecks.throwUninitialized("billingViewModel");

                        throw null;

                    }

                    EventReporter eventReporter3 = AnalyticsHolder.reporter;

                    EventReporter.reportEventName("PrincessEvent_BuyButton_onClick");

                    return;

                }

                return;

        }

    }

    /**
     * Logs one line, then returns on a null intent; otherwise it passes the intent to
     * BrandSafetyUtils.detectAdClick and starts it from the fragment.
     */
    public static void startActivityWithBrandSafety(Fragment fragment, Intent intent) {

        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) {

            return;

        }

        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");

        fragment.startActivity(intent);

    }

}
