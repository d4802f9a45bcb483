package com.ixvonix.lib;

/** The app's one message encoder. */
public final class ProtoCodecHolder {
    public static final ProtoMessageEncoder encoder = new ProtoMessageEncoder();

    private ProtoCodecHolder() {
    }
}
