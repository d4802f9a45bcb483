package com.ixvonix.lib;

import com.norsalix.art.model.Constellation;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/** Lazily made values, by kind: 12 the twelve constellations of the constellations event, in slot order. */
public final class ValueFactory implements Function0<Object> {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 12) {
            return Arrays.asList(Constellation.values());
        }
        throw new IllegalStateException("unknown kind " + kind);
    }
}
