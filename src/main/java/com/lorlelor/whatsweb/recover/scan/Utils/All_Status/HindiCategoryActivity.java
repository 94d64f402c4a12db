/*
 * Presents ten tappable category labels; a tap marks that label selected, asks AdGate to show an
 * ad, and then opens a fixed destination activity once the ad's state is settled. A
 * java.util.Timer settles it by polling the static flags AdGate.adShown and AdGate.adClosed every
 * 3 ms on its own background thread, starting at once. If no ad is reported shown, the destination
 * opens on the first poll. If one is shown, polling continues until it is reported closed. Both
 * flags are reset and the timer is cancelled just before navigating, because every screen shares
 * those flags.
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
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BannerAdLoader;
import unnamed.DataHelper;
import unnamed.NativeAdsActivity;
import unnamed.NetworkChecker;

/**
 * Keeps no state of its own beyond the label views; all state that outlives a tap lives in
 * AdGate's static fields and in the Timer each tap creates.
 */
public class HindiCategoryActivity extends AppCompatActivity
{
    /**
     * These are assigned one by one in onCreate, and clearSelection dereferences all of them, so
     * each must be found in the layout before any label can be tapped.
     */
    public TextView birthdayButton, breakupButton, friendButton, friendshipButton, funnyButton, inspirationalButton, loveButton, romanticButton, sadButton;
    /**
     * Declared apart from the others but handled the same way: clearSelection clears it, and its
     * own handler leads to HindiFunnyActivity.
     */
    public TextView newFunnyButton;

