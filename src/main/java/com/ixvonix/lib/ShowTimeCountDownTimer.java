package com.ixvonix.lib;

import android.os.CountDownTimer;

import java.util.Locale;

/** Counts down to the host's end time each second, showing the time left as HH:MM:SS. */
public class ShowTimeCountDownTimer extends CountDownTimer {
    private final ViewHolderHost host;

    public ShowTimeCountDownTimer(ViewHolderHost host) {
        // Counts from the time left now to the host's end, clamped at zero so that a past end time
        // finishes at once.
        super(Math.max(0L, host.endTimeMillis - System.currentTimeMillis()), 1000L);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        host.timeView.setText(format(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        host.timeView.setText(format(0L));
    }

    /**
     * Hours are not wrapped at 24: 90,061,000 ms gives 90,061 s, shown as 25:01:01.
     */
    static String format(long millis) {
        long seconds = millis / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L);
    }
}
