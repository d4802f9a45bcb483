package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The application-scoped view model that ViewModelFactory builds.
 */
public class ViewModelImpl extends AndroidViewModel {
    public ViewModelImpl(Application application) {
        super(application);
    }

    /** Reports that a badge's row was shown on the badge list (the badge key goes with the event). */
    public static void onBadgeShown(String badgeKey) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("badgeKey", badgeKey);
        EventTracker.log(bundle, "BadgeListPage_Badge_onShow");
    }
}
