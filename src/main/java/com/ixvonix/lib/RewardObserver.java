package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the add-widget guide's reward states: kind 0 the ad reward (view_ad), kind 1 the hint
 * reward (iv_hint). A reward still to claim is shown selected; a claimed one is not.
 */
public final class RewardObserver implements Function1<Object, Unit> {
    public final Activity activity;
    public final int kind;

    public RewardObserver(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        boolean granted = Boolean.TRUE.equals(value);
        int viewId;
        switch (kind) {
            case 0:
                viewId = ViewIdRes.view_ad;
                break;
            case 1:
                viewId = ViewIdRes.iv_hint;
                break;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
        View view = activity.findViewById(viewId);
        if (view != null) {
            view.setSelected(!granted);
        }
        return Unit.INSTANCE;
    }
}
