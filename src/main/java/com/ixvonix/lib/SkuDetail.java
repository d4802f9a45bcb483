package com.ixvonix.lib;

/**
 * One store product's price: the formatted price, its amount in millionths of the currency unit
 * (null when unknown) and the ISO currency code.
 */
public final class SkuDetail {
    private final String price;
    private final Long priceAmountMicros;
    private final String currencyCode;

    public SkuDetail(String price, Long priceAmountMicros, String currencyCode) {
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.currencyCode = currencyCode;
    }

    public String getPrice() {
        return price;
    }

    public Long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
