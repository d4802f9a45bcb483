/*
 * Runs a coroutine body that asks BadgeRewardLoader to load the reward for one badge in an
 * activity, passing a success callback and a load-error runnable. If the load throws, it posts a
 * runnable to the UI thread and reports the exception to Crashlytics. create copies the activity
 * and badge id into a fresh instance for each continuation. invoke builds that instance and calls
 * invokeSuspend directly, which never suspends and always returns the unit instance.
 */
package com.ixvonix.lib;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.app.Activity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.activity.BadgeEventActivity;

/**
 * Captures the two values the body needs, so each create call can rebuild an identical task.
 */
public final class BadgeEventRewardTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final String badgeId;

    public BadgeEventRewardTask(Activity activity, String badgeId, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.badgeId = badgeId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BadgeEventRewardTask(this.activity, this.badgeId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or these
        // casts throw ClassCastException.
        BadgeEventRewardTask badgeEventRewardTask = (BadgeEventRewardTask) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        badgeEventRewardTask.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Activity activity = this.activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the value the coroutine was resumed with before any work starts.
        ResultChecks.checkResult(obj);
        try {
            int marker = BadgeEventActivity.REQUEST_CODE;
            BadgeRewardLoader.load(activity, this.badgeId, new SwitchLambda(activity, 3), new AdLoadErrorRunnable(activity, 0));
        } catch (Exception e) {
            // Work that touches the activity after a failure must run on its UI thread, so it is
            // posted there rather than run on the coroutine's thread.
            activity.runOnUiThread(new ActivityRunnable(activity, 0));
            // Gates the Crashlytics report on a random draw in the range 0 to 100.
            if (100 > AppSettings.random.nextInt(0, 100)) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return UnitValue.INSTANCE;
    }
}
