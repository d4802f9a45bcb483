package com.ixvonix.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.concurrent.Callable;

/**
 * The background part of DataSyncManager.loginAndLoad: needs a signed-in account (a sign-in the
 * user started that gave none is "Log in failed"), makes sure this device has its save id, and,
 * when asked, starts a full sync of all data types on the main thread.
 */
public final class LoginQuery implements Callable<Object> {
    private final Context context;
    private final boolean userClickLogin;
    private final boolean makeFullSyncWhenLogin;

    public LoginQuery(Context context, boolean userClickLogin, boolean makeFullSyncWhenLogin) {
        this.context = context;
        this.userClickLogin = userClickLogin;
        this.makeFullSyncWhenLogin = makeFullSyncWhenLogin;
    }

    @Override
    public Object call() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            throw new IllegalStateException(userClickLogin ? "Log in failed" : "Not log in yet");
        }
        DataSyncManager.getSavedGameDeviceId(context);
        if (makeFullSyncWhenLogin) {
            new Handler(Looper.getMainLooper()).post(() -> DataSyncManager.syncAllData(context, new SyncListener() {
                @Override
                public void onSuccess() {
                    Log.d("Xj0", "full sync after log in done");
                }

                @Override
                public void onError(Throwable error) {
                    Log.w("Xj0", "full sync after log in failed: " + error.getMessage());
                }
            }, false));
        }
        return user;
    }
}
