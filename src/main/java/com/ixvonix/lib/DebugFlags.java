package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Pair;

/**
 * Screen-size helpers.
 */
public final class DebugFlags {
    private DebugFlags() {
    }

    /** Converts dp to pixels with the display density of the system resources. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Ad debug logging (requests and shows); off unless switched on for debugging. */
    public static boolean enabled;

    /** Also log failed ad loads. */
    public static boolean verbose;

    /** dp to pixels, under the name some callers use. */
    public static float dp(float dp) {
        return dpToPx(dp);
    }

    /** The screen's width and height in pixels. */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    /** The key content requests name the app build by: its flavour, whose banners the server sends. */
    public static String requestKey() {
        return AppFlavor.flavor;
    }

    /** Whether the app's storage has room for a download (at least 100 MB free). */
    public static boolean hasEnoughStorage(Context context) {
        return context.getFilesDir().getUsableSpace() >= 100L * 1024 * 1024;
    }

    /** Opens the store screen, telling it where it came from (from) and from which page (page). */
    public static void openFromPage(android.content.Context context, String from, String page) {
        context.startActivity(new android.content.Intent(context, com.norsalix.art.activity.HintsStoreActivity.class)
                .putExtra("from", from).putExtra("page", page));
    }

    /**
     * The store product sku as the shop hands it on: purchasable while the store offers it, paying the
     * number of coins its id ends with ("1.99usd_400coins": 400). Null when the store never described it.
     */
    public static com.norsalix.art.activity.Merchandise findMerchandise(String sku) {
        MerchandiseStore.Merchandise product = MerchandiseStore.find(sku);
        if (product == null) {
            return null;
        }
        String amount = sku.substring(sku.lastIndexOf('_') + 1).replaceAll("[^0-9]", "");
        int count = amount.isEmpty() ? 0 : Integer.parseInt(amount);
        return new com.norsalix.art.activity.Merchandise(sku, count, product.isAvailable());
    }
}
