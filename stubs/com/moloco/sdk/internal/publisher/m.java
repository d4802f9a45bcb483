// Stand-in for a Moloco publisher internal (com.moloco.sdk.internal.publisher.m).
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a;

import kotlin.Unit;

public class m {
    public a.a_2.c last;

    /** Keeps the loaded ad data. */
    public static Object a(m publisher, a.a_2.c data) {
        publisher.last = data;
        return Unit.INSTANCE;
    }
}
