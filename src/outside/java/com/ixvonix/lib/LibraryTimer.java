/*
 * Countdown timer tied to a ReaderFragment, with behaviour chosen by type. Type 0 counts seconds
 * into the fragment's durationSeconds and, on finish, reports them with the card name as a
 * library_page_duration event, then resets the count. Type 1 waits five seconds, then shows the
 * fragment's rewarded ad if one is loaded, or a load-failure toast otherwise. Other types count
 * nothing and finish like type 1.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

public final class LibraryTimer extends CountDownTimer {
    public final int type;

    public final ReaderFragment owner;

    public LibraryTimer(ReaderFragment owner, int type) {
        // type 1 counts down five seconds, any other type ticks every second without end
        super(type == 1 ? 5000L : Long.MAX_VALUE, 1000L);

        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (type) {
            case 0:
                // One tick per second, so after 30 ticks durationSeconds is 30.
                owner.durationSeconds++;
                break;
            case 1:
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (type) {
            case 0:
                EventReporter logger = AnalyticsHolder.reporter;
                Bundle params = new Bundle();
                params.putString("total",String.valueOf(owner.durationSeconds));
                params.putString("cardName",owner.cardName);
                EventReporter.dispatchEvent(params, "library_page_duration");
                // Reset so the next session counts from zero.
                owner.durationSeconds = 0;
                break;
            // Every type other than 0 lands here.
            default:
                if (owner.rewardedAd.isLoaded()) {
                    FragmentActivity activity = owner.getActivity();
                    // getActivity returns null once the fragment is detached, so the ad and the
                    // toast are both skipped then.
                    if (activity != null) {
                        AdListenerWrapper callback = new AdListenerWrapper(15,owner,activity);
                        owner.rewardedAd.show(activity, callback);
                    }
                } else {
                    Context c = owner.getActivity();
                    if (c != null) {
                        int i = ResourceIds.defaultId;
                        String message = c.getResources().getString(StringRes.load_ad_fail);
                        KotlinChecks.checkNotNullExpressionValue(message, "getString(...)");
                        ToastMaker.makeToast(c, message, 0, 0).show();
                    }
                }
                break;
        }
    }
}
