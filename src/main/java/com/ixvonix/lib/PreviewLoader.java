package com.ixvonix.lib;

/**
 * Whether a list's first preview is to be shown in its header image.
 */
public final class PreviewLoader {
    public boolean enabled;

    public PreviewLoader(boolean enabled) {
        this.enabled = enabled;
    }
}
