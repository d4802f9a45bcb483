package com.ixvonix.lib;

/** Told when the user cancels a transfer prompt (the prompt's id is then kept in the cancel list). */
public interface TransferListener {
    void onCancelled();
}
