package com.ixvonix.lib;

/**
 * Whether a new purchase may be offered: an offer the user has taken (the check-in's weekly
 * plan) turns it off until its purchase has run.
 */
public final class PurchaseManager {
    public static final PurchaseManager instance = new PurchaseManager();

    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
