package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity.DownloadsActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity.HomeActivity;
import com.facebook.ads.NativeAdLayout;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdGate;
import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DataHelper;
import unnamed.FacebookNativeAdLoader;
import unnamed.NetworkChecker;

/**
 * Choice screen with two entries. Each entry requests an ad through AdGate, then polls the shared
 * ad flags and opens its target screen once they settle.
 */
public class SelectActivity extends AppCompatActivity {

    public LinearLayout myDownloadLayout, deletedLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        getSupportActionBar().hide();

        deletedLayout = findViewById(R.id.deleted);
        myDownloadLayout = findViewById(R.id.mydownload);

        // Ad views are only filled when a network connection is reported. Offline, the containers
        // stay as laid out.
        if (NetworkChecker.isConnected(this)) {
            FacebookNativeAdLoader.load(this, (FrameLayout) findViewById(R.id.frame), (NativeAdLayout) findViewById(R.id.nativeAd));
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        }
        deletedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.showAd(SelectActivity.this);
                // Poll the ad state and open the next screen once the ad is done
                final Timer timer = new Timer();
                AdGate.hold(SelectActivity.this, timer);
                // Runs first at once, then every 3 milliseconds on the Timer's own thread. Each
                // tap creates a new Timer, and AdGate.hold cancels the poller of an earlier tap, so
                // one poller at a time works on the static flags.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // While adShown is true and adClosed is false, the task only logs and
                        // waits for the next tick. The timer keeps running until one of the two
                        // exits below.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                // Both flags are cleared and the timer is cancelled before the
                                // screen starts, so this branch runs once per poller.
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();

                                Intent i = new Intent(SelectActivity.this, HomeActivity.class);
                                startActivity(i);
                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            // adShown is false, so no ad is pending. The flags are reset and
                            // HomeActivity opens straight away.
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent i = new Intent(SelectActivity.this, HomeActivity.class);
                            startActivity(i);
                        }
                    }
                }, 0, 3);
            }
        });
        myDownloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same ad-gated polling as the deleted entry, ending in DownloadsActivity.
                AdGate.showAd(SelectActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(SelectActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();

                                Intent i = new Intent(SelectActivity.this, DownloadsActivity.class);
                                startActivity(i);
                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent i = new Intent(SelectActivity.this, DownloadsActivity.class);
                            startActivity(i);
                        }
                    }
                }, 0, 3);
            }
        });
    }
}
