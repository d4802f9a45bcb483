// Stand-in for the SafeDK brand-safety hooks (no registry serves SafeDK): they report nothing.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public final class BrandSafetyUtils {
    private BrandSafetyUtils() {
    }

    /** Told of each intent the app starts; the intent is started by the caller as usual. */
    public static void detectAdClick(Intent intent, String sdkPackage) {
    }

    /** Told how a web view's URL load was decided; the decision stays the caller's. */
    public static void onShouldOverrideUrlLoadingWithHeaders(String sdkPackage, WebView view, WebResourceRequest request,
            boolean handled) {
    }

    /** Told of each URI the app opens; the URI is opened by the caller as usual. */
    public static void detectAdClick(Uri uri, String sdkPackage) {
    }
}
