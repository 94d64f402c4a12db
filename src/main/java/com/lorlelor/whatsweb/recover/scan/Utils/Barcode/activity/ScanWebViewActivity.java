/*
 * Shows a scanned value in a web view. onCreate stores the "product_id" extra in productId and
 * passes it to loadContent, and the retry button passes that same stored value again. loadContent
 * loads the value as a page when it parses as an http or https URI, and otherwise loads a Google
 * search for it. When NetworkChecker.isConnected returns false, it shows the retry button and a
 * toast instead.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.Barcode.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorlelor.whatsweb.recover.scan.R;

import im.delight.android.webview.AdvancedWebView;

import java.net.URI;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.NetworkChecker;

public class ScanWebViewActivity extends AppCompatActivity {

    /**
     * Starts empty, so a retry before any extra has arrived searches for the empty string: new
     * URI("") parses with a null scheme, the null check throws, and the search URL ends in "q=".
     */
    public String productId = "";
    public Button btnRetry;
    public ImageView ivBack;

    /**
     * Sets up the web view on every call, so a retry after a failed attempt still gets the client
     * and JavaScript settings. The scheme test treats "http" and "https" case-sensitively through
     * equals.
     */
    public final void loadContent(String str) {
        if (NetworkChecker.isConnected(this)) {
            // INVISIBLE rather than GONE keeps the button's layout space, so the web view does not
            // shift between attempts.
            btnRetry.setVisibility(View.INVISIBLE);

            final AdvancedWebView txtProductInfo = (AdvancedWebView)findViewById(R.id.google_webview);
            txtProductInfo.setWebViewClient(new WebViewClient());
            txtProductInfo.getSettings().setJavaScriptEnabled(true);

            boolean isURL = false;
            try {
                URI url = new URI(str);
                // Text such as "abc123" parses with a null scheme, and the equals call throws a
                // NullPointerException. Text with a space, such as "5 apples", fails parsing. The
                // catch below routes both to a search.
                isURL = url.getScheme().equals("http") || url.getScheme().equals("https");
            } catch (Exception e) {
                isURL = false;
            }

            // Anything that is not an http(s) link is searched for instead
            if(isURL){
                txtProductInfo.loadUrl(str);
            }
            else {
                // Uri.encode percent-escapes the query, so "5 apples" becomes "5%20apples" and
                // cannot break the URL.
                str = "https://www.google.com/search?q=" + Uri.encode(str);
                txtProductInfo.loadUrl(str);
            }

        } else {
            btnRetry.setVisibility(View.VISIBLE);
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.scan_activity_web_view);
        getSupportActionBar().hide();

        btnRetry = (Button) findViewById(R.id.btnRetry);
        ivBack = (ImageView) findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScanWebViewActivity.this.finish();
            }
        });
        Intent bundleExtra = getIntent();
        // Loading happens only when the intent carries extras; otherwise the page stays blank
        // until retry is pressed.
        if (bundleExtra.getExtras() != null) {
            this.productId = bundleExtra.getStringExtra("product_id");
            loadContent(productId);
        }
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadContent(productId);
            }
        });
    }
}
