package com.ixvonix.lib;

/** One video transcoding job: {@link #tag} names it (the task id); {@code flags} are its options. */
public final class TranscodeRequest {
    public final int flags;
    public String tag;

    public TranscodeRequest(int flags) {
        this.flags = flags;
    }
}
