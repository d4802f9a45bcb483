/*
 * Suspend lambda whose body replaces holder.items with a new empty ArrayList after
 * ResultChecks.throwOnFailure has checked the resume value.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

public final class ListInitLambda extends SuspendLambdaBase implements Lambda2 {
    public final ItemsHolder holder;

    public ListInitLambda(CoroutineContinuation continuation, ItemsHolder holder) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final CoroutineContinuation create(Object o, CoroutineContinuation continuation) {
        // Each create yields a fresh lambda bound to the same holder.
        return new ListInitLambda(continuation, holder);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // invoke runs the body straight away on a fresh instance and returns unit.
        ListInitLambda lambda = (ListInitLambda) create(o, (CoroutineContinuation) o1);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultChecks.throwOnFailure(o);
        ArrayList list = new ArrayList<>();
        holder.items = list;
        return UnitValue.INSTANCE;
    }
}
