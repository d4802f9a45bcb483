/*
 * Holds the player's hint count in the private "misc_prefs" preferences and mirrors it in
 * hintCount so screens can observe it. The constructor loads the stored count, and each useHints
 * call adds to the stored count, writes the total back and then publishes it.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/** The player's hint balance, kept in the "misc_prefs" preferences. */
public final class HintViewModel extends AndroidViewModel {
    static final String PREF_HINT_COUNT = "prefRewardHintCount";

    public final MutableLiveData<Integer> hintCount = new MutableLiveData<>();

    public HintViewModel(Application application) {
        super(application);
        // With nothing stored yet, the count starts at 0.
        hintCount.setValue(prefs().getInt(PREF_HINT_COUNT, 0));
    }

    /** Credits count rewarded hints to the balance. */
    public void useHints(int count) {
        SharedPreferences prefs = prefs();
        // The sum starts from the stored value, not from hintCount. For example, a stored 3 plus
        // count 2 gives 5, and a negative count lowers the balance.
        int total = prefs.getInt(PREF_HINT_COUNT, 0) + count;
        prefs.edit().putInt(PREF_HINT_COUNT, total).apply();
        // LiveData.setValue must run on the main thread, so useHints must be called there.
        hintCount.setValue(total);
    }

    private SharedPreferences prefs() {
        return getApplication().getSharedPreferences("misc_prefs", Application.MODE_PRIVATE);
    }
}
