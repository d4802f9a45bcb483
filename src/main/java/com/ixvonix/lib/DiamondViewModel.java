package com.ixvonix.lib;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The diamond balance, kept in the app's "misc_prefs" preferences under "prefDiamondCount". All screens share
 * one live balance.
 */
public final class DiamondViewModel extends AndroidViewModel {
    static final String PREF_DIAMOND_COUNT = "prefDiamondCount";
    private static MutableLiveData<Integer> sharedCount;
    private static Application sharedOwner;

    private final SharedPreferences prefs;
    public final MutableLiveData<Integer> diamondCount;

    public DiamondViewModel(Application application) {
        super(application);
        prefs = application.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE);
        synchronized (DiamondViewModel.class) {
            if (sharedCount == null || sharedOwner != application) {
                sharedOwner = application;
                sharedCount = new MutableLiveData<>(prefs.getInt(PREF_DIAMOND_COUNT, 0));
            }
            diamondCount = sharedCount;
        }
    }

    /** Adds n diamonds to the balance and stores it; may be called from any thread. */
    public void addDiamonds(int n) {
        int total;
        synchronized (DiamondViewModel.class) {
            total = prefs.getInt(PREF_DIAMOND_COUNT, 0) + n;
            prefs.edit().putInt(PREF_DIAMOND_COUNT, total).commit();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            diamondCount.setValue(total);
        } else {
            diamondCount.postValue(total);
        }
    }

    /** Same as addDiamonds. */
    public void addDiamond(int n) {
        addDiamonds(n);
    }
    /** Whether the balance covers n diamonds. */
    public boolean canAfford(int n) {
        synchronized (DiamondViewModel.class) {
            return prefs.getInt(PREF_DIAMOND_COUNT, 0) >= n;
        }
    }

    /** Same as canAfford. */
    public boolean hasEnoughDiamonds(int n) {
        return canAfford(n);
    }

    /**
     * Spends n diamonds: false, with the balance untouched, when it does not cover them; else the
     * balance drops by n and is stored.
     */
    public boolean consume(int n) {
        synchronized (DiamondViewModel.class) {
            if (prefs.getInt(PREF_DIAMOND_COUNT, 0) < n) {
                return false;
            }
            addDiamonds(-n);
            return true;
        }
    }
}
