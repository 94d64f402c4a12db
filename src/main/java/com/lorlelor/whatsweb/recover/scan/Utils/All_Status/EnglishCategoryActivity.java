/*
 * Shows twenty-four category TextViews. A tap marks the tapped one as the only selected view and
 * opens a matching activity once no ad is pending. Ad slots are requested only when NetworkChecker
 * reports a connection. Navigation is gated by the static flags AdGate.adShown and
 * AdGate.adClosed: each tap starts a Timer task that reads them every 3 ms and waits while adShown
 * is true and adClosed is false; otherwise it resets both to false, cancels its timer and starts
 * the target. This file only ever writes false to those flags, so any waiting depends on code
 * elsewhere setting them.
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
 * A menu screen whose wiring all happens in onCreate. clearSelection keeps at most one button
 * selected, and onCreateOptionsMenu supplies the options menu. No other lifecycle callback is
 * overridden, so this class does not touch the selection or any started poller when the screen
 * pauses or resumes.
 */
public class EnglishCategoryActivity extends AppCompatActivity {


    /**
     * Each field is a category button bound in onCreate. They are null until then, and
     * clearSelection dereferences every one, so it must not run before onCreate has assigned them
     * all.
     */
    public TextView loveButton;
    public TextView sadButton;
    public TextView funnyButton;
    public TextView friendButton;
    public TextView birthdayButton;
    public TextView coolButton;
    public TextView aloneButton;
    public TextView breakupButton;
    public TextView collageButton;
    /**
     * Its listener opens EnglishFunnyActivity, while funnyButton's listener opens
     * EnglishLoveActivity; destinations come from the listeners, not from the field names.
     */
    public TextView newFunnyButton;
    public TextView romanticButton;
    public TextView missingButton;
    public TextView anniversaryButton;
    public TextView awesomeButton;
    public TextView beautifulButton;
    public TextView cleverButton;
    public TextView crazyButton;
    public TextView cryButton;
    public TextView cuteButton;
    public TextView flirtyButton;
    public TextView goodMorningButton;
    public TextView goodNightButton;
    public TextView sorryButton;
    public TextView singleButton;


