package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The ad tickets the user holds (one ticket unlocks a picture in place of a rewarded ad), kept in the app's
 * "misc_prefs" preferences under "prefAdTicketCount". All screens share one live count and one live
 * "holds a ticket" state.
 */
public final class AdTicketViewModel extends AndroidViewModel {
    static final String PREF_AD_TICKET_COUNT = "prefAdTicketCount";
    private static MutableLiveData<Integer> sharedCount;
    private static MutableLiveData<Boolean> sharedState;
    private static Application sharedOwner;

    private final SharedPreferences prefs;
    public final MutableLiveData<Integer> ticketCount;
    /** True while the user holds at least one ticket. */
    public final MutableLiveData<Boolean> ticketState;

    public AdTicketViewModel(Application application) {
        super(application);
        prefs = application.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE);
        synchronized (AdTicketViewModel.class) {
            if (sharedCount == null || sharedOwner != application) {
                sharedOwner = application;
                int count = prefs.getInt(PREF_AD_TICKET_COUNT, 0);
                sharedCount = new MutableLiveData<>(count);
                sharedState = new MutableLiveData<>(count > 0);
            }
            ticketCount = sharedCount;
            ticketState = sharedState;
        }
    }

    /** Adds n tickets and stores the count; may be called from any thread. */
    public void addTickets(int n) {
        int total;
        synchronized (AdTicketViewModel.class) {
            total = prefs.getInt(PREF_AD_TICKET_COUNT, 0) + n;
            prefs.edit().putInt(PREF_AD_TICKET_COUNT, total).commit();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ticketCount.setValue(total);
            ticketState.setValue(total > 0);
        } else {
            ticketCount.postValue(total);
            ticketState.postValue(total > 0);
        }
    }

    /** Whether the user holds at least one ticket. */
    public boolean hasTicket() {
        synchronized (AdTicketViewModel.class) {
            return prefs.getInt(PREF_AD_TICKET_COUNT, 0) > 0;
        }
    }

    /** Whether a ticket can pay for the unlock (the user holds one): the watch-ad dialog then offers it. */
    public boolean isTicketUsed() {
        return hasTicket();
    }

    /**
     * Spends one ticket: false, with the count untouched, when none is left; else the count drops by one
     * and is stored.
     */
    public boolean useTicket() {
        synchronized (AdTicketViewModel.class) {
            if (prefs.getInt(PREF_AD_TICKET_COUNT, 0) <= 0) {
                return false;
            }
            addTickets(-1);
            return true;
        }
    }

    /** Pays an unlock with a ticket when one is held (same as useTicket). */
    public boolean canUseTicket() {
        return useTicket();
    }
}
