/*
 * A Kotlin function object, wrapped by ObserverAdapter in onCreate, that takes each count from the
 * billing purchase LiveData. It stores the count on the event adapter and rebinds only adapter
 * position 0.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventGroupListAdapter;
import com.ixvonix.lib.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemCountUpdater extends Lambda implements Function1 {
    public final ModuleEventDetailActivity activity;

    public ItemCountUpdater(ModuleEventDetailActivity host) {
        super(1);
        this.activity = host;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        EventGroupListAdapter adapter = this.activity.eventGroupListAdapter;
        if (adapter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("eventGroupListAdapter");
            throw null;
        }
        // A null count throws here instead of reaching the adapter.
        KotlinIntrinsics.checkNotNullExpressionValue(num, "count");
        adapter.itemCount = num;
        adapter.notifyItemChanged(0);
        return Unit.INSTANCE;
    }
}
