package com.ixvonix.lib;

import com.norsalix.art.view.EasterCheckInDayView;

/**
 * Told when a day cell of the Easter check-in calendar is tapped.
 */
public interface EasterCheckInDayListener {
    void onDayClick(EasterCheckInDayView dayView);
}
