/*
 * Checks how ScanWebViewActivity turns a scanned value into a page load. open passes the value
 * under "product_id" and runs the activity through setup. lastUrl reads the URL the shadow WebView
 * last recorded, which is null if nothing was loaded. Values starting with http or https load
 * unchanged with JavaScript on, anything else becomes a Google search, and with no network the
 * screen shows a retry button instead of loading.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.Barcode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.lorlelor.whatsweb.recover.scan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanWebViewActivityTest {

    private ScanWebViewActivity open(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanWebViewActivity.class);
        intent.putExtra("product_id", productId);
        return Robolectric.buildActivity(ScanWebViewActivity.class, intent).setup().get();
    }

    private static String lastUrl(ScanWebViewActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.google_webview)).getLastLoadedUrl();
    }

    /**
     * Replaces the active network on the shadow ConnectivityManager with a Wi-Fi network in the
     * matching connected or disconnected state. The other tests never call it and still expect
     * loading, so the default network counts as online.
     */
    private static void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void aLinkLoadsAsItIsWithJavaScript() {
        ScanWebViewActivity activity = open("https://example.com/p?id=7");
        assertEquals("https://example.com/p?id=7", lastUrl(activity));
        assertTrue(((WebView) activity.findViewById(R.id.google_webview)).getSettings().getJavaScriptEnabled());
        assertEquals(View.INVISIBLE, activity.btnRetry.getVisibility());
    }

    @Test
    public void plainTextIsSearched() {
        assertEquals("https://www.google.com/search?q=red%20shoes", lastUrl(open("red shoes")));
        // a scheme other than http(s) is searched too
        assertEquals("https://www.google.com/search?q=ftp%3A%2F%2Fhost%2Ff", lastUrl(open("ftp://host/f")));
    }

    @Test
    public void offlineShowsRetryAndRetryLoadsOnceOnline() {
        setConnected(false);
        ScanWebViewActivity activity = open("https://example.com");
        assertEquals(View.VISIBLE, activity.btnRetry.getVisibility());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // Offline, nothing reaches the WebView, so the last loaded URL is still null.
        assertNull(lastUrl(activity));

        setConnected(true);
        // Retry checks the network again; now that it is connected, it loads the same value and
        // hides the button.
        activity.btnRetry.performClick();
        assertEquals("https://example.com", lastUrl(activity));
        assertEquals(View.INVISIBLE, activity.btnRetry.getVisibility());
    }

    @Test
    public void backClosesTheScreen() {
        ScanWebViewActivity activity = open("https://example.com");
        activity.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
