/*
 * Shows a menu of nine English shayari categories, each a TextView used as a button, and opens the
 * matching list screen after an interstitial ad step. onCreate loads two native ad slots when a
 * network is present, starts a bounce animation on every button and attaches one click listener to
 * each. Every listener uses clearSelection so that only its own button is selected, asks AdGate to
 * show an ad, and then polls the static flags AdGate.adShown and AdGate.adClosed from a
 * java.util.Timer. It navigates at once when no ad is marked shown, or after the ad is marked
 * closed, and it resets both flags to false before leaving.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.All_Status;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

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

/**
 * The activity keeps only the nine button references. Selection lives in each view's selected
 * state, and ad progress lives in AdGate's static flags.
 */
public class EnglishShayriCategoryActivity extends AppCompatActivity {
    /**
     * The nine category buttons are assigned in onCreate. clearSelection dereferences all of them,
     * so adding a category needs a field here, a line in clearSelection and its own listener.
     */
    public TextView missuButton;
    public TextView frndButton;
    public TextView sadButton;
    public TextView loveButton;
    public TextView romanticButton;
    public TextView bewafaButton;
    public TextView dostiButton;
    public TextView attitudeButton;
    public TextView funnyButton;
    

    /**
     * Order matters here: the layout is set first so that every findViewById below can resolve its
     * id, then the ads load, then the buttons are wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_shayricategory);
        // The call is chained without a null check, so the activity's theme must supply an action
        // bar.
        getSupportActionBar().hide();

        // Load Ads
        if (NetworkChecker.isConnected(this)) {
            // Ads are requested only when NetworkChecker reports a connection. Each loader gets
            // the Google FrameLayout and the Facebook NativeAdLayout of the same slot.
            BannerAdLoader.load(
                    this,
                    (FrameLayout) findViewById(R.id.google_native_banner),
                    (NativeAdLayout) findViewById(R.id.fb_native_banner)
            );
            // The second slot uses the ids ending in 12 and goes through NativeAdsActivity instead
            // of BannerAdLoader.
            NativeAdsActivity.loadFacebookNativeBanner(
                    this,
                    (FrameLayout) findViewById(R.id.google_native_banner12),
                    (NativeAdLayout) findViewById(R.id.fb_native_banner12)
            );
        }

        // A single bounce Animation instance is started on all nine buttons, so they play it
        // together when the screen opens.
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bounce);
        // It is final because the anonymous click listeners capture it, and each click replays it
        // on the tapped view.
        final Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink);

        // Every button below follows this pattern and differs only in its view id and target
        // screen; btn_emissu opens EnglishmisushyActivity.
        missuButton = findViewById(R.id.btn_emissu);
        missuButton.startAnimation(bounceAnimation);
        missuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(blinkAnimation);
                // Clearing all nine before selecting this one keeps at most one button selected at
                // a time.
                clearSelection();
                missuButton.setSelected(true);
                // The interstitial request comes first. The timer below then reads AdGate.adShown
                // and AdGate.adClosed to decide when to leave this screen.
                AdGate.showAd(EnglishShayriCategoryActivity.this);
                // Every click creates a new Timer with its own background thread. It stops when
                // one of the branches below calls cancel, or a later click or destroy cancels it.
                final Timer     timer   = new Timer();
                // The timer is handed to AdGate.hold together with this activity before any task
                // is scheduled on it.
                AdGate.hold(EnglishShayriCategoryActivity.this, timer);
                // The task runs on the Timer's own background thread, not the UI thread, and it
                // reads the static flags there without any locking.
                TimerTask doAsyncTask   = new TimerTask()
                {

                    @Override
                    public void run()
                    {
                        // The first tick runs at 0 ms. If adShown is still false at that moment,
                        // the else branch navigates straight away, so the user does not wait for
                        // an ad that was never marked shown.
                        if(AdGate.adShown){
                            // The ad was shown and has now been closed, so this tick resets the
                            // flags and leaves.
                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                // Both flags go back to false before navigating. Otherwise the
                                // next click's first tick would see this ad's closed state and
                                // leave at once.
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // Without cancel the task would keep firing: with the flags
                                // already reset, the next tick would take the else branch and
                                // start the target screen again every 3 ms.
                                timer.cancel();
                                // The Intent is built from the application context and is started
                                // from the timer thread.
                                startActivity(new Intent(getApplicationContext(), EnglishmisushyActivity.class));
                            }
                            else {
                                // The ad is still open, so no flag changes and the next tick
                                // checks again 3 ms later.
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }

                        }
                        else {
                            // No ad was marked shown, so this branch does the same reset, cancel
                            // and navigation as the closed case.
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(getApplicationContext(), EnglishmisushyActivity.class));
                        }

                    }
                };
                // With a delay of 0 and a period of 3 ms, the first check runs immediately and
                // then repeats at a fixed rate of about 333 times per second until a branch
                // cancels.
                timer.scheduleAtFixedRate(doAsyncTask, 0, 3);
            }
        });

        // btn_efrnd opens EnglishfrndshipshyActivity through the same show-ad, hold and
        // three-branch polling sequence as the first button.
        frndButton = findViewById(R.id.btn_efrnd);
        frndButton.startAnimation(bounceAnimation);
        frndButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(blinkAnimation);
                clearSelection();
                frndButton.setSelected(true);

                AdGate.showAd(EnglishShayriCategoryActivity.this);
                final Timer     timer   = new Timer();
                AdGate.hold(EnglishShayriCategoryActivity.this, timer);
                TimerTask doAsyncTask   = new TimerTask()
                {

                    @Override
                    public void run()
                    {
                        if(AdGate.adShown){
                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // As in every branch that leaves, cancel comes before
                                // startActivity, so no further tick can start a second copy of the
                                // screen.
                                timer.cancel();
                                startActivity(new Intent(getApplicationContext(), EnglishfrndshipshyActivity.class));
                            }
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }

                        }
                        else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(getApplicationContext(), EnglishfrndshipshyActivity.class));
                        }

                    }
                };
                timer.scheduleAtFixedRate(doAsyncTask, 0, 3);
            }
        });

        // btn_esad opens EnglishSadshyActivity once the ad check lets it through.
        sadButton = findViewById(R.id.btn_esad);
        sadButton.startAnimation(bounceAnimation);
        sadButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(blinkAnimation);
                clearSelection();
                sadButton.setSelected(true);
                AdGate.showAd(EnglishShayriCategoryActivity.this);
                final Timer     timer   = new Timer();
                AdGate.hold(EnglishShayriCategoryActivity.this, timer);
                TimerTask doAsyncTask   = new TimerTask()
                {

                    @Override
                    public void run()
                    {
                        if(AdGate.adShown){
                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(getApplicationContext(), EnglishSadshyActivity.class));
                            }
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }

                        }
                        else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(getApplicationContext(), EnglishSadshyActivity.class));
                        }

                    }
                };
                timer.scheduleAtFixedRate(doAsyncTask, 0, 3);
            }
        });

        // btn_elove opens EnglishLoveshyActivity through the same polling sequence.
        loveButton = findViewById(R.id.btn_elove);
        loveButton.startAnimation(bounceAnimation);
        loveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(blinkAnimation);
                clearSelection();
                loveButton.setSelected(true);
                AdGate.showAd(EnglishShayriCategoryActivity.this);
                final Timer     timer   = new Timer();
                AdGate.hold(EnglishShayriCategoryActivity.this, timer);
                TimerTask doAsyncTask   = new TimerTask()
                {

                    @Override
                    public void run()
                    {
                        if(AdGate.adShown){
                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(getApplicationContext(), EnglishLoveshyActivity.class));
                            }
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }

                        }
                        else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(getApplicationContext(), EnglishLoveshyActivity.class));
                        }

                    }
                };
                timer.scheduleAtFixedRate(doAsyncTask, 0, 3);
            }
        });

        // btn_eromn opens EnglishRomanticshyActivity once the ad is closed, or at once if no ad
        // was marked shown.
        romanticButton = findViewById(R.id.btn_eromn);
        romanticButton.startAnimation(bounceAnimation);
        romanticButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(blinkAnimation);
                clearSelection();
                romanticButton.setSelected(true);
                AdGate.showAd(EnglishShayriCategoryActivity.this);

                final Timer     timer   = new Timer();
                AdGate.hold(EnglishShayriCategoryActivity.this, timer);
                TimerTask doAsyncTask   = new TimerTask()
                {

                    @Override
                    public void run()
                    {
                        if(AdGate.adShown){
                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(getApplicationContext(), EnglishRomanticshyActivity.class));
                            }
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }

                        }
                        else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(getApplicationContext(), EnglishRomanticshyActivity.class));
                        }

                    }
                };
                timer.scheduleAtFixedRate(doAsyncTask, 0, 3);
            }
        });

        // btn_ebewafa opens EnglishbewafashyActivity through the same polling sequence.
        bewafaButton = findViewById(R.id.btn_ebewafa);
        bewafaButton.startAnimation(bounceAnimation);
        bewafaButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(blinkAnimation);
                clearSelection();
                bewafaButton.setSelected(true);
                AdGate.showAd(EnglishShayriCategoryActivity.this);
                final Timer     timer   = new Timer();
                AdGate.hold(EnglishShayriCategoryActivity.this, timer);
                TimerTask doAsyncTask   = new TimerTask()
                {

                    @Override
                    public void run()
                    {
                        if(AdGate.adShown){
                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(getApplicationContext(), EnglishbewafashyActivity.class));
                            }
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }

                        }
                        else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(getApplicationContext(), EnglishbewafashyActivity.class));
                        }

                    }
                };
                timer.scheduleAtFixedRate(doAsyncTask, 0, 3);
            }
        });

        // btn_edosti opens EnglishdostishyActivity through the same polling sequence.
        dostiButton = findViewById(R.id.btn_edosti);
        dostiButton.startAnimation(bounceAnimation);
        dostiButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(blinkAnimation);
                clearSelection();
                dostiButton.setSelected(true);
                AdGate.showAd(EnglishShayriCategoryActivity.this);
                final Timer     timer   = new Timer();
                AdGate.hold(EnglishShayriCategoryActivity.this, timer);
                TimerTask doAsyncTask   = new TimerTask()
                {

                    @Override
                    public void run()
                    {
                        if(AdGate.adShown){
                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(getApplicationContext(), EnglishdostishyActivity.class));
                            }
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }

                        }
                        else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(getApplicationContext(), EnglishdostishyActivity.class));
                        }

                    }
                };
                timer.scheduleAtFixedRate(doAsyncTask, 0, 3);
            }
        });

        // btn_eattitude opens EnglishattitudeshyActivity, the list screen that reads
        // R.array.English_attitude_shayari.
        attitudeButton = findViewById(R.id.btn_eattitude);
        attitudeButton.startAnimation(bounceAnimation);
        attitudeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(blinkAnimation);
                clearSelection();
                attitudeButton.setSelected(true);
                AdGate.showAd(EnglishShayriCategoryActivity.this);
                final Timer     timer   = new Timer();
                AdGate.hold(EnglishShayriCategoryActivity.this, timer);
                TimerTask doAsyncTask   = new TimerTask()
                {

                    @Override
                    public void run()
                    {
                        if(AdGate.adShown){
                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(getApplicationContext(), EnglishattitudeshyActivity.class));
                            }
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }

                        }
                        else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(getApplicationContext(), EnglishattitudeshyActivity.class));
                        }

                    }
                };
                timer.scheduleAtFixedRate(doAsyncTask, 0, 3);
            }
        });

        // btn_efunny opens EnglishfunnyshyActivity, and it is the last of the nine buttons that
        // clearSelection resets.
        funnyButton = findViewById(R.id.btn_efunny);
        funnyButton.startAnimation(bounceAnimation);
        funnyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(blinkAnimation);
                clearSelection();
                funnyButton.setSelected(true);
                AdGate.showAd(EnglishShayriCategoryActivity.this);
                final Timer     timer   = new Timer();
                AdGate.hold(EnglishShayriCategoryActivity.this, timer);
                TimerTask doAsyncTask   = new TimerTask()
                {

                    @Override
                    public void run()
                    {
                        if(AdGate.adShown){
                            if(AdGate.adClosed){
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(getApplicationContext(), EnglishfunnyshyActivity.class));
                            }
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }

                        }
                        else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(getApplicationContext(), EnglishfunnyshyActivity.class));
                        }

                    }
                };
                // It uses the same 0 ms delay and 3 ms period as the other eight buttons, so every
                // category waits for the ad in the same way.
                timer.scheduleAtFixedRate(doAsyncTask, 0, 3);
            }
        });
    }

    // Menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_english_category, menu);
        // Returning true tells Android to display the menu inflated from
        // activity_english_category.
        return true;
    }


    /**
     * Sets each of the nine buttons to unselected, and each click listener calls it just before
     * selecting its own button. It dereferences every field, so calling it before onCreate has
     * assigned them all would throw a NullPointerException.
     */
    public void clearSelection() {
        attitudeButton.setSelected(false);
        bewafaButton.setSelected(false);
        dostiButton.setSelected(false);
        frndButton.setSelected(false);
        loveButton.setSelected(false);
        missuButton.setSelected(false);
        romanticButton.setSelected(false);
        sadButton.setSelected(false);
        funnyButton.setSelected(false);
    }


}
