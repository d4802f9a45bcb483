package com.ixvonix.lib;

import android.content.Context;

/** The events tab's list of card events. */
public final class CardEventAdapter extends EventItemListAdapter {
    public CardEventAdapter(Context context) {
        super(context);
    }
}
