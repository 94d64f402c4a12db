/*
 * Tests for the screen that wraps WhatsApp Web in a WebView. On create it must load the site with
 * JavaScript and DOM storage on and a desktop user agent. Back first steps through the page
 * history and finishes only when there is no page to return to.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WhatsWebActivityTest {

    // MainpageActivity and StartMainActivity both start it with a plain Intent and no extras.
    private WhatsWebActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhatsWebActivity.class);
        // setup runs create, start and resume, so the WebView has been configured and has loaded
        // its URL before any assertion.
        return Robolectric.buildActivity(WhatsWebActivity.class, intent).setup().get();
    }

    @Test
    public void opensWhatsAppWebAsADesktopBrowser() {
        WebView webView = start().webView;
        assertEquals("https://web.whatsapp.com", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        // The user agent must lack "Mobile" and contain "Windows NT", so the site sees a desktop
        // browser.
        assertFalse(webView.getSettings().getUserAgentString().contains("Mobile"));
        assertTrue(webView.getSettings().getUserAgentString().contains("Windows NT"));
    }

    @Test
    public void backGoesBackInThePageHistoryBeforeClosing() {
        WhatsWebActivity activity = start();
        ShadowWebView shadowWebView = shadowOf(activity.webView);
        // With history available, back calls goBack once and leaves the activity open.
        shadowWebView.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowWebView.setCanGoBack(false);
        activity.onBackPressed();
        // The count stays at 1, so no second goBack happened: with no history, back finishes the
        // screen instead.
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
