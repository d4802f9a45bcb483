package com.ixvonix.lib;

import android.os.CountDownTimer;

import com.norsalix.art.model.PrincessEventInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The princess event's unlock run: for five seconds, every 250 ms, the highlight jumps to another
 * random locked task; the task highlighted at the end is unlocked and its unlock dialog shown.
 * Ticks and the unlock happen only while the dialog is resumed (pausing cancels the timer).
 */
public final class EventCountDownTimer extends CountDownTimer {
    public final PrincessEventDialogFragment fragment;
    public final List<String> candidates;
    private final Random random = new Random();
    public String current;

    public EventCountDownTimer(PrincessEventDialogFragment fragment, List<String> candidates) {
        super(5000L, 250L);
        this.fragment = fragment;
        this.candidates = candidates;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!fragment.isResumed) {
            return;
        }
        // The task highlighted now is left out, so each tick moves the highlight.
        List<String> others = new ArrayList<>();
        for (String id : candidates) {
            if (!id.equals(current)) {
                others.add(id);
            }
        }
        if (others.isEmpty()) {
            return;
        }
        current = others.get(random.nextInt(others.size()));
        fragment.highlightTask(current);
    }

    @Override
    public void onFinish() {
        // The run is over, so the buttons answer again.
        fragment.isAnimating = false;
        if (fragment.isResumed && current != null) {
            PrincessEventInfo.Companion.getPrincessEventInfo().recordTaskUnlocked(current);
            fragment.showUnlockDialog(current);
        }
    }
}