    /**
     * Sets all ten labels to not selected, so that when the caller then selects its own label
     * exactly one shows as selected. Every handler calls this first and setSelected(true) second;
     * in the other order the clear would undo the new selection.
     */
    public void clearSelection() {
        birthdayButton.setSelected(false);
        breakupButton.setSelected(false);
        friendButton.setSelected(false);
        friendshipButton.setSelected(false);
        funnyButton.setSelected(false);
        inspirationalButton.setSelected(false);
        loveButton.setSelected(false);


        romanticButton.setSelected(false);
        sadButton.setSelected(false);
        newFunnyButton.setSelected(false);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null and
        // the first startAnimation call fails.
        setContentView(R.layout.activity_hindi_category);

        getSupportActionBar().hide();
        // Ads are loaded only when NetworkChecker reports a connection. Nothing later in onCreate
        // depends on this block, so the labels and their handlers are set up the same way offline.
        if(NetworkChecker.isConnected(HindiCategoryActivity.this)){
            FrameLayout adContainer = findViewById(R.id.google_native_banner);
            NativeAdLayout adFacebookNativeBannerContainer = findViewById(R.id.fb_native_banner);
            // The first slot pair, a FrameLayout and a NativeAdLayout, goes to
            // BannerAdLoader.load.
            BannerAdLoader.load(HindiCategoryActivity.this, adContainer, adFacebookNativeBannerContainer);
            FrameLayout adContainer1 = findViewById(R.id.google_native_banner12);
            NativeAdLayout adFacebookNativeBannerContainer1 = findViewById(R.id.fb_native_banner12);
            // The second pair, whose ids end in 12, goes to
            // NativeAdsActivity.loadFacebookNativeBanner instead.
            NativeAdsActivity.loadFacebookNativeBanner(HindiCategoryActivity.this, adContainer1, adFacebookNativeBannerContainer1);

        }






        // Both animations are loaded once and reused. myAnim is started on each label as soon as
        // it is looked up, and BtnAnim on whichever label is tapped.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        final Animation BtnAnim = AnimationUtils.loadAnimation(this, R.anim.anim_blink);

        // Each label follows one pattern: look it up, start myAnim, and attach a handler whose
        // only difference from the others is the destination class.
        loveButton = (TextView) findViewById(R.id.btn_love);
        loveButton.startAnimation(myAnim);

        // Tapping the love label ends at HindiLifeActivity, whether or not an ad was shown.
        loveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(BtnAnim);
                clearSelection();
                loveButton.setSelected(true);
                // The ad is requested before the Timer starts, and the first check runs with no
                // delay. That check sees whatever AdGate.adShown holds right after showAd
                // returns, and if it is false the next screen opens at once.
                AdGate.showAd(HindiCategoryActivity.this);
                // Each tap builds a fresh Timer, which is passed to AdGate.hold before any task is
                // scheduled on it.
                final Timer timer = new Timer();
                AdGate.hold(HindiCategoryActivity.this, timer);
                // Each run sees one of three states. If adShown is false, it resets, cancels and
                // opens the destination. If adShown is true and adClosed is false, it only logs
                // and waits for the next run. If both are true, it logs, resets, cancels and opens
                // the destination.
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        // adShown and adClosed are static fields of AdGate shared by every
                        // screen, not state of this activity.
                        if (AdGate.adShown) {
                            // ad loaded
                            if (AdGate.adClosed) {
                                // logValue receives the current adClosed value, which in this
                                // branch is always true.
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                // Both flags go back to false before leaving, so that a later
                                // poll, from this screen or any other, does not start from this
                                // ad's true values.
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // Cancelling first makes this run the timer's last one, so the
                                // destination opens once and not again 3 ms later.
                                timer.cancel();
                                // The Intent carries no extras; the chosen destination class is
                                // the only thing the tap passes on.
                                startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiLifeActivity.class));
                            }
                            // not dismissed yet, keep polling
                            else {
                                // This line runs every 3 ms while the ad stays open; an ad left
                                // open for 2 s produces about 667 log calls (2000 / 3).
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }

                        } else {
                            // This branch is reached when adShown is false at check time. adClosed
                            // is cleared as well, so a close flag left over from earlier cannot
                            // carry into the next tap's checks.
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiLifeActivity.class));
                        }

                    }
                };
                // A delay of 0 runs the first check immediately, with a period of 3 ms. At fixed
                // rate, runs that fall behind are fired back to back to catch up rather than
                // skipped.
                timer.scheduleAtFixedRate(timerTask, 0, 3L);


            }
        });

        sadButton = (TextView) findViewById(R.id.btn_sad);
        sadButton.startAnimation(myAnim);

        // Tapping the sad label ends at HindiAttutudeActivity by the same poll-then-navigate flow.
        sadButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(BtnAnim);
                clearSelection();
                sadButton.setSelected(true);
                // showAd runs on the UI thread before the Timer exists, so whatever it sets on
                // AdGate is already in place for the zero-delay first check.
                AdGate.showAd(HindiCategoryActivity.this);

                final Timer timer = new Timer();
                AdGate.hold(HindiCategoryActivity.this, timer);
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        if (AdGate.adShown) {
                            // ad loaded
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // Cancel comes before startActivity here too; reversing them would
                                // leave a window in which another run could open a second copy.
                                timer.cancel();
                                startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiAttutudeActivity.class));
                            }
                            // not dismissed yet, keep polling
                            else {

                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");

                            }

                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            // Both branches that navigate name the same class, so the ad can only
                            // delay the move to HindiAttutudeActivity and cannot redirect it.
                            startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiAttutudeActivity.class));
                        }

                    }
                };
                timer.scheduleAtFixedRate(timerTask, 0, 3L);



            }
        });
        funnyButton = (TextView) findViewById(R.id.btn_funny);
        funnyButton.startAnimation(myAnim);

        // Tapping the funny label ends at HindiLoveActivity.
        funnyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(BtnAnim);
                clearSelection();
                funnyButton.setSelected(true);
                AdGate.showAd(HindiCategoryActivity.this);

                final Timer timer = new Timer();
                AdGate.hold(HindiCategoryActivity.this, timer);
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        if (AdGate.adShown) {
                            // ad loaded
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiLoveActivity.class));
                            }
                            // not dismissed yet, keep polling
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");

                            }

                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiLoveActivity.class));
                        }

                    }
                };
                // The timer's thread keeps firing until one of the two navigating branches calls
                // cancel; the waiting branch never stops it.
                timer.scheduleAtFixedRate(timerTask, 0, 3L);

            }
        });

        friendButton = (TextView) findViewById(R.id.btn_friend);
        friendButton.startAnimation(myAnim);

        // Tapping the friend label ends at HindiMissuActivity.
        friendButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(BtnAnim);
                clearSelection();
                friendButton.setSelected(true);
                AdGate.showAd(HindiCategoryActivity.this);

                final Timer timer = new Timer();
                AdGate.hold(HindiCategoryActivity.this, timer);
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        if (AdGate.adShown) {
                            // ad loaded
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiMissuActivity.class));
                            }
                            // not dismissed yet, keep polling
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");

                            }

                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiMissuActivity.class));
                        }

                    }
                };
                // new Timer() creates a non-daemon thread, which stays alive until cancel is
                // reached in one of the two navigating branches.
                timer.scheduleAtFixedRate(timerTask, 0, 3L);


            }
        });

        birthdayButton = (TextView) findViewById(R.id.btn_bday);
        birthdayButton.startAnimation(myAnim);

        // Tapping the birthday label ends at HindiSadActivity.
        birthdayButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(BtnAnim);
                clearSelection();
                birthdayButton.setSelected(true);
                AdGate.showAd(HindiCategoryActivity.this);

                final Timer timer = new Timer();
                AdGate.hold(HindiCategoryActivity.this, timer);
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        if (AdGate.adShown) {
                            // ad loaded
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                // Both flags are already false at this point, so the next tap on
                                // any label starts its first check from false, false.
                                startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiSadActivity.class));
                            }
                            // not dismissed yet, keep polling
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");


                            }

                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiSadActivity.class));
                        }

                    }
                };
                timer.scheduleAtFixedRate(timerTask, 0, 3L);

            }
        });

        romanticButton = (TextView) findViewById(R.id.btn_romantic);
        romanticButton.startAnimation(myAnim);

        // Tapping the romantic label ends at HindiRomanticActivity.
        romanticButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(BtnAnim);
                clearSelection();
                romanticButton.setSelected(true);
                AdGate.showAd(HindiCategoryActivity.this);

                final Timer timer = new Timer();
                AdGate.hold(HindiCategoryActivity.this, timer);
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        if (AdGate.adShown) {
                            // ad loaded
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiRomanticActivity.class));
                            }
                            // not dismissed yet, keep polling
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");

                            }

                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiRomanticActivity.class));
                        }

                    }
                };
                timer.scheduleAtFixedRate(timerTask, 0, 3L);

            }
        });

        breakupButton = (TextView) findViewById(R.id.btn_breakup);
        breakupButton.startAnimation(myAnim);

        // Tapping the breakup label ends at HindiBreakupActivity.
        breakupButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(BtnAnim);
                clearSelection();
                breakupButton.setSelected(true);
                AdGate.showAd(HindiCategoryActivity.this);

                final Timer timer = new Timer();
                AdGate.hold(HindiCategoryActivity.this, timer);
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        if (AdGate.adShown) {
                            // ad loaded
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiBreakupActivity.class));
                            }
                            // not dismissed yet, keep polling
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");

                            }

                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiBreakupActivity.class));
                        }

                    }
                };
                timer.scheduleAtFixedRate(timerTask, 0, 3L);





            }
        });

        newFunnyButton = (TextView) findViewById(R.id.btn_newfunny);
        newFunnyButton.startAnimation(myAnim);

        // Tapping the label held in newFunnyButton ends at HindiFunnyActivity.
        newFunnyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(BtnAnim);
                clearSelection();
                newFunnyButton.setSelected(true);

                AdGate.showAd(HindiCategoryActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(HindiCategoryActivity.this, timer);
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        if (AdGate.adShown) {
                            // ad loaded
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiFunnyActivity.class));
                            }
                            // not dismissed yet, keep polling
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");

                            }

                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiFunnyActivity.class));
                        }

                    }
                };
                timer.scheduleAtFixedRate(timerTask, 0, 3L);

            }
        });

        inspirationalButton = (TextView) findViewById(R.id.btn_inspirational);

        inspirationalButton.startAnimation(myAnim);

        // Tapping the inspirational label ends at HindiInspirationalActivity.
        inspirationalButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(BtnAnim);
                clearSelection();
                inspirationalButton.setSelected(true);
                AdGate.showAd(HindiCategoryActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(HindiCategoryActivity.this, timer);
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        if (AdGate.adShown) {
                            // ad loaded
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiInspirationalActivity.class));
                            }
                            // not dismissed yet, keep polling
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");


                            }

                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiInspirationalActivity.class));
                        }

                    }
                };
                timer.scheduleAtFixedRate(timerTask, 0, 3L);


            }
        });

        friendshipButton = (TextView) findViewById(R.id.btn_friendship);
        friendshipButton.startAnimation(myAnim);

        // Tapping the friendship label ends at HindiFriendshipActivity, the list screen defined
        // just below.
        friendshipButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(BtnAnim);
                clearSelection();
                friendshipButton.setSelected(true);

                AdGate.showAd(HindiCategoryActivity.this);

                final Timer timer = new Timer();
                AdGate.hold(HindiCategoryActivity.this, timer);
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        if (AdGate.adShown) {
                            // ad loaded
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiFriendshipActivity.class));
                            }
                            // not dismissed yet, keep polling
                            else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");


                            }

                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            startActivity(new Intent(HindiCategoryActivity.this.getApplicationContext(), HindiFriendshipActivity.class));
                        }

                    }
                };
                // This is the same zero-delay, 3 ms fixed-rate schedule as every other handler, so
                // every label waits on the ad in the same way.
                timer.scheduleAtFixedRate(timerTask, 0, 3L);

            }
        });
    }

    /**
     * Returning true asks the framework to display the menu inflated from activity_hindi_category.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_hindi_category, menu);
        return true;
    }
}
