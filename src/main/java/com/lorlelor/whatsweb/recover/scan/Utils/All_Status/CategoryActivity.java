/*
 * Shows six category rows, fades them in, and loads ads when NetworkChecker reports a connection.
 * A click on any row blinks it, calls AdGate.showAd, and then polls two static AdGate flags from a
 * background Timer until it may open that row's category screen. If adShown is false at a tick,
 * the screen opens at once. If adShown is true, the poll waits until adClosed is also true. Before
 * each launch both flags are cleared and the timer is cancelled, so each click's Timer launches
 * its screen at most once.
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
import unnamed.FacebookNativeAdLoader;
import unnamed.NetworkChecker;

/**
 * Keeps no click state of its own beyond the six row views; the state that decides when a screen
 * opens is in AdGate's static adShown and adClosed fields.
 */
public class CategoryActivity extends AppCompatActivity {


    /**
     * One LinearLayout per category row, looked up by id in onCreate; each stays null until
     * onCreate has run.
     */
    public LinearLayout engButton;
    public LinearLayout hindiButton;
    public LinearLayout gujaratiButton;
    public LinearLayout marathiButton;
    public LinearLayout punjabiButton;
    public LinearLayout hindiShayariButton;

    @Override
    public void onBackPressed() {
        // Back ends this screen with finish() and does not use the superclass back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Needs a theme that provides an action bar; otherwise getSupportActionBar returns null
        // and this call throws NullPointerException.
        getSupportActionBar().hide();
        // One alpha Animation object is started on all six rows below, so they fade in together on
        // the same timing.
        Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        // Declared final so the click listeners can capture it; every row's click restarts this
        // one blink instance.
        final Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink);

        // Ads are requested only when a connection is reported. Offline, the ad containers are
        // left as the layout defines them.
        if (NetworkChecker.isConnected(this)) {
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
            FacebookNativeAdLoader.load(this, (FrameLayout) findViewById(R.id.frame), (NativeAdLayout) findViewById(R.id.nativeAd));
        }



        // These ids must exist in activity_category. A missing one makes findViewById return null,
        // and the startAnimation call below then throws NullPointerException.
        engButton = (LinearLayout) findViewById(R.id.btn_eng);
        hindiButton = (LinearLayout) findViewById(R.id.btn_hindi);
        gujaratiButton = (LinearLayout) findViewById(R.id.btn_gujrati);
        marathiButton = (LinearLayout) findViewById(R.id.btn_marathi);
        punjabiButton = (LinearLayout) findViewById(R.id.btn_punjabi);
        hindiShayariButton = (LinearLayout) findViewById(R.id.btn_hindishayari);

        engButton.startAnimation(alphaAnimation);
        hindiButton.startAnimation(alphaAnimation);
        gujaratiButton.startAnimation(alphaAnimation);
        marathiButton.startAnimation(alphaAnimation);
        punjabiButton.startAnimation(alphaAnimation);
        hindiShayariButton.startAnimation(alphaAnimation);

        // All six listeners follow this pattern and differ only in the screen they open, so a
        // change to the ad gating has to be made in each of them.
        engButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blink gives touch feedback on the tapped row while the ad and the poll start.
                v.startAnimation(blinkAnimation);

