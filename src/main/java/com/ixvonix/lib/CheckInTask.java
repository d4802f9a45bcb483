package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.CheckInActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The check-in screen's page load, run in its IO scope: fetches one page of the festival's
 * pictures, then hides the loading view.
 */
public final class CheckInTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final CheckInActivity activity;
    private final int pageNum;

    public CheckInTask(CheckInActivity activity, int pageNum) {
        this.activity = activity;
        this.pageNum = pageNum;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        activity.festivalViewModel.loadPage(pageNum);
        activity.runOnUiThread(() -> activity.loadingView.setVisibility(View.GONE));
        return Unit.INSTANCE;
    }
}
