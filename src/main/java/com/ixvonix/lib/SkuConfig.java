package com.ixvonix.lib;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** What the store's product ids are: which are subscriptions, which grant unlimited hints. */
public final class SkuConfig {
    private static final Set<String> SUBSCRIPTIONS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "4.99usd_week", "12.99usd_month", "89.99usd_year", "59.99usd_year_discount", "8.99usd_year_discount",
            "39.99usd_year_xmas", "9.99usd_month_discount", "3.99usd_month_discount", "1.99usd_week_discount",
            "4.99usd_week_discount")));

    private SkuConfig() {
    }

    public static Set<String> subscriptionSkus() {
        return SUBSCRIPTIONS;
    }

    /** The unlimited-hint packs ("29.99usd_unlimitedhints", "4.99usd_unlimitedhint", ...). */
    public static boolean isUnlimitedHintSku(String sku) {
        return sku != null && sku.contains("unlimitedhint");
    }
}
