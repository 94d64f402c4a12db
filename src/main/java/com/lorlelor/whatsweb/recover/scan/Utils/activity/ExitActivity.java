/*
 * Shows an exit screen with ads and two buttons. OK closes every activity in the task. Cancel and
 * the back key show an ad through AdGate and then finish only this screen. The wait for the ad
 * uses a Timer that polls AdGate's static adShown and adClosed flags every 3 ms on the timer's own
 * thread, and both handlers reset those flags before finishing so the next ad starts from a clear
 * state.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdGate;
import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DataHelper;
import unnamed.FacebookNativeAdLoader;
import unnamed.NetworkChecker;

public class ExitActivity extends AppCompatActivity {
    public Button cancelButton;
    public Button okButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        getSupportActionBar().hide();
        // Both ad slots load only when online.
        if (NetworkChecker.isConnected(ExitActivity.this)) {
            FrameLayout adPlaceholder = findViewById(R.id.frame);
            NativeAdLayout nativeAd = findViewById(R.id.nativeAd);
            FacebookNativeAdLoader.load(ExitActivity.this, adPlaceholder, nativeAd);
            FrameLayout adPlaceholder1 = findViewById(R.id.google_native_banner);
            NativeAdLayout nativeBannerAd = findViewById(R.id.fb_native_banner);
            BannerAdLoader.load(ExitActivity.this, adPlaceholder1, nativeBannerAd);
        }

        this.cancelButton = (Button) findViewById(R.id.btn_cancel);
        this.okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the task
                // with the same affinity.
                finishAffinity();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.showAd(ExitActivity.this);
                // Poll until the ad has closed (or was never shown), then finish
                final Timer timer = new Timer();
                AdGate.hold(ExitActivity.this, timer);
                // Starts at once (delay 0) and repeats every 3 ms; timer.cancel stops further
                // runs, so finish is reached once per press.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Three outcomes: if the ad was shown and closed, the flags are reset and
                        // the screen finishes; if it was shown but is still open, the value is
                        // logged and polling continues; if it was never shown, the flags are reset
                        // and the screen finishes at once.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                finish();
                            } else{
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                            }
                        } else{
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            finish();
                        }
                    }
                }, 0, 3);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Uses the same ad gating as the Cancel button; super.onBackPressed is not called, so
        // leaving depends on the timer calling finish.
        AdGate.showAd(this);
        // Poll until the ad has closed (or was never shown), then finish
        final Timer timer = new Timer();
        AdGate.hold(this, timer);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (AdGate.adShown) {
                    if (AdGate.adClosed) {
                        DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                        AdGate.adClosed = false;
                        AdGate.adShown = false;
                        timer.cancel();
                        finish();
                    } else{
                        DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                    }
                } else{
                    AdGate.adClosed = false;
                    AdGate.adShown = false;
                    timer.cancel();
                    finish();
                }
            }
        }, 0, 3);
    }
}
