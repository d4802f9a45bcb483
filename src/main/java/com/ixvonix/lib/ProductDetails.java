package com.ixvonix.lib;

import java.util.List;

/**
 * A store product as the app shows it: its id and its price, formatted by the store.
 */
public final class ProductDetails {
    public final String productId;
    private final String price;

    public ProductDetails(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }

    /**
     * The one-time price of an in-app product, or for a subscription the price of its last
     * (recurring) pricing phase.
     */
    public static ProductDetails of(com.android.billingclient.api.ProductDetails details) {
        com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails oneTime =
                details.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            return new ProductDetails(details.getProductId(), oneTime.getFormattedPrice());
        }
        List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails> offers =
                details.getSubscriptionOfferDetails();
        String price = "";
        if (offers != null && !offers.isEmpty()) {
            List<com.android.billingclient.api.ProductDetails.PricingPhase> phases =
                    offers.get(0).getPricingPhases().getPricingPhaseList();
            if (!phases.isEmpty()) {
                price = phases.get(phases.size() - 1).getFormattedPrice();
            }
        }
        return new ProductDetails(details.getProductId(), price);
    }

    public String getPrice() {
        return price;
    }

    /** The price as the store formats it (the name the promotion screens read it by). */
    public String getFormattedPrice() {
        return price;
    }
}
