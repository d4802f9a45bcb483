/*
 * Writes a LogSourceStats as two tagged fields: logSource under protobuf tag 1 and eventsDropped
 * under tag 2. The stateless singleton and both field descriptors are built once in the static
 * block and shared by every encode call.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements FieldEncoder {

    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldInfo LOG_SOURCE;
    public static final FieldInfo LOG_EVENT_DROPPED;

    static {
        HashMap map = KotlinHelpers.singletonHashMap(ProtobufField.class, new ProtobufTag(1));
        LOG_SOURCE = new FieldInfo("logSource", com.facebook.g.c(map));
        HashMap map2 = KotlinHelpers.singletonHashMap(ProtobufField.class, new ProtobufTag(2));
        LOG_EVENT_DROPPED = new FieldInfo("logEventDropped", com.facebook.g.c(map2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so any other types throw ClassCastException.
        LogSourceStats metrics = (LogSourceStats) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(LOG_SOURCE, metrics.logSource);
        context.add(LOG_EVENT_DROPPED, metrics.eventsDropped);
    }
}
