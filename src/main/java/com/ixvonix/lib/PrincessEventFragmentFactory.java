package com.ixvonix.lib;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PrincessEventInfo;

/**
 * Makes the dialogs of the special events (princess, furious racing, constellations) for an
 * event item: each gets where it was opened from and the event's start and end day.
 */
public final class PrincessEventFragmentFactory {
    private PrincessEventFragmentFactory() {
    }

    static <T extends DialogFragment> T withEventArguments(T fragment, EventItem item, String from) {
        Bundle arguments = new Bundle();
        arguments.putString("extra_from", from);
        arguments.putString("extra_start_date", item.getStartDate());
        arguments.putString("extra_end_date", item.getEndDate());
        fragment.setArguments(arguments);
        return fragment;
    }

    /** The event's window goes to the princess event, whose "get hearts" button depends on it. */
    public static PrincessEventDialogFragment createPrincessDialog(EventItem item, String from) {
        PrincessEventInfo info = PrincessEventInfo.Companion.getPrincessEventInfo();
        info.setStartAt(item.getStartAt());
        info.setEndAt(item.getEndAt());
        return withEventArguments(new PrincessEventDialogFragment(), item, from);
    }

    public static PrincessEventDialogFragment newInstance(EventItem item, String from) {
        return createPrincessDialog(item, from);
    }
}
