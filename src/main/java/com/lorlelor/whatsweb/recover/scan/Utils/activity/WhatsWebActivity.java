/*
 * Opens WhatsApp Web in a full-screen web view that sends a desktop Chrome user agent, with
 * JavaScript and DOM storage switched on.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlelor.whatsweb.recover.scan.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * WhatsApp Web in a web view that presents itself as a desktop browser, which the site needs.
 */
public class WhatsWebActivity extends AppCompatActivity {

    public static final String WHATSAPP_WEB_URL = "https://web.whatsapp.com";
    public static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";

    public WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_whats_web);
        getSupportActionBar().hide();

        webView = (WebView) findViewById(R.id.whatsweb_webview);
        // With a plain WebViewClient, links load inside this view instead of being handed to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The user agent must be set before loadUrl so that the first request already carries it.
        settings.setUserAgentString(DESKTOP_USER_AGENT);
        webView.loadUrl(WHATSAPP_WEB_URL);
    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history first; the screen closes only when there is no page
        // left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
