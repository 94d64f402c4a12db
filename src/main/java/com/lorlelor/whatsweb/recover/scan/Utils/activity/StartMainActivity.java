/*
 * Home screen with three tiles (start, web scan and recover), each of which opens its next screen
 * behind an interstitial gate. onCreate first indexes the images and videos in WhatsApp's
 * .Statuses folder into the static lists of StatusFileLists. If connected, it then loads ads. If
 * not, it shows a non-cancellable no-internet dialog and registers NetworkReceiver, which
 * dismisses the dialog and loads the ads once a network is available. Each tile calls
 * AdGate.showAd and AdGate.hold, then polls the static flags AdGate.adShown and adClosed on a
 * Timer until it can reset them and open its target. The recover tile also requires this package
 * to be among the enabled notification listeners; otherwise it sends the user to the listener
 * settings.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.SelectActivity;
import com.facebook.ads.NativeAdLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdGate;
import unnamed.AdLogoLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BannerAdLoader;
import unnamed.DataHelper;
import unnamed.ImageClickListener;
import unnamed.FacebookNativeAdLoader;
import unnamed.NetworkChecker;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.StatusFileLists;

public class StartMainActivity extends AppCompatActivity {
    public LinearLayout recoverLayout, startLayout, webscanLayout;
    /**
     * Matched as a substring against the system's list of enabled notification listeners in the
     * recover tile.
     */
    public String packageName = "com.lorlelor.whatsweb.recover.scan";
    /**
     * Kept so NetworkReceiver can dismiss it once a connection appears.
     */
    public Dialog internetDialog;
    
    /**
     * Only set in the offline branch of onCreate; onDestroy unregisters it only when it is
     * non-null.
     */
    public NetworkReceiver networkReceiver;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start_main);
        getSupportActionBar().hide();
        startLayout = (LinearLayout) findViewById(R.id.start);
        webscanLayout = (LinearLayout) findViewById(R.id.webscan);

        // Fallback storage roots, tried only when the primary external storage path has no
        // .Statuses folder.
        String sdCard0Path = "/storage/sdcard0/";
        String usbCardPath = "/storage/usbcard1/";
        String sdCard1Path = "/storage/sdcard1/";
        String extSdCardPath = "/storage/extSdCard/";
        try {
            String externalPath = Environment.getExternalStorageDirectory().getPath();
            File file = new File(externalPath + "/WhatsApp/Media/.Statuses");

            if (file.exists()) {
                String[] fileNames = file.list();
                // The lists are replaced only when a .Statuses folder is found. If none is found,
                // StatusFileLists keeps whatever it held before.
                StatusFileLists.imageFiles = new ArrayList<>();
                StatusFileLists.videoFiles = new ArrayList<>();
                StatusFileLists.allFiles = new ArrayList<>();
                for (int i = 0; i < fileNames.length; i++) {
                    String fileName = fileNames[i];
                    // Matching ignores case: "a.JPG" counts as an image and "b.MP4" as a video,
                    // while any other name, such as ".nomedia", is left out.
                    if (fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".png") || fileName.toLowerCase().endsWith(".jpeg")) {
                        // Each match is stored as a full path in its own list and also in
                        // allFiles, so allFiles mixes images and videos in the order the directory
                        // listing returns them.
                        StatusFileLists.imageFiles.add(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/.Statuses/" + fileName);
                        StatusFileLists.allFiles.add(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/.Statuses/" + fileName);

                    } else if (fileName.toLowerCase().endsWith(".mp4")) {
                        StatusFileLists.videoFiles.add(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/.Statuses/" + fileName);
                        StatusFileLists.allFiles.add(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/.Statuses/" + fileName);
                    }
                }
            } else {
                // Fall back to the first existing removable storage root
                File extSdCardDir = new File(extSdCardPath);
                // The chain of fallbacks makes sdCard0Path the first existing root in the order
                // sdcard0, usbcard1, sdcard1, extSdCard. For example, if only /storage/sdcard1/
                // exists, extSdCardPath becomes "", usbCardPath takes sdcard1, and sdCard0Path
                // takes usbCardPath. If none exists, the result is "", and the search falls to
                // /WhatsApp/Media/.Statuses at the filesystem root.
                if (!extSdCardDir.exists()) {
                    extSdCardPath = "";
                }
                File sdCard1Dir = new File(sdCard1Path);
                if (!sdCard1Dir.exists()) {
                    sdCard1Path = extSdCardPath;
                }
                File usbCardDir = new File(usbCardPath);
                if (!usbCardDir.exists()) {
                    usbCardPath = sdCard1Path;
                }
                File sdCard0Dir = new File(sdCard0Path);
                if (!sdCard0Dir.exists()) {
                    sdCard0Path = usbCardPath;
                }
                // Each root already ends in "/", so the joined path has a doubled slash, which
                // java.io.File reduces to one.
                String statusesPath = sdCard0Path + "/WhatsApp/Media/.Statuses";
                File statusesDir = new File(statusesPath);
                if (statusesDir.exists()) {
                    String[] fileNames = statusesDir.list();
                    StatusFileLists.imageFiles = new ArrayList<>();
                    StatusFileLists.videoFiles = new ArrayList<>();
                    StatusFileLists.allFiles = new ArrayList<>();
                    for (int i = 0; i < fileNames.length; i++) {
                        String fileName = fileNames[i];
                        if (fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".png") || fileName.toLowerCase().endsWith(".jpeg")) {
                            // Stored paths here start from the chosen fallback root, not from the
                            // primary external storage.
                            StatusFileLists.imageFiles.add(sdCard0Path + "/WhatsApp/Media/.Statuses/" + fileName);
                            StatusFileLists.allFiles.add(sdCard0Path + "/WhatsApp/Media/.Statuses/" + fileName);

                        } else if (fileName.toLowerCase().endsWith(".mp4")) {
                            StatusFileLists.videoFiles.add(sdCard0Path + "/WhatsApp/Media/.Statuses/" + fileName);
                            StatusFileLists.allFiles.add(sdCard0Path + "/WhatsApp/Media/.Statuses/" + fileName);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception partway through leaves the lists as filled so far, and the screen
            // carries on.
            e.printStackTrace();
        }


        this.recoverLayout = (LinearLayout) findViewById(R.id.recover);
        if (NetworkChecker.isConnected(this)) {
            AdLogoLoader.load(this, R.drawable.logo_128);
            FacebookNativeAdLoader.load(this, (FrameLayout) findViewById(R.id.frame), (NativeAdLayout) findViewById(R.id.nativeAd));
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        } else {
            // The dialog is built only in this branch, so internetDialog stays null when the first
            // check finds a connection. NetworkReceiver, which dismisses it, is also created only
            // here.
            internetDialog = new Dialog(this, R.style.UserDialog);
            // Requested before setContentView.
            internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps do not close it.
            internetDialog.setCancelable(false);
            internetDialog.setContentView(R.layout.dialog_internet);
            // Connectivity is checked again. If it came up since the first check, no receiver is
            // registered, no dialog is shown, and this pass loads no ads.
            if (!NetworkChecker.isConnected(this)) {
                try {
                    networkReceiver = new NetworkReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    registerReceiver(networkReceiver, intentFilter);
                } catch (Exception ignored) {
                }
            }

            internetDialog.findViewById(R.id.img_views).setOnClickListener(new ImageClickListener(this, this));
            if (!NetworkChecker.isConnected(this)) {
                internetDialog.show();
            }
            // Color 0 has alpha 0, so the dialog window's own background is transparent and only
            // its layout shows.
            internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        webscanLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                AdGate.showAd(StartMainActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(StartMainActivity.this, timer);
                // Poll until the interstitial is done before opening the next screen
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // The first run has no delay. If adShown is still false at that point, the
                        // target opens at once without waiting for the ad.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                // Both flags are reset before leaving so the next tile click
                                // starts from false. cancel() stops further runs, so each click
                                // navigates only once.
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(StartMainActivity.this, WhatsWebActivity.class);
                                StartMainActivity.this.startActivity(intent);
                            } else {
                                // While the ad is shown but not yet closed, the run only logs, and
                                // polling continues.
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(StartMainActivity.this, WhatsWebActivity.class);
                            StartMainActivity.this.startActivity(intent);
                        }
                    }
                }, 0, 3);
            }
        });


        this.recoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The setting is read fresh on each click. A null value, meaning no listeners are
                // enabled, goes to the settings path below, like a list that lacks this package.
                String listeners = Settings.Secure.getString(StartMainActivity.this.getContentResolver(), "enabled_notification_listeners");
                if (listeners != null && listeners.contains(StartMainActivity.this.packageName)) {
                    AdGate.showAd(StartMainActivity.this);
                    final Timer timer = new Timer();
                    AdGate.hold(StartMainActivity.this, timer);
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            if (AdGate.adShown) {
                                if (AdGate.adClosed) {
                                    DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                    AdGate.adClosed = false;
                                    AdGate.adShown = false;
                                    timer.cancel();
                                    Intent intent = new Intent(StartMainActivity.this, SelectActivity.class);
                                    StartMainActivity.this.startActivity(intent);
                                } else {
                                    DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                }
                            } else {
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(StartMainActivity.this, SelectActivity.class);
                                StartMainActivity.this.startActivity(intent);
                            }
                        }
                    }, 0, 3);
                    // Returning here skips the toast and the jump to the settings screen.
                    return;
                }
                Toast.makeText(StartMainActivity.this, "Whats Web Scan Notification On ", Toast.LENGTH_LONG).show();
                // Opens the system notification listener settings so the user can enable this app;
                // the click then ends without opening SelectActivity.
                StartMainActivity.this.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            }
        });
        // Same gate-and-poll pattern as the other tiles, with MainpageActivity as the target.
        this.startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.showAd(StartMainActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(StartMainActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(StartMainActivity.this, MainpageActivity.class);
                                StartMainActivity.this.startActivity(intent);
                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(StartMainActivity.this, MainpageActivity.class);
                            StartMainActivity.this.startActivity(intent);
                        }
                    }
                }, 0, 3);
            }
        });
    }

    /**
     * Inner class so it can reach the outer activity's dialog and views. It stays registered until
     * onDestroy, so every qualifying broadcast dismisses the dialog again and reloads both ads.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        public boolean firstCall = true;

        public NetworkReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (firstCall) {
                firstCall = false;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Types 1 and 0 are ConnectivityManager's TYPE_WIFI and TYPE_MOBILE.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
            // Availability of Wi-Fi or mobile and NetworkChecker.isConnected must both hold;
            // either one alone does not dismiss the dialog.
            if (((wifiInfo != null && wifiInfo.isAvailable()) || (mobileInfo != null && mobileInfo.isAvailable())) && NetworkChecker.isConnected(context)) {
                StartMainActivity.this.internetDialog.dismiss();
                FrameLayout frameLayout = (FrameLayout) StartMainActivity.this.findViewById(R.id.frame);
                NativeAdLayout nativeAdLayout = (NativeAdLayout) StartMainActivity.this.findViewById(R.id.nativeAd);
                FacebookNativeAdLoader.load(StartMainActivity.this, frameLayout, nativeAdLayout);
                FrameLayout bannerFrame = (FrameLayout) StartMainActivity.this.findViewById(R.id.google_native_banner);
                NativeAdLayout bannerAdLayout = (NativeAdLayout) StartMainActivity.this.findViewById(R.id.fb_native_banner);
                BannerAdLoader.load(StartMainActivity.this, bannerFrame, bannerAdLayout);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (networkReceiver != null) {
            // Skipped when the receiver was never created, such as when the screen opened with a
            // connection.
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        PermissionHelper.Options options = new PermissionHelper.Options();
        options.infoTitle = "Info";
        options.warningTitle = "Warning";
        // Runs on every resume, including returns from the notification settings or from a child
        // screen, so the request goes through PermissionHelper each time.
        PermissionHelper.request(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, "Please provide location permission so that you can ...", options, new PermissionCallback(this));
    }
}
