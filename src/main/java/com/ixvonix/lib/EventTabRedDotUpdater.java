package com.ixvonix.lib;

import android.view.View;

import java.util.Calendar;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Red-dot updates of the home screen's tabs, picked by kind. Kind 3 handles the event data seen
 * while the Event tab is not current: the dot shows when there are events and the tab was last
 * opened on an earlier day than now, and hides otherwise.
 */
public final class EventTabRedDotUpdater implements Function1<Object, Unit> {
    public final TabItemView tabView;
    public final Calendar now;
    public final Calendar lastActivated;
    public final int kind;

    public EventTabRedDotUpdater(TabItemView tabView, Calendar now, Calendar lastActivated, int kind) {
        this.tabView = tabView;
        this.now = now;
        this.lastActivated = lastActivated;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object eventData) {
        switch (kind) {
            case 3: {
                boolean hasEvents = eventData != null
                        && !(eventData instanceof Collection && ((Collection<?>) eventData).isEmpty());
                boolean sameDay = now.get(Calendar.YEAR) == lastActivated.get(Calendar.YEAR)
                        && now.get(Calendar.DAY_OF_YEAR) == lastActivated.get(Calendar.DAY_OF_YEAR);
                tabView.setRedDotVisibility(hasEvents && !sameDay ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
