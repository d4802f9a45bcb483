package com.ixvonix.lib;

import java.util.HashMap;

/**
 * Told the store's product details, by product id.
 */
public interface SkuDetailsListener {
    void onSkuDetailsLoaded(HashMap<String, SkuDetail> details);
}
