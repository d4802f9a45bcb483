/*
 * Coroutine block that replaces an item list state's items with a new empty list, completing at
 * once without suspending.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

public final class ClearListCoroutine extends SuspendBlock implements TwoArgFunction {
    public final ItemListState owner;

    public ClearListCoroutine(Continuation2 continuation, ItemListState owner) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ClearListCoroutine(continuation, owner);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy bound to the given continuation, so this instance's own
        // state is not reused.
        return ((ClearListCoroutine) create((LaunchScope) obj,
                (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        ItemListState state = this.owner;
        // Assigning a new list, rather than clearing the old one, leaves any holder of the
        // previous list unchanged.
        state.items = arrayList;
        UnitValue unitValue = UnitValue.INSTANCE;
        return unitValue;
    }
}
