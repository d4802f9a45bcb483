// Stand-in for BidMachine's NAST network parameter converters (io.bidmachine.ads.networks.nast.NastParams): both pass the value on.
package io.bidmachine.ads.networks.nast;

public final class NastParams {
    private NastParams() {
    }

    public static Object a(Object value) {
        return value;
    }

    public static Object b(Object value) {
        return value;
    }
}
