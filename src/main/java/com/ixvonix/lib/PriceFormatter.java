package com.ixvonix.lib;

import java.util.Currency;

/**
 * Puts a currency in front of an amount: the currency's symbol when it is known, else its code.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    public static String formatPrice(String currencyCode, String amount) {
        if (currencyCode == null || currencyCode.isEmpty()) {
            return amount;
        }
        String prefix;
        try {
            prefix = Currency.getInstance(currencyCode).getSymbol();
        } catch (IllegalArgumentException e) {
            prefix = currencyCode;
        }
        return prefix + amount;
    }
}
