package com.ixvonix.lib;

import java.util.List;

/**
 * A store product as the app shows it: its id and its price, formatted by the store.
 */
public final class ProductDetails {
    public final String productId;
    private final String price;
    /** ISO 4217 code of the price's currency; null when unknown. */
    private final String currencyCode;
    /** The price in millionths of the currency unit; null when unknown. */
    private final Long priceMicros;

    public ProductDetails(String productId, String price) {
        this(productId, price, null, null);
    }

    public ProductDetails(String productId, String price, String currencyCode, Long priceMicros) {
        this.productId = productId;
        this.price = price;
        this.currencyCode = currencyCode;
        this.priceMicros = priceMicros;
    }

    /**
     * The one-time price of an in-app product, or for a subscription the price of its last
     * (recurring) pricing phase.
     */
    public static ProductDetails of(com.android.billingclient.api.ProductDetails details) {
        com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails oneTime =
                details.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            return new ProductDetails(details.getProductId(), oneTime.getFormattedPrice(),
                    oneTime.getPriceCurrencyCode(), oneTime.getPriceAmountMicros());
        }
        List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails> offers =
                details.getSubscriptionOfferDetails();
        String price = "";
        String currencyCode = null;
        Long priceMicros = null;
        if (offers != null && !offers.isEmpty()) {
            List<com.android.billingclient.api.ProductDetails.PricingPhase> phases =
                    offers.get(0).getPricingPhases().getPricingPhaseList();
            if (!phases.isEmpty()) {
                com.android.billingclient.api.ProductDetails.PricingPhase last = phases.get(phases.size() - 1);
                price = last.getFormattedPrice();
                currencyCode = last.getPriceCurrencyCode();
                priceMicros = last.getPriceAmountMicros();
            }
        }
        return new ProductDetails(details.getProductId(), price, currencyCode, priceMicros);
    }

    public String getPrice() {
        return price;
    }

    /** The price as the store formats it (the name the promotion screens read it by). */
    public String getFormattedPrice() {
        return price;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /** The currency code (the name the Christmas promotion reads it by). */
    public String getCurrency() {
        return currencyCode;
    }

    public Long getPriceMicros() {
        return priceMicros;
    }
}
