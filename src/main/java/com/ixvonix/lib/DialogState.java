package com.ixvonix.lib;

/** Which guide a dialog belongs to ({@link #key}) and who is told what the user chose in it. */
public final class DialogState {
    /** Told the guide's key and the action taken ("guide", "close" ...). */
    public interface Listener {
        void onAction(String key, String action);
    }

    public final String key;
    public final Listener listener;

    public DialogState(String key, Listener listener) {
        this.key = key;
        this.listener = listener;
    }
}
