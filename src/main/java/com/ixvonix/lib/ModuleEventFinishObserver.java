package com.ixvonix.lib;

import com.norsalix.art.activity.ModuleEventFinishActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Result of the reward claim on the finish screen: once done, the next touch closes the screen.
 */
public final class ModuleEventFinishObserver implements SingleObserver<Object> {
    private final ModuleEventFinishActivity activity;

    public ModuleEventFinishObserver(ModuleEventFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object paid) {
        activity.canExit = true;
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.log("ModuleEventFinish", "reward claim failed: " + e);
    }
}
