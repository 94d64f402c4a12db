/*
 * Offers two bouncing buttons that lead to the English or Hindi shayari category screens, and each
 * tap passes through an interstitial ad first. A tap calls AdGate.showAd, and then a Timer polls
 * the static flags AdGate.adShown and AdGate.adClosed. It opens the target screen once the ad is
 * reported closed, or at once if no ad is reported shown. Before navigating, both flags are set
 * back to false, so the next tap starts with both flags false.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.All_Status;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdGate;
import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DataHelper;
import unnamed.NativeAdsActivity;
import unnamed.NetworkChecker;

public class HindiShayariMainActivity extends AppCompatActivity {

    public LinearLayout engButton, hindiButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainshayricategory);
        getSupportActionBar().hide();
        // Both ad slots are filled only when a connection is present, and the buttons work either
        // way.
        if (NetworkChecker.isConnected(this)) {

            BannerAdLoader.load(this,
                    (FrameLayout) findViewById(R.id.google_native_banner),
                    (NativeAdLayout) findViewById(R.id.fb_native_banner));
            NativeAdsActivity.loadFacebookNativeBanner(this, (FrameLayout) findViewById(R.id.google_native_banner12), (NativeAdLayout) findViewById(R.id.fb_native_banner12));

        }
        // The two animations are loaded once and shared by both buttons: one bounce instance
        // starts on both buttons, and blink plays on whichever button is tapped.
        final Animation blinkAnimation = AnimationUtils.loadAnimation(
                this, R.anim.anim_blink);
        final Animation bounceAnimation = AnimationUtils.loadAnimation(
                this, R.anim.anim_bounce);
        engButton = findViewById(R.id.btn_eng);
        engButton.startAnimation(bounceAnimation);
        hindiButton = findViewById(R.id.btn_hindi);
        hindiButton.startAnimation(bounceAnimation);
        engButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(blinkAnimation);

                // The ad is requested first, and the timer task below only reads the flags and
                // does not request an ad itself.
                AdGate.showAd(HindiShayariMainActivity.this);
                // Poll until the interstitial has been shown or is unavailable, then open the category
                final Timer timer = new Timer();
                // AdGate.hold receives the same Timer that the task later cancels, and it is
                // handed over before the task is scheduled.
                AdGate.hold(HindiShayariMainActivity.this, timer);
                // With delay 0 and period 3, the first check runs at once on the Timer's own
                // thread and then repeats every 3 milliseconds until a branch cancels the timer.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // There are three outcomes: if the ad was shown and closed, the task
                        // resets the flags and navigates; if the ad was shown but is not yet
                        // closed, it only logs and polls again; if no ad was shown, it resets the
                        // flags and navigates straight away.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                // The flags are cleared before leaving, so the next tap's poll
                                // does not read this tap's values.
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // Cancelling inside run lets the current run finish but stops any
                                // later run, so startActivity fires only once for each tap.
                                timer.cancel();
                                startActivity(new Intent(getApplicationContext(), EnglishShayriCategoryActivity.class));

                            } else
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");

                        } else {
                            // Because the first poll runs with no delay, an ad that has not yet
                            // set adShown at that moment is not waited for.
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(getApplicationContext(), EnglishShayriCategoryActivity.class));

                        }
                    }
                }, 0, 3);

            }
        });
        hindiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(blinkAnimation);
                // This mirrors the English button, and only the target screen,
                // HindiShayriCategoryActivity, differs.
                AdGate.showAd(HindiShayariMainActivity.this);
                // Poll until the interstitial has been shown or is unavailable, then open the category
                final Timer timer = new Timer();
                AdGate.hold(HindiShayariMainActivity.this, timer);
                // The same polling runs on the Timer thread every 3 milliseconds from the start.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Navigation waits only while adShown is true and adClosed is false.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                // The flags are reset here as in the English handler, so the two
                                // buttons leave the flags in the same state.
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(getApplicationContext(), HindiShayriCategoryActivity.class));

                            } else
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");

                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(getApplicationContext(), HindiShayriCategoryActivity.class));

                        }
                    }
                }, 0, 3);
            }
        });
    }
}
