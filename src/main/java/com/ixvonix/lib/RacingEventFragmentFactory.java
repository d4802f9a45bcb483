/*
 * Wraps a new FuriousRacingEventFragment with the event item and its origin through
 * PrincessEventFragmentFactory.withEventArguments; newInstance only delegates to
 * createRacingDialog.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.EventItem;

/** Makes the furious racing event's dialog for an event item. */
public final class RacingEventFragmentFactory {
    private RacingEventFragmentFactory() {
    }

    public static FuriousRacingEventFragment createRacingDialog(EventItem item, String from) {
        return PrincessEventFragmentFactory.withEventArguments(new FuriousRacingEventFragment(), item, from);
    }

    public static FuriousRacingEventFragment newInstance(EventItem item, String from) {
        return createRacingDialog(item, from);
    }
}
