package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Hints the user earns (from ads, achievements, events): the balance is the one HintViewModel keeps in the
 * "misc_prefs" preferences under "prefRewardHintCount"; rewardResultData carries the last reward result a
 * store screen posted. The balance follows every change of that preference, so hints a store screen gives
 * reach a painting screen already open.
 */
public final class HintRewardViewModel extends AndroidViewModel {
    private final SharedPreferences prefs;
    public final MutableLiveData<Integer> hintCountData = new MutableLiveData<>();
    public final MutableLiveData<Integer> hintCount = hintCountData;
    public final MutableLiveData<Object> rewardResultData = new MutableLiveData<>();
    public final MutableLiveData<Object> rewardState = rewardResultData;
    /** Held here: the preferences keep their listeners only weakly. */
    private final SharedPreferences.OnSharedPreferenceChangeListener balanceListener = (changed, key) -> {
        if (HintViewModel.PREF_HINT_COUNT.equals(key)) {
            int total = changed.getInt(key, 0);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                hintCountData.setValue(total);
            } else {
                hintCountData.postValue(total);
            }
        }
    };

    public HintRewardViewModel(Application application) {
        super(application);
        prefs = application.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE);
        hintCountData.setValue(prefs.getInt(HintViewModel.PREF_HINT_COUNT, 0));
        prefs.registerOnSharedPreferenceChangeListener(balanceListener);
    }

    @Override
    protected void onCleared() {
        prefs.unregisterOnSharedPreferenceChangeListener(balanceListener);
    }

    /** Adds n hints to the balance and stores it; may be called from any thread. */
    public void addHints(int n) {
        int total;
        synchronized (HintRewardViewModel.class) {
            total = prefs.getInt(HintViewModel.PREF_HINT_COUNT, 0) + n;
            prefs.edit().putInt(HintViewModel.PREF_HINT_COUNT, total).commit();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            hintCountData.setValue(total);
        } else {
            hintCountData.postValue(total);
        }
    }

    /** Same as addHints: an ad or reward grants n hints. */
    public void grantHints(int n) {
        addHints(n);
    }

    /** Posts a reward result to the screen observing rewardResultData; may be called from any thread. */
    public void postResult(Object result) {
        rewardResultData.postValue(result);
    }
}