    /**
     * Binds the views, requests ads, starts the entry bounce and installs one listener per button.
     * Every listener uses the same gate and differs only in its destination class and in the order
     * of its first three steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first so AppCompat sets up its delegate before setContentView
        // and getSupportActionBar use it.
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds every id looked up below; a findViewById call before this
        // line would return null.
        setContentView(R.layout.activity_english_category);
        // getSupportActionBar returns null when the theme has no action bar, so this line requires
        // a theme that provides one.
        getSupportActionBar().hide();

        // Both animations are loaded once and shared: the bounce goes to the buttons at startup
        // and the blink to whichever view is tapped. Both are final so the anonymous listeners can
        // capture them.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_bounce);
        final Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.anim_blink);

        // Each cast requires the id to name a TextView. A view of another type throws
        // ClassCastException here, and an id missing from the layout leaves the field null until
        // its startAnimation or setOnClickListener call below throws NullPointerException.
        loveButton = (TextView) findViewById(R.id.btn_love);
        sadButton = (TextView) findViewById(R.id.btn_sad);
        funnyButton = (TextView) findViewById(R.id.btn_funny);
        friendButton = (TextView) findViewById(R.id.btn_friend);
        birthdayButton = (TextView) findViewById(R.id.btn_bday);
        coolButton = (TextView) findViewById(R.id.btn_cool);
        aloneButton = (TextView) findViewById(R.id.btn_alone);
        breakupButton = (TextView) findViewById(R.id.btn_breakup);
        collageButton = (TextView) findViewById(R.id.btn_collage);
        newFunnyButton = (TextView) findViewById(R.id.btn_newfunny);
        romanticButton = (TextView) findViewById(R.id.btn_romantic);
        missingButton = (TextView) findViewById(R.id.btn_missing);
        anniversaryButton = (TextView) findViewById(R.id.btn_anniversary);
        awesomeButton = (TextView) findViewById(R.id.btn_awesome);
        beautifulButton = (TextView) findViewById(R.id.btn_beautiful);
        cleverButton = (TextView) findViewById(R.id.btn_clever);
        crazyButton = (TextView) findViewById(R.id.btn_crazy);
        cryButton = (TextView) findViewById(R.id.btn_cry);
        cuteButton = (TextView) findViewById(R.id.btn_cute);
        flirtyButton = (TextView) findViewById(R.id.btn_flirty);
        goodMorningButton = (TextView) findViewById(R.id.btn_goodmorning);
        goodNightButton = (TextView) findViewById(R.id.btn_goodnight);
        sorryButton = (TextView) findViewById(R.id.btn_Sorry);
        singleButton = (TextView) findViewById(R.id.btn_single);
        // Ads are requested only when online. Offline, the four ad containers stay as inflated,
        // and nothing else in onCreate depends on them.
        if (NetworkChecker.isConnected(this)){
            // First ad slot: a FrameLayout and a NativeAdLayout are looked up by id and passed
            // together; an id absent from the layout would be passed as null.
            BannerAdLoader.load(this,(FrameLayout)findViewById(R.id.google_native_banner),(NativeAdLayout)findViewById(R.id.fb_native_banner));
            // The second slot uses the ids ending in 12, so its containers stay separate from the
            // first pair, and it is handed to a different loader from the first slot.
            NativeAdsActivity.loadFacebookNativeBanner(this,(FrameLayout)findViewById(R.id.google_native_banner12),(NativeAdLayout)findViewById(R.id.fb_native_banner12));
        }

        // Every bounce below reuses this one Animation instance rather than loading a new one per
        // button.
        loveButton.startAnimation(animation);
        // Opens EnglishLifeActivity. The class literal appears twice in the task, once in the
        // closed-ad branch and once in the no-ad branch, and both must change together when the
        // destination changes.
        loveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // clearSelection resets every button, including v, so it must come before
                // setSelected(true); swapped, a tap would leave no button selected.
                clearSelection();
                ((TextView) v).setSelected(true);
                // The blink starts at once and runs alongside the polling; it neither waits for
                // navigation nor delays it.
                v.startAnimation(animation2);
                // Each tap gets a new Timer, declared final so the task below can cancel it. A
                // second tap before the first timer is cancelled cancels it instead, so one poller
                // at a time works on the AdGate flags.
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                // Polls until the pending ad is closed, then opens the category
                timer.scheduleAtFixedRate(new TimerTask() {
                    // Runs on the Timer's own background thread, not the main thread, every 3 ms
                    // until one of the two navigating branches cancels the timer.
                    @Override
                    public void run() {
                        // With adShown false nothing is being waited on, so the very first run,
                        // at delay 0, takes the else branch and navigates.
                        if (AdGate.adShown) {
                            // Both flags true means the ad that was showing has been dismissed, so
                            // the gate opens. With adClosed still false, the task only logs and
                            // checks again on the next tick.
                            if (AdGate.adClosed) {
                                // Called before the reset below, so it receives adClosed as true.
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                // Both flags are cleared before navigating. If adClosed were left
                                // true and a later ad set adShown, the next tap's first run would
                                // find both true and navigate while that ad was still showing.
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // Called from inside the task, so this run is the timer's last.
                                // Without it the task would fire again 3 ms later, find the flags
                                // now false, take the else branch and start the activity a second
                                // time.
                                timer.cancel();
                                // Explicit intent: the application context only supplies the
                                // package. The launch still goes through this activity's
                                // startActivity, so no new-task flag is needed.
                                Intent intent = new Intent(getApplicationContext(), EnglishLifeActivity.class);
                                // Invoked on the timer thread. This code does not call finish, so
                                // the navigation does not close this activity.
                                startActivity(intent);

                            }else {
                                // Waiting path, one call per 3 ms tick. An ad left open for 2
                                // seconds produces about 667 of these calls, each passing adClosed
                                // as false.
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            // Resets both flags although adShown is already false. This clears a
                            // leftover adClosed of true so it cannot end a later wait early.
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishLifeActivity.class);
                            startActivity(intent);
                        }

                    }
                }, 0, 3);


            }
        });

        sadButton.startAnimation(animation);
        // Opens EnglishAttitudeActivity through the same two-branch gate as loveButton's listener;
        // only the class literal differs.
        sadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clearSelection();
                ((TextView) v).setSelected(true);
                v.startAnimation(animation2);
                // EnglishCategoryActivity.this names the enclosing activity; a bare this here
                // would be the OnClickListener, which is not a Context.
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                // Delay 0 and period 3 are in milliseconds. The first check runs right after
                // scheduling, and once an ad closes, the next check, about 3 ms later barring
                // thread delays, opens the screen.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // AdGate's fields are static, so this poller reads the same values as the
                        // pollers of every other button here.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishAttitudeActivity.class);
                                // Started from the timer thread, as in each navigating branch of
                                // each listener in this class.
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishAttitudeActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        funnyButton.startAnimation(animation);
        // Opens EnglishLoveActivity. The view passed to onClick is funnyButton itself, which is
        // why the cast to TextView below holds.
        funnyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The blink starts before clearSelection here, unlike in loveButton's listener.
                // The steps are independent, so the order changes neither selection nor
                // navigation.
                view.startAnimation(animation2);
                clearSelection();
                ((TextView) view).setSelected(true);

                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Fixed-rate scheduling catches up. If the timer thread is held up, say
                        // for 30 ms, about ten overdue runs fire back to back; while waiting they
                        // only log, and the first one that navigates cancels the rest.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishLoveActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishLoveActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        friendButton.startAnimation(animation);
        // Opens EnglishAngryActivity. Like every destination here, that class resolves without an
        // import, so it lives in this package.
        friendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clearSelection();
                ((TextView) v).setSelected(true);
                v.startAnimation(animation2);

                // Final because the TimerTask below uses this local to cancel its own timer from
                // inside run.
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // A cancelled Timer accepts no further tasks, so each tap's timer
                                // performs at most one navigation.
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishAngryActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishAngryActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        birthdayButton.startAnimation(animation);
        // Opens EnglishSadActivity; sadButton's listener opens EnglishAttitudeActivity instead.
        birthdayButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // While adShown is true and adClosed is false, this poller neither cancels
                        // nor navigates. The screen stays put with this button selected until the
                        // ad is dismissed.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishSadActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishSadActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        coolButton.startAnimation(animation);
        // Opens EnglishCoolActivity. No onResume here clears the selection, so returning to this
        // screen still shows the last tapped button as selected.
        coolButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();

                ((TextView) v).setSelected(true);

                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // The task is mid-run, so cancel only stops future runs; this run
                                // still goes on to build the intent and start the activity.
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishCoolActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishCoolActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        aloneButton.startAnimation(animation);
        // Opens EnglishAloneActivity, with the blink started first and the selection changed
        // after, as in birthdayButton's and coolButton's listeners.
        aloneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Three cases reach this test. adShown false navigates whatever adClosed
                        // holds, both flags true navigates, and adShown true with adClosed false
                        // waits.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishAloneActivity.class);
                                startActivity(intent);

                            }else {
                                // This path has no counter or timeout, so the wait lasts as long
                                // as adClosed stays false.
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishAloneActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);



                }
        });

        breakupButton.startAnimation(animation);
        // Opens EnglishBreakupActivity.
        breakupButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                // The class literal must name an activity declared in the
                                // manifest, or startActivity throws ActivityNotFoundException on
                                // the timer thread.
                                Intent intent = new Intent(getApplicationContext(), EnglishBreakupActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            // Same order as the closed-ad branch: flags, then cancel, then launch,
                            // so the flags are already false by the time the destination opens.
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishBreakupActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        collageButton.startAnimation(animation);
        // Opens EnglishCollageActivity.
        collageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);


                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Worked example: a tap while an ad is up, with the ad closed after 1
                        // second, gives roughly 333 waiting runs, then one run that resets,
                        // cancels and opens EnglishCollageActivity.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishCollageActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishCollageActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        newFunnyButton.startAnimation(animation);
        // Opens EnglishFunnyActivity, the destination the name funnyButton might suggest, which
        // funnyButton's own listener does not use.
        newFunnyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);

                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            // Reaching this test means adShown was true. Since this file only ever
                            // sets the flags to false, code elsewhere set it.
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishFunnyActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishFunnyActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        romanticButton.startAnimation(animation);
        // Opens EnglishRomanticActivity. Adding another category means repeating this whole block:
        // a field, a findViewById, a listener with both branches, and a line in clearSelection.
        romanticButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);

                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishRomanticActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishRomanticActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        missingButton.startAnimation(animation);
        // Opens EnglishMissingActivity. The tapped view is cast to TextView below, which holds
        // because this listener is attached only to missingButton.
        missingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            // Once adShown is true, adClosed alone decides between navigating and
                            // waiting; its value is ignored while adShown is false.
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishMissingActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishMissingActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        anniversaryButton.startAnimation(animation);
        // Opens EnglishAnniversaryActivity. Nothing here disables the buttons while a poller
        // waits, so the other buttons stay tappable during an ad.
        anniversaryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // Stops this button's poller before the launch below, like every
                                // navigating branch in the class.
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishAnniversaryActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishAnniversaryActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        awesomeButton.startAnimation(animation);
        // Opens EnglishAwesomeActivity. The selection change runs on the main thread and the flag
        // checks run on the timer thread; the views and the AdGate flags are separate state.
        awesomeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishAwesomeActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishAwesomeActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        // Opens EnglishBeautifulActivity. A bounce is started only where startAnimation(animation)
        // is called for a button, and no such call is made for this one.
        beautifulButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishBeautifulActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishBeautifulActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        cleverButton.startAnimation(animation);
        // Opens EnglishCleverActivity. Its selected state is reset by clearSelection on any later
        // tap of any button, since clearSelection lists this field.
        cleverButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                // The same log call as in the waiting branch, but in this branch
                                // it is the single call made with adClosed true, just before the
                                // reset.
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishCleverActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishCleverActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        crazyButton.startAnimation(animation);
        // Opens EnglishCrazyActivity. v is the clicked view, crazyButton, so v.startAnimation and
        // crazyButton.startAnimation would act on the same view.
        crazyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishCrazyActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishCrazyActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        cryButton.startAnimation(animation);
        // Opens EnglishCryActivity.
        cryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishCryActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            // As in the closed-ad branch, this destination is started from the
                            // timer thread right after the timer is cancelled.
                            Intent intent = new Intent(getApplicationContext(), EnglishCryActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);

            }
        });

        cuteButton.startAnimation(animation);
        // Opens EnglishCuteActivity. The intent carries no extras, so the destination learns
        // nothing about which button or which ad state led to it.
        cuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishCuteActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishCuteActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        flirtyButton.startAnimation(animation);
        // Opens EnglishFlirtyActivity. The scheduling, cancel and flag rules traced in
        // loveButton's task apply here unchanged.
        flirtyButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);


                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Worked example: an ad closed 9 ms after the tap is seen on roughly the
                        // fourth run, at 0, 3, 6 and then 9 ms, which resets the flags and
                        // navigates.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishFlirtyActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishFlirtyActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        goodMorningButton.startAnimation(animation);
        // Opens EnglishGoodmorningActivity; the button is bound from R.id.btn_goodmorning.
        goodMorningButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishGoodmorningActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishGoodmorningActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        goodNightButton.startAnimation(animation);
        // Opens EnglishGoodnightActivity.
        goodNightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // The same gate as every other listener; each button's poller checks the
                        // shared static flags, not any per-button state.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishGoodnightActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishGoodnightActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        sorryButton.startAnimation(animation);
        // Opens EnglishSorryActivity. Its view comes from R.id.btn_Sorry, the one id here with an
        // upper-case letter, which must match the layout exactly.
        sorryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishSorryActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishSorryActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });

        singleButton.startAnimation(animation);
        // Opens EnglishSingleActivity. This is the last listener installed, and onCreate ends once
        // it is in place.
        singleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animation2);
                clearSelection();
                ((TextView) v).setSelected(true);
                final Timer timer = DataHelper.createTimer(EnglishCategoryActivity.this);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();
                                Intent intent = new Intent(getApplicationContext(), EnglishSingleActivity.class);
                                startActivity(intent);

                            }else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
                            }
                        }else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            // Cancelled here as in every branch that navigates, so this timer runs
                            // no further tasks once the screen has been opened.
                            timer.cancel();
                            Intent intent = new Intent(getApplicationContext(), EnglishSingleActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 0, 3);


            }
        });


    }


    /**
     * Inflates the options menu from R.menu.activity_english_category; returning true asks the
     * framework to show it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_english_category, menu);
        return true;
    }

    /**
     * Unselects the 24 buttons so the caller can then select exactly one. A button added to the
     * fields but not listed here would stay selected after another button is tapped.
     */
    public void clearSelection(){

        // Listed in a different order from the fields. The order does not matter, because each
        // call only clears one view's own state.
        aloneButton.setSelected(false);
        anniversaryButton.setSelected(false);
        awesomeButton.setSelected(false);
        birthdayButton.setSelected(false);
        beautifulButton.setSelected(false);
        breakupButton.setSelected(false);
        cleverButton.setSelected(false);
        collageButton.setSelected(false);
        coolButton.setSelected(false);
        crazyButton.setSelected(false);
        cryButton.setSelected(false);
        cuteButton.setSelected(false);
        flirtyButton.setSelected(false);
        friendButton.setSelected(false);
        funnyButton.setSelected(false);
        goodMorningButton.setSelected(false);
        goodNightButton.setSelected(false);
        loveButton.setSelected(false);
        missingButton.setSelected(false);
        newFunnyButton.setSelected(false);
        romanticButton.setSelected(false);
        sadButton.setSelected(false);
        singleButton.setSelected(false);
        // Clearing a view that is already unselected changes nothing, so the current selection
        // need not be checked first.
        sorryButton.setSelected(false);


    }
}
