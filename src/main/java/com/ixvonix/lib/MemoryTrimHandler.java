package com.ixvonix.lib;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Frees the in-memory image cache when the system asks the app to trim memory (call on the main thread). */
public final class MemoryTrimHandler {
    public void trim(Context context) {
        Glide.get(context).clearMemory();
    }
}
