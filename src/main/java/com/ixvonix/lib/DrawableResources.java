package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Drawable resource ids of the furious racing event screen, read from R.
 */
public abstract class DrawableResources {
    public static int bg_furious_racing_event_button_animation_disable = R.drawable.bg_furious_racing_event_button_animation_disable;
}
