/*
 * Creates a ConstellationsFragment and returns what
 * PrincessEventFragmentFactory.withEventArguments makes of it, the event item and the source
 * string. newInstance is the same call under a second name.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.EventItem;

/** Makes the constellations event's dialog for an event item. */
public final class ConstellationsEventFragmentFactory {
    private ConstellationsEventFragmentFactory() {
    }

    public static ConstellationsFragment createConstellationsDialog(EventItem item, String from) {
        return PrincessEventFragmentFactory.withEventArguments(new ConstellationsFragment(), item, from);
    }

    public static ConstellationsFragment newInstance(EventItem item, String from) {
        return createConstellationsDialog(item, from);
    }
}
