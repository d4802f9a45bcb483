// Stand-in for Amazon Publisher Services' mediation network description.
package com.amazon.device.ads;

public final class DTBAdNetworkInfo {
    private final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }

    public String getAdNetworkName() {
        return network.name();
    }
}
