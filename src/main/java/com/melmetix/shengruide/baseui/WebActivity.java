/*
 * Shows a full-screen WebView that loads the "url" extra.
 */
package com.melmetix.shengruide.baseui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * "/base/web": the page at "url"; no action bar when "isShowToolbar" is false.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra defaults to true, so only an explicit false hides the action bar.
        if (!getIntent().getBooleanExtra("isShowToolbar", true)) {
            getSupportActionBar().hide();
        }
        WebView webView = new WebView(this);
        // With a WebViewClient set, links followed in the page load in this WebView rather than in
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
