/*
 * Runs the start screen. On creation it requests any of six runtime permissions not yet granted.
 * If online, it loads the logo and native ads; if offline, it shows a non-cancelable dialog and
 * registers a NetworkReceiver, which dismisses the dialog and loads the ads once a connection is
 * reported. The start button and the back action both go through the AdGate polling gate, leading
 * to StartMainActivity and ExitActivity respectively. Share sends a store link as plain text, and
 * rate opens a market URI. onDestroy unregisters the receiver if one was created.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import unnamed.DataHelper;
import unnamed.AdLogoLoader;
import unnamed.NetworkChecker;
import unnamed.ImageClickListener;
import unnamed.AdGate;
import unnamed.FacebookNativeAdLoader;
import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;

public class Neon_StartActivity extends AppCompatActivity {

    /**
     * Bound in onCreate; start opens StartMainActivity through the ad gate, rate opens the store
     * page and share sends the store link.
     */
    public LinearLayout startButton, rateButton, shareButton;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        // Back does not finish this screen: it runs the ad gate and then starts ExitActivity,
        // leaving this activity on the back stack beneath it.
        AdGate.showAd(Neon_StartActivity.this);
        final Timer timer = new Timer();
        AdGate.hold(Neon_StartActivity.this, timer);
        // Polls every 3 ms from the first instant; a tick while the ad is still open only logs,
        // and a closed or absent ad clears both flags, cancels the timer and opens ExitActivity.
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                if (AdGate.adShown) {
                    if (AdGate.adClosed) {
                        DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                        AdGate.adClosed = false;
                        AdGate.adShown = false;
                        timer.cancel();
                        startActivity(new Intent(Neon_StartActivity.this, ExitActivity.class));

                    } else {
                        DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                    }
                } else {
                    AdGate.adClosed = false;
                    AdGate.adShown = false;
                    timer.cancel();
                    startActivity(new Intent(Neon_StartActivity.this, ExitActivity.class));
                }

            }
        }, 0, 3);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_activity_start);

        // Each check returns PERMISSION_GRANTED or PERMISSION_DENIED, and only denied ones are
        // collected below.
        int READ_STORAGE = ContextCompat.checkSelfPermission(Neon_StartActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int WRITE_STORAGE = ContextCompat.checkSelfPermission(Neon_StartActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int READ_CONTACTS = ContextCompat.checkSelfPermission(Neon_StartActivity.this, Manifest.permission.READ_CONTACTS);
        int WRITE_CONTACTS = ContextCompat.checkSelfPermission(Neon_StartActivity.this, Manifest.permission.WRITE_CONTACTS);
        int RECORD_AUDIO = ContextCompat.checkSelfPermission(Neon_StartActivity.this, Manifest.permission.RECORD_AUDIO);
        int CALL_PHONE = ContextCompat.checkSelfPermission(Neon_StartActivity.this, Manifest.permission.CALL_PHONE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        // The list is built in a fixed order: write storage, read storage, read contacts, write
        // contacts, record audio, call phone. For example, if only contacts were denied, the
        // request holds READ_CONTACTS then WRITE_CONTACTS.
        if (WRITE_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (READ_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (READ_CONTACTS != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        }
        if (WRITE_CONTACTS != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_CONTACTS);
        }
        if (RECORD_AUDIO != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (CALL_PHONE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
        }
        // The request is skipped when all six are already granted. It is asynchronous with request
        // code 1000, so onCreate continues to set up the screen without waiting for the user's
        // answer.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(
                    Neon_StartActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1000);
        }

        getSupportActionBar().hide();
        // Only this online branch loads the logo; when the app starts offline, the ads are loaded
        // later by the receiver instead.
        if (NetworkChecker.isConnected(this)) {


            AdLogoLoader.load(Neon_StartActivity.this, R.drawable.logo_128);
            FrameLayout nativeAdLayout = findViewById(R.id.frame);
            NativeAdLayout ads = findViewById(R.id.nativeAd);
            FacebookNativeAdLoader.load(Neon_StartActivity.this, nativeAdLayout, ads);
            FrameLayout googlebannerNativeAdLayout = findViewById(R.id.google_native_banner);
            NativeAdLayout bannerads = findViewById(R.id.fb_native_banner);
            BannerAdLoader.load(Neon_StartActivity.this, googlebannerNativeAdLayout, bannerads);

        } else {
            // The dialog is created before the receiver is registered, so internetDialog is
            // already set whenever NetworkReceiver can fire from this registration.
            internetDialog = new Dialog(this, R.style.UserDialog);
            internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Non-cancelable: back presses and outside taps do not close the dialog.
            internetDialog.setCancelable(false);
            internetDialog.setContentView(R.layout.dialog_internet);
            if (!NetworkChecker.isConnected(this)) {
                try {
                    // The receiver is kept in the field so that onDestroy can unregister it; a
                    // failure to register is swallowed and screen setup continues.
                    networkReceiver = new NetworkReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    // Both Wi-Fi state changes and general connectivity changes trigger onReceive.
                    intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    registerReceiver(networkReceiver, intentFilter);
                } catch (Exception e) {
                }
            }

            ((ImageView) internetDialog.findViewById(R.id.img_views)).setOnClickListener(new ImageClickListener(this, this));
            // Connectivity is checked again just before showing, so the dialog is skipped if the
            // connection came back in the meantime.
            if (!NetworkChecker.isConnected(this)) {
                internetDialog.show();
            }
            // Color value 0 is fully transparent, so only the dialog layout itself is drawn over
            // the screen.
            internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }




        startButton = findViewById(R.id.start);
        rateButton = findViewById(R.id.rate);
        shareButton = findViewById(R.id.share);
        backButton = findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image reuses onBackPressed, so it goes through the same ad gate and
                // also ends at ExitActivity.
                onBackPressed();
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flag-polling gate as the back action, except that the target is
                // StartMainActivity and no transition animation is set.
                AdGate.showAd(Neon_StartActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(Neon_StartActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    public void run() {

                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(Neon_StartActivity.this,
                                        StartMainActivity
                                                .class));
                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(Neon_StartActivity.this, StartMainActivity.class));
                        }
                    }
                }, 0, 3);
            }

        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with type text/plain lets any app that accepts shared text receive
                // the app name as the subject and the link as the body.
                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The body is the store details prefix with getPackageName() appended, so the link
                // always points at the installed package.
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, DataHelper.newBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
                // Wrapping the intent in a chooser shows the app picker each time, with "Share
                // via" as its title.
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri;
                try {
                    // The market scheme needs an installed store app; without one, startActivity
                    // throws ActivityNotFoundException, and the user only gets the toast, with no
                    // web fallback.
                    uri = Uri.parse("market://details?id=" + getPackageName());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Neon_StartActivity.this, " Unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Registered when this screen is created offline, and unregistered when it is destroyed. The
     * receiver reaches the dialog through this field.
     */
    public NetworkReceiver networkReceiver;

    // Closes the offline dialog and loads the ads once a connection is back
    public class NetworkReceiver extends BroadcastReceiver {

        /**
         * Cleared on the first broadcast; onReceive does the same work whether or not it is set.
         */
        public boolean isFirst = true;

        public NetworkReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            if (isFirst) {
                isFirst = false;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo localNetworkInfo0 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo localNetworkInfo1 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A Wi-Fi or mobile network must first be reported available;
            // NetworkChecker.isConnected then has to agree before the dialog is closed.
            if ((localNetworkInfo0 != null && localNetworkInfo0.isAvailable()) || (localNetworkInfo1 != null && localNetworkInfo1.isAvailable())) {
                if (NetworkChecker.isConnected(context)) {
                    // The receiver stays registered after this point, so each later qualifying
                    // broadcast dismisses the already-closed dialog again and reloads the ads.
                    internetDialog.dismiss();
                    // Uses the same ad slots and loaders as the online branch of onCreate, so
                    // reconnecting produces the same ads a connected start would.
                    FrameLayout nativeAdLayout = findViewById(R.id.frame);
                    NativeAdLayout ads = findViewById(R.id.nativeAd);
                    FacebookNativeAdLoader.load(Neon_StartActivity.this, nativeAdLayout, ads);
                    FrameLayout googlebannerNativeAdLayout = findViewById(R.id.google_native_banner);
                    NativeAdLayout bannerads = findViewById(R.id.fb_native_banner);
                    BannerAdLoader.load(Neon_StartActivity.this, googlebannerNativeAdLayout, bannerads);
                }
            }
        }

    }

    /**
     * Created only in the offline branch of onCreate; on an online start it stays null and the
     * receiver is never registered.
     */
    public Dialog internetDialog;

    @Override
    public void onDestroy() {
        // The null check matters because networkReceiver is set only on an offline start;
        // unregistering a receiver that was never registered would throw.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }
}
