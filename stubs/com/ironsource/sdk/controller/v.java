// Stand-in for an ironSource controller internal (com.ironsource.sdk.controller.v).
package com.ironsource.sdk.controller;

import com.ironsource.vh;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class v {
    public final List<vh> received = new ArrayList<>();

    /** Keeps the message. */
    public static Object k(v controller, vh message) {
        controller.received.add(message);
        return Unit.INSTANCE;
    }
}
