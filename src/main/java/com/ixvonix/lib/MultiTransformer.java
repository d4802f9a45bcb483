package com.ixvonix.lib;

import com.google.android.datatransport.Transformer;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;

import java.nio.charset.StandardCharsets;

/**
 * Turns an event into the bytes a transport sends. Kind 4: a session event, as the sessions
 * library's JSON.
 */
public final class MultiTransformer implements Transformer<SessionEvent, byte[]> {
    public final Object owner;
    public final int kind;

    public MultiTransformer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public byte[] apply(SessionEvent event) {
        String json = SessionEvents.INSTANCE.getSESSION_EVENT_ENCODER$com_google_firebase_firebase_sessions().encode(event);
        return json.getBytes(StandardCharsets.UTF_8);
    }
}
