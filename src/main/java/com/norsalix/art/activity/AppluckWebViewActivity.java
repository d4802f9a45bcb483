/*
 * Full-screen web view that loads the URL passed in the "extra_url" extra, with JavaScript and DOM
 * storage turned on, and closes at once when that extra is missing or blank. Navigation requests
 * go through AppluckWebViewClient, which hands Google Play links to an outside activity via
 * Companion.handleStoreUrl and lets the web view load everything else; page, resource and response
 * events are also reported to a tracking library. Back first walks the web view's history and
 * leaves the screen only when there is none. The binding, webView and closeBtn fields are filled
 * only in onCreate.
 */
package com.norsalix.art.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.ActivityAppluckBinding;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.KotlinStrings;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.TermsClickListener;
import com.ixvonix.lib.WebDownloadListener;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppluckWebViewActivity extends BaseActivity {
    public static final int NONE = 0;
    /**
     * Set once in onCreate from the inflated layout; webView and closeBtn below are copied out of
     * it, so all three stay unset until onCreate runs.
     */
    public ActivityAppluckBinding binding;
    public WebView webView;
    public ImageView closeBtn;

    /**
     * Calls the base back handling directly, so it leaves the screen without stepping back through
     * the web view's history as onBackPressed does.
     */
    public static void onCloseClick(AppluckWebViewActivity this$0) {
        KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.super$onBackPressed();
    }

    final class AppluckWebViewClient extends WebViewClient {
        // Store links are opened outside; a failure still counts as handled.
        public boolean handleUrlLoading(WebView view, WebResourceRequest request) {
            KotlinIntrinsics.checkNotNullParameter(view, "view");
            KotlinIntrinsics.checkNotNullParameter(request, "request");
            // The full URL string, scheme included, is what the prefix checks in handleStoreUrl
            // compare against.
            String string = request.getUrl().toString();
            KotlinIntrinsics.checkNotNullExpressionValue(string, "request.url.toString()");
            boolean handled;
            try {
                int ignored = AppluckWebViewActivity.NONE;
                // True only for store links, which by then have already been opened outside the
                // web view.
                handled = Companion.handleStoreUrl(AppluckWebViewActivity.this, string);
            } catch (Throwable th) {
                return true;
            }
            // Returning false tells the web view to load the URL itself, so ordinary links stay
            // inside the page.
            if (handled) {
                return true;
            }
            return false;
        }

        @Override // android.webkit.WebViewClient
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Each loaded resource is reported with its view and URL after the default handling
            // has run.
            CreativeInfoManager.onResourceLoaded("bolts", view, url);
        }

        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            CreativeInfoManager.onWebViewPageFinished("bolts", view, url);
        }

        @Override // android.webkit.WebViewClient
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
            return CreativeInfoManager.onWebViewResponseWithHeaders("bolts", view, webResourceRequest,
                    super.shouldInterceptRequest(view, webResourceRequest));
        }

        @Override // android.webkit.WebViewClient
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return CreativeInfoManager.onWebViewResponse("bolts", view, url,
                    super.shouldInterceptRequest(view, url));
        }

        @Override // android.webkit.WebViewClient
        public final boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull WebResourceRequest request) {
            Logger.d("Bolts|SafeDK: Execution> Lcom/norsalix/art/activity/AppluckWebViewActivity$b;->shouldOverrideUrlLoading(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z");
            // The decision from handleUrlLoading is reported together with the request and then
            // returned unchanged to the web view.
            boolean handled = handleUrlLoading(view, request);
            BrandSafetyUtils.onShouldOverrideUrlLoadingWithHeaders("bolts", view, request, handled);
            return handled;
        }
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        // Steps back through the web view's history while there is any; with none left, the
        // activity's normal back handling closes it. Calling this before onCreate has set webView
        // throws.
        WebView webView = this.webView;
        if (webView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        } else if (webView.canGoBack()) {
            WebView webView2 = this.webView;
            if (webView2 != null) {
                webView2.goBack();
            }
            else
            {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        {
            // Inflated without a parent so the root can be set as the content view; the child
            // lookups below follow the view-binding pattern.
            View inflate = layoutInflater.inflate(R.layout.activity_appluck, (ViewGroup) null, false);
            // i holds the id of the view being looked up, so if a lookup returns null the error
            // below names that view; a missing web_view, for instance, gives a message ending in
            // the web_view resource name.
            int i = R.id.close_view_btn;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.close_view_btn);
            if (imageView != null) {
                i = R.id.web_view;
                WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.web_view);
                if (webView != null) {
                    this.binding = new ActivityAppluckBinding((ConstraintLayout) inflate, imageView, webView);
                    setContentView((ConstraintLayout) inflate);
                    ActivityAppluckBinding binding1 = this.binding;
                    if (binding1 != null) {
                        WebView webView2 = binding1.webView;
                        KotlinIntrinsics.checkNotNullExpressionValue(webView2, "binding.webView");
                        this.webView = webView2;
                        ActivityAppluckBinding binding2 = this.binding;
                        if (binding2 != null) {
                            ImageView imageView2 = binding2.closeViewBtn;
                            KotlinIntrinsics.checkNotNullExpressionValue(imageView2, "binding.closeViewBtn");
                            this.closeBtn = imageView2;
                            WebView webView4 = this.webView;
                            if (webView4 != null) {
                                // Set before the page is loaded, so navigations from the first
                                // page already pass through the store-link check.
                                webView4.setWebViewClient(new AppluckWebViewClient());
                                WebView webView3 = this.webView;
                                if (webView3 != null) {
                                    // Download requests made by pages are handed to this listener.
                                    webView3.setDownloadListener(new WebDownloadListener());
                                    ImageView imageView3 = this.closeBtn;
                                    if (imageView3 != null) {
                                        imageView3.setOnClickListener(new TermsClickListener(this, 6));
                                        ImageView imageView4 = this.closeBtn;
                                        if (imageView4 != null) {
                                            // 0 is View.VISIBLE, so the close button shows over
                                            // the page.
                                            imageView4.setVisibility(0);
                                            WebView webView5 = this.webView;
                                            if (webView5 != null) {
                                                WebSettings settings = webView5.getSettings();
                                                KotlinIntrinsics.checkNotNullExpressionValue(settings, "webView.settings");
                                                // JavaScript and DOM storage are enabled before
                                                // loadUrl so the first page already runs with them.
                                                settings.setJavaScriptEnabled(true);
                                                settings.setDomStorageEnabled(true);
                                                String stringExtra = getIntent().getStringExtra("extra_url");
                                                boolean urlMissing = false;
                                                // A null URL or one that is only whitespace, such as
                                                // "  ", counts as missing, and the activity finishes
                                                // without loading anything.
                                                if (stringExtra == null || KotlinStrings.isBlank(stringExtra)) {
                                                    urlMissing = true;
                                                }
                                                if (urlMissing) {
                                                    finish();
                                                    return;
                                                }
                                                WebView webView6 = this.webView;
                                                if (webView6 != null) {
                                                    webView6.loadUrl(stringExtra);
                                                    return;
                                                } else {
                                                    KotlinIntrinsics.throwUninitializedPropertyAccessException("webView");
                                                    throw null;
                                                }
                                            }
                                            else
                                            {
                                                KotlinIntrinsics.throwUninitializedPropertyAccessException("webView");
                                                throw null;
                                            }
                                        }
                                        else
                                        {
                                            KotlinIntrinsics.throwUninitializedPropertyAccessException("closeBtn");
                                            throw null;
                                        }
                                    }
                                    else
                                    {
                                        KotlinIntrinsics.throwUninitializedPropertyAccessException("closeBtn");
                                        throw null;
                                    }
                                }
                                else
                                {
                                    KotlinIntrinsics.throwUninitializedPropertyAccessException("webView");
                                    throw null;
                                }
                            }
                            else
                            {
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("webView");
                                throw null;
                            }
                        }
                        else
                        {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    else
                    {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
            {
                // Reached only when a required child view is absent; the exception names the
                // resource id held in i.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override // android.app.Activity
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.activityOnTouch("bolts", ev);
        return super.dispatchTouchEvent(ev);
    }

    public static final class Companion {
        // Opens Play Store links outside the web view; market detail links become web links.
        public static boolean handleStoreUrl(@NotNull AppluckWebViewActivity context, @NotNull String url) {
            KotlinIntrinsics.checkNotNullParameter(context, "context");
            // Only three prefixes count as store links: the market: scheme and the Play store path
            // over https or http. Anything else returns false and stays in the web view.
            if (!KotlinStrings.startsWith(url, "market:", false) && !KotlinStrings.startsWith(url, "https://play.google.com/store/", false)
                    && !KotlinStrings.startsWith(url, "http://play.google.com/store/", false)) {
                return false;
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            if (KotlinStrings.startsWith(url, "market://details?id=", false)) {
                String replace = KotlinStrings.replace(url, "market://details", "https://play.google.com/store/apps/details", false);
                LogUtil.log("LightWebview", "marketUrl replace: \n" + url + "\n" + replace);
                intent.setData(Uri.parse(replace));
            } else {
                intent.setData(Uri.parse(url));
            }
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the target starts in a task of its own.
            intent.setFlags(268435456);
            startActivityTracked(context, intent);
            // True is returned once startActivity has been called. If no app can take the intent,
            // the exception propagates to handleUrlLoading, which still treats the URL as handled.
            return true;
        }

        public static void startActivityTracked(Context context, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            // A null intent is skipped entirely, with neither the click report nor the launch.
            if (intent != null) {
                BrandSafetyUtils.detectAdClick(intent, "bolts");
                context.startActivity(intent);
            }
        }
    }

    /**
     * Bridge to the base class's onBackPressed for the static onCloseClick, which cannot call
     * super itself.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
