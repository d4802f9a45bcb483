package com.ixvonix.lib;

/** The painting screen's colour-group palette; a tapped group goes to {@link #listener}. */
public final class ColorGroupAdapter {
    public GroupSelectListener listener;
}
