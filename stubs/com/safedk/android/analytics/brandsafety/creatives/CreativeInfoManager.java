// Stand-in for the SafeDK creative-info web hooks (no registry serves SafeDK): responses pass through.
package com.safedk.android.analytics.brandsafety.creatives;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public final class CreativeInfoManager {
    private CreativeInfoManager() {
    }

    public static void onResourceLoaded(String sdkPackage, WebView view, String url) {
    }

    public static void onWebViewPageFinished(String sdkPackage, WebView view, String url) {
    }

    /** Returns the response the web view would have used. */
    public static WebResourceResponse onWebViewResponse(String sdkPackage, WebView view, String url,
            WebResourceResponse response) {
        return response;
    }

    /** Returns the response the web view would have used. */
    public static WebResourceResponse onWebViewResponseWithHeaders(String sdkPackage, WebView view,
            WebResourceRequest request, WebResourceResponse response) {
        return response;
    }
}
