/*
 * Copies five layout resource ids from the generated R class into static fields, all set once when
 * the class is first loaded.
 */
package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Layout resource ids, read from R.
 */
public final class LayoutIds {
    /**
     * Never instantiated; the class only carries the static ids.
     */
    private LayoutIds() {
    }

    public static int activity_firebase_verification = R.layout.activity_firebase_verification;

    public static int activity_puzzle_event = R.layout.activity_puzzle_event;

    public static int fragment_placeholder_layout = R.layout.fragment_placeholder_layout;
    public static int activity_event_props_store = R.layout.activity_event_props_store;
    public static int activity_event_store = R.layout.activity_event_store;
}
