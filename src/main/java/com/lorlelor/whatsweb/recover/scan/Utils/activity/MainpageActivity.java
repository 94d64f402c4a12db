/*
 * Builds the app's home screen. It first collects WhatsApp status media into the shared static
 * lists of StatusFileLists, then loads native ads when online, then wires six cards to their
 * screens. The scan looks in the WhatsApp/Media/.Statuses folder under primary external storage
 * and, only if that folder is missing, under one fallback storage root. Matching names go into
 * imageFiles or videoFiles, and every match also goes into allFiles. Each card click calls
 * AdGate.showAd and AdGate.hold, then polls AdGate's static adShown and adClosed flags from a
 * Timer task; the task resets both flags and cancels itself before starting the target activity.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.All_Status.CategoryActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.Barcode.activity.ScanMainActivity;
import com.facebook.ads.NativeAdLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.DataHelper;
import unnamed.NetworkChecker;
import unnamed.StatusFileLists;
import unnamed.AdGate;
import unnamed.FacebookNativeAdLoader;
import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;

public class MainpageActivity extends AppCompatActivity {
    /**
     * Each card is bound in onCreate and opens one screen: whatsWebCard opens WhatsWebActivity,
     * statusSaverCard ActMainSS, messageCard DirectMessageActivity, searchProfileCard
     * SearchProfileActivity, statusCard CategoryActivity and scanCard ScanMainActivity.
     */
    public LinearLayout whatsWebCard, searchProfileCard, statusCard, messageCard, statusSaverCard, scanCard;
    /**
     * Set in onCreate to the private "MyPreferences" store; the code shown here neither reads nor
     * writes any value in it.
     */
    public SharedPreferences preferences;

    @Override
    public void onBackPressed() {
        // Back closes the home screen at once, with none of the ad gating the cards use.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainpage);
        getSupportActionBar().hide();
        // Fallback storage roots, used only when the primary external storage has no status
        // folder; each ends in "/", so the joined paths below contain a double slash, which File
        // accepts.
        String path0 = "/storage/sdcard0/";
        String ext = "/storage/extSdCard/";
        String Sd1 = "/storage/sdcard1/";
        String Usb1 = "/storage/usbcard1/";
        try {
            // The primary external storage is tried first; its path is fetched again for every
            // entry added below, so all entries share the same root.
            String path = Environment.getExternalStorageDirectory().getPath();
            File file = new File(path + "/WhatsApp/Media/.Statuses");
            if (file.exists()) {
                String list2[] = file.list();
                // Fresh lists replace the shared static ones before filling, so a second onCreate
                // does not duplicate entries; when neither status folder exists, the lists are not
                // touched and keep what they held before.
                StatusFileLists.imageFiles = new ArrayList();
                StatusFileLists.videoFiles = new ArrayList();
                StatusFileLists.allFiles = new ArrayList();
                // Entries are visited in the order File.list returns, which is not guaranteed to
                // be sorted, and that order carries over into all three lists.
                for (int i = 0; i < list2.length; i++) {
                    // Names are lowercased before matching, so "A.JPG" and "b.Jpeg" count as
                    // images and "clip.MP4" is a video. Other names, such as ".nomedia", are skipped.
                    if (list2[i].toLowerCase().endsWith(".png") ||
                            list2[i].toLowerCase().endsWith(".jpg") || list2[i].toLowerCase().endsWith(".jpeg")) {
                        // The stored value is the full path, e.g. root "/storage/emulated/0" and
                        // name "a.jpg" give "/storage/emulated/0/WhatsApp/Media/.Statuses/a.jpg";
                        // the same string goes into allFiles, so allFiles mixes images and videos
                        // in listing order.
                        StatusFileLists.imageFiles.add(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/.Statuses/" + list2[i]);
                        StatusFileLists.allFiles.add(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/.Statuses/" + list2[i]);
                    } else if (list2[i].toLowerCase().endsWith(".mp4")) {
                        StatusFileLists.videoFiles.add(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/.Statuses/" + list2[i]);
                        StatusFileLists.allFiles.add(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/.Statuses/" + list2[i]);
                    }
                }
            } else {
                // Falls back to the first of these storage roots that exists
                if (!new File(ext).exists()) {
                    // The chain resolves from the end backwards: each missing root takes the value
                    // of the next one, giving the order sdcard0, usbcard1, sdcard1, extSdCard,
                    // then "".
                    ext = "";
                }
                if (!new File(Sd1).exists()) {
                    Sd1 = ext;
                }
                if (!new File(Usb1).exists()) {
                    Usb1 = Sd1;
                }
                if (!new File(path0).exists()) {
                    // Example: if only /storage/sdcard1/ exists, Usb1 becomes "/storage/sdcard1/"
                    // and path0 takes that value; if none exist, path0 is "" and the folder looked
                    // up is "/WhatsApp/Media/.Statuses".
                    path0 = Usb1;
                }

                File file1 = new File(path0 + "/WhatsApp/Media/.Statuses");
                if (file1.exists()) {
                    // Same classification as the primary branch, but the stored paths use the
                    // chosen fallback root, e.g.
                    // "/storage/sdcard1//WhatsApp/Media/.Statuses/v.mp4".
                    String list2[] = file1.list();
                    StatusFileLists.imageFiles = new ArrayList();
                    StatusFileLists.videoFiles = new ArrayList();
                    StatusFileLists.allFiles = new ArrayList();
                    for (int i = 0; i < list2.length; i++) {
                        if (list2[i].toLowerCase().endsWith(".png") ||
                                list2[i].toLowerCase().endsWith(".jpg") || list2[i].toLowerCase().endsWith(".jpeg")) {
                            StatusFileLists.imageFiles.add(path0 + "/WhatsApp/Media/.Statuses/" + list2[i]);
                            StatusFileLists.allFiles.add(path0 + "/WhatsApp/Media/.Statuses/" + list2[i]);
                        } else if (list2[i].toLowerCase().endsWith(".mp4")) {
                            StatusFileLists.videoFiles.add(path0 + "/WhatsApp/Media/.Statuses/" + list2[i]);
                            StatusFileLists.allFiles.add(path0 + "/WhatsApp/Media/.Statuses/" + list2[i]);
                        }
                    }


                }
            }

        } catch (Exception e) {
            // Any exception from the scan is printed and onCreate carries on, so ads and cards are
            // still set up. If the exception comes mid-loop, the lists keep only the entries added
            // before it.
            e.printStackTrace();
        }
        // Ads are requested only when NetworkChecker reports a connection at creation; nothing on
        // this screen retries later if it was offline.
        if (NetworkChecker.isConnected(this)) {
            FrameLayout nativeAdLayout = findViewById(R.id.frame);
            NativeAdLayout ads = findViewById(R.id.nativeAd);
            FacebookNativeAdLoader.load(MainpageActivity.this, nativeAdLayout, ads);
            FrameLayout googlebannerNativeAdLayout = findViewById(R.id.google_native_banner);
            NativeAdLayout bannerads = findViewById(R.id.fb_native_banner);
            BannerAdLoader.load(MainpageActivity.this, googlebannerNativeAdLayout, bannerads);
        }
        whatsWebCard = findViewById(R.id.card_whatsweb);
        statusCard = findViewById(R.id.wp_status);
        searchProfileCard = findViewById(R.id.card_searchprofile);
        messageCard = findViewById(R.id.card_messageon_whatsapp);
        statusSaverCard = findViewById(R.id.card_statussaver);
        scanCard = findViewById(R.id.card_sq_scan);
        // MODE_PRIVATE keeps the store readable only by this app; the edit() result on the next
        // line is not kept, so nothing is committed.
        preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        preferences.edit();


        // Each card waits for a shown ad to close before opening its screen
        whatsWebCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showAd comes before hold, and both run before the polling starts, so the flags
                // the task reads reflect this click's ad request.
                AdGate.showAd(MainpageActivity.this);
                // Each tap creates its own Timer, with its own background thread, that lives until
                // the task cancels it.
                final Timer timer = new Timer();
                AdGate.hold(MainpageActivity.this, timer);
                // Delay 0 and period 3 ms: the first check runs at once, and later checks repeat
                // every 3 ms until one of the branches cancels the timer.
                timer.scheduleAtFixedRate(new TimerTask() {
                    public void run() {

                        // If no ad is marked shown at the first check, the else branch opens the
                        // screen immediately; if one is shown, ticks keep waiting until adClosed
                        // turns true.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                // Both flags are cleared before leaving so that the next card
                                // click starts polling from false and false.
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // Cancelling before startActivity stops further ticks, so the
                                // target screen is opened once per click.
                                timer.cancel();
                                startActivity(new Intent(MainpageActivity.this, WhatsWebActivity.class));
                                // Slides the new screen in from the right; every card uses the
                                // same pair of animations.
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            } else {
                                // The ad is still open: this tick only logs the flag and returns,
                                // leaving the timer running for the next check.
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            // No ad was shown, so the flags are reset the same way as in the
                            // closed-ad branch and the screen opens without waiting.
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(MainpageActivity.this, WhatsWebActivity.class));
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        }

                    }
                }, 0, 3);
            }
        });

        // Same polling gate as the WhatsWeb card, but the target is ActMainSS.
        statusSaverCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.showAd(MainpageActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(MainpageActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    public void run() {

                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(MainpageActivity.this, ActMainSS.class));
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(MainpageActivity.this, ActMainSS.class));
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        }
                    }

                }, 0, 3);
            }
        });

        // Same polling gate, targeting DirectMessageActivity.
        messageCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.showAd(MainpageActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(MainpageActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    public void run() {

                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(MainpageActivity.this, DirectMessageActivity.class));
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(MainpageActivity.this, DirectMessageActivity.class));
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        }


                    }
                }, 0, 3);
            }
        });

        // Same polling gate, targeting SearchProfileActivity.
        searchProfileCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.showAd(MainpageActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(MainpageActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    public void run() {

                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(MainpageActivity.this, SearchProfileActivity.class));
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(MainpageActivity.this, SearchProfileActivity.class));
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        }
                    }
                }, 0, 3);
            }
        });

        // Same polling gate, targeting CategoryActivity.
        statusCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.showAd(MainpageActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(MainpageActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    public void run() {

                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(MainpageActivity.this, CategoryActivity.class));
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(MainpageActivity.this, CategoryActivity.class));
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        }
                    }
                }, 0, 3);
            }
        });

        // Same polling gate, but the intent flags below change how ScanMainActivity is brought up.
        scanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.showAd(MainpageActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(MainpageActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    public void run() {

                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(MainpageActivity.this, ScanMainActivity.class);
                                // With CLEAR_TOP and SINGLE_TOP, if ScanMainActivity is already in
                                // the task, the activities above it are removed and the existing
                                // instance receives the intent in onNewIntent instead of a new
                                // instance being created.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(MainpageActivity.this, ScanMainActivity.class);
                            // The same flags are used in the no-ad branch, so both paths reach the
                            // scanner the same way.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                        }
                    }
                }, 0, 3);
            }
        });
    }
}
