package com.ixvonix.lib;

/** An ad unit as the ad log lines name it: its type and id ("admob_native_ad ca-app-..."). */
public final class AdUnitInfo {
    public final String type;
    public final String adUnitId;

    public AdUnitInfo(String type, String adUnitId) {
        this.type = type;
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return type + " " + adUnitId;
    }
}
