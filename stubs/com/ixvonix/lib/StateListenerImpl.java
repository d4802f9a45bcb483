// Stand-in for Fetch2's listener adapter: passes each change on to a function.
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StateListenerImpl implements StateListener {
    private final Function1<Object, Unit> onChange;

    public StateListenerImpl(Function1<Object, Unit> onChange) {
        this.onChange = onChange;
    }

    @Override
    public void onChanged(Object download) {
        onChange.invoke(download);
    }
}
