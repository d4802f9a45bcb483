package com.norsalix.art.activity;

import android.os.Bundle;
import android.webkit.WebView;

/** The user questionnaire: a web page with the survey ({@code extra_url}); its close button finishes the screen. */
public final class QuestionnaireActivity extends BaseActivity {
    public static int defaultFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("extra_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