                // showAd returns before the Timer is scheduled, so whatever it does to the AdGate
                // flags is done before the first tick reads them.
                AdGate.showAd(CategoryActivity.this);
                // Each click gets its own Timer and thread. It stops when a branch below cancels
                // it, a later click replaces it, or this screen is destroyed.
                final Timer timer = new Timer();
                AdGate.hold(CategoryActivity.this, timer);
                // Poll until the interstitial is done (or none is pending), then open the category
                timer.scheduleAtFixedRate(new TimerTask() {
                    // Runs on the Timer's own thread, not the UI thread. It runs first with no
                    // delay and then every 3 ms at a fixed rate. A single Timer runs its tasks one
                    // at a time, so two ticks of this task never overlap.
                    @Override
                    public void run() {
                        // adShown true means an interstitial is still pending. Stay in this
                        // branch and keep polling until adClosed turns true.
                        if(AdGate.adShown){

                            // The ad was pending and has now closed, so the category opens. For
                            // example, if adClosed turns true at 40 ms, the tick at 42 ms takes
                            // this branch and no later tick runs.
                            if(AdGate.adClosed){
                                // Passes the current adClosed value to DataHelper.logValue before
                                // the flags are reset.
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                                // Both flags go back to false before the launch, so a later click
                                // does not find them still set by this one.
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // Cancel comes before startActivity. Without it, this 3 ms task
                                // would launch the screen again on every later tick. The current
                                // run still finishes after cancel returns.
                                timer.cancel();
                                // The Intent uses the application context only to name the target
                                // class. startActivity here is this activity's own method, so no
                                // new-task flag is needed.
                                Intent engButtonIntent = new Intent(getApplicationContext(), EnglishCategoryActivity.class);
                                startActivity(engButtonIntent);

                            }else{
                                // The ad is still open, so this tick only logs. The next attempt
                                // comes 3 ms later.
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                            }
                        }else{
                            // No ad is pending. The same reset, cancel and launch happen without
                            // waiting, so if adShown is already false on the first tick, the
                            // screen opens at once.
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent engButtonIntent = new Intent(getApplicationContext(), EnglishCategoryActivity.class);
                            startActivity(engButtonIntent);
                        }
                    }
                }, 0, 3L);

            }
        });


        // Same gated poll as the English row, but it opens HindiCategoryActivity.
        hindiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(blinkAnimation);
                AdGate.showAd(CategoryActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(CategoryActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if(AdGate.adShown){

                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent englishButtonIntent = new Intent(getApplicationContext(), HindiCategoryActivity.class);
                                startActivity(englishButtonIntent);

                            }else{
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                            }
                        }else{
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent englishButtonIntent = new Intent(getApplicationContext(), HindiCategoryActivity.class);
                            startActivity(englishButtonIntent);
                        }
                    }
                }, 0, 3L);



            }
        });

        // Same gated poll as the English row, but it opens GujaratiCategoryActivity.
        gujaratiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(blinkAnimation);
                AdGate.showAd(CategoryActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(CategoryActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if(AdGate.adShown){

                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent Button3Intent = new Intent(getApplicationContext(), GujaratiCategoryActivity.class);
                                startActivity(Button3Intent);

                            }else{
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                            }
                        }else{
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent Button3Intent = new Intent(getApplicationContext(), GujaratiCategoryActivity.class);
                            startActivity(Button3Intent);
                        }
                    }
                }, 0, 3L);


            }
        });

        // Same gated poll as the English row, but it opens MarathiCategoryActivity.
        marathiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(blinkAnimation);
                AdGate.showAd(CategoryActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(CategoryActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if(AdGate.adShown){

                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent Button4Intent = new Intent(getApplicationContext(), MarathiCategoryActivity.class);
                                startActivity(Button4Intent);

                            }else{
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                            }
                        }else{
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent Button4Intent = new Intent(getApplicationContext(), MarathiCategoryActivity.class);
                            startActivity(Button4Intent);
                        }
                    }
                }, 0, 3L);

            }
        });

        // Same gated poll as the English row, but it opens PunjabiCategoryActivity.
        punjabiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(blinkAnimation);
                AdGate.showAd(CategoryActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(CategoryActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if(AdGate.adShown){

                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent Button4Intent = new Intent(getApplicationContext(), PunjabiCategoryActivity.class);
                                startActivity(Button4Intent);

                            }else{
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                            }
                        }else{
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent Button4Intent = new Intent(getApplicationContext(), PunjabiCategoryActivity.class);
                            startActivity(Button4Intent);
                        }
                    }
                }, 0, 3L);



            }
        });

        // Same gated poll as the English row, but it opens HindiShayariMainActivity.
        hindiShayariButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(blinkAnimation);
                AdGate.showAd(CategoryActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(CategoryActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if(AdGate.adShown){

                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent hindiShayariIntent = new Intent(getApplicationContext(), HindiShayariMainActivity.class);
                                startActivity(hindiShayariIntent);

                            }else{
                                DataHelper.logValue(DataHelper.newBuilder(""),AdGate.adClosed,"jjjjj");
                            }
                        }else{
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent hindiShayariIntent = new Intent(getApplicationContext(), HindiShayariMainActivity.class);
                            startActivity(hindiShayariIntent);
                        }
                    }
                }, 0, 3L);



            }
        });


    }
}
