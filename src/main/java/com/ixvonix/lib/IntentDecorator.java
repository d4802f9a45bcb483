package com.ixvonix.lib;

import android.content.Intent;

/** Adds a screen's own extras to an intent it starts. */
public interface IntentDecorator {
    void decorate(Intent intent);
}
