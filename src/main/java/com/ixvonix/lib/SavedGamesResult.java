package com.ixvonix.lib;

import android.content.Context;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The main-thread end of logging out: once the last save has run the account is forgotten, the
 * sync state becomes LOGGED_OUT and the callback hears onSuccess; a failure leaves the account,
 * records FAILED and passes the error on.
 */
public final class SavedGamesResult implements SingleObserver<Object> {
    private final Context context;
    private final LoginResultCallback callback;
    private final LoadingState isLoadingGames;
    private final LoadingState isLoadingProgress;

    public SavedGamesResult(Context context, LoginResultCallback callback, LoadingState isLoadingGames,
            LoadingState isLoadingProgress, int defaults) {
        this.context = context;
        this.callback = callback;
        this.isLoadingGames = isLoadingGames;
        this.isLoadingProgress = isLoadingProgress;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object value) {
        LoginManager.clearAccount();
        DataSyncManager.setLastSyncState(context, "LOGGED_OUT");
        callback.onSuccess();
    }

    @Override
    public void onError(Throwable error) {
        isLoadingGames.element = false;
        isLoadingProgress.element = false;
        DataSyncManager.setLastSyncState(context, "FAILED");
        callback.onFailed(error);
    }
}
