package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventType;

import java.util.List;

/**
 * The home screen's purchases as the events tab sees them: whether the player is premium (follows
 * every change of the owned products) and the newest running card event, which the unlock-all
 * offer is made for.
 */
public final class PurchaseViewModel extends BillingViewModel {
    public final LiveData<Boolean> premiumLiveData = Transformations.map(purchaseLiveData, owned -> isPremium());
    public final LiveData<EventItem> newCardEventLiveData =
            Transformations.map(EventRepository.eventsOfType(EventType.CARD, true), PurchaseViewModel::newest);

    public PurchaseViewModel(Application application) {
        super(application);
    }

    static EventItem newest(List<EventItem> events) {
        EventItem newest = null;
        for (EventItem item : events) {
            long start = item.getStartAt() != null ? item.getStartAt() : 0L;
            if (newest == null || start > (newest.getStartAt() != null ? newest.getStartAt() : 0L)) {
                newest = item;
            }
        }
        return newest;
    }
}
