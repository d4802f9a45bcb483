package com.ixvonix.lib;

import java.util.Objects;

/**
 * One ad source of a screen's ad place: its type as the remote ad lists name it
 * ("admob_inter_ad", "admob_reward_ad", ...) and its ad unit id.
 */
public final class AdLocation {
    public final String type;
    public final String adId;

    public AdLocation(String type, String adId) {
        this.type = type;
        this.adId = adId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdLocation)) {
            return false;
        }
        AdLocation other = (AdLocation) o;
        return Objects.equals(type, other.type) && Objects.equals(adId, other.adId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, adId);
    }

    @Override
    public String toString() {
        return type + ":" + adId;
    }
}
