package com.ixvonix.lib;

/**
 * How an unlock ad went: whether the player earned it (reward video) or saw it (interstitial),
 * and whether the picture has been opened for it.
 */
public final class WatchAdState {
    public boolean rewarded;
    public boolean opened;
}
