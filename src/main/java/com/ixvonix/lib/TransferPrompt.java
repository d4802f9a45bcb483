package com.ixvonix.lib;

/**
 * A prompt offering the user a transfer; its cancel button records the prompt's id in
 * "prefTransferCancelList" and then tells {@link #listener}.
 */
public final class TransferPrompt {
    public TransferListener listener;

    public TransferPrompt(TransferListener listener) {
        this.listener = listener;
    }
}
