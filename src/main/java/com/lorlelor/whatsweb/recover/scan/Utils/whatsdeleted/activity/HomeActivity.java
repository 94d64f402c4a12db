/*
 * Shows a menu of six recovery categories: chat, image, video, document, voice and status. Each
 * tap calls AdGate.showAd, then starts a Timer whose task polls the static AdGate.adShown and
 * AdGate.adClosed flags. Once no ad is pending or the shown ad has closed, the task resets both
 * flags, cancels its timer and starts the screen for that category. All six handlers read and
 * write the same two static flags. Ads on this screen load only when a network connection is
 * reported.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.ChatFragment;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.DocumentFragment;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.ImageFragment;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.StatusFragment;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.VideoFragment;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.VoiceFragment;
import com.facebook.ads.NativeAdLayout;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdGate;
import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DataHelper;
import unnamed.FacebookNativeAdLoader;
import unnamed.NetworkChecker;

public class HomeActivity extends AppCompatActivity {

    /**
     * One tap target per category; each is bound in onCreate and given its own listener, and all
     * six listeners follow the same poll-then-start sequence.
     */
    public LinearLayout chatLayout, imageLayout, videoLayout, voiceLayout, documentLayout, statusLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getSupportActionBar().hide();

        // Without a connection neither loader is called and the ad containers stay as the layout
        // defines them.
        if (NetworkChecker.isConnected(this)) {
            FacebookNativeAdLoader.load(this, (FrameLayout) findViewById(R.id.frame), (NativeAdLayout) findViewById(R.id.nativeAd));
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        }

        ViewPager viewPager = findViewById(R.id.viewpager);

        // findViewById returns null for an id missing from activity_home, which would make the
        // matching setOnClickListener call below throw.
        chatLayout = findViewById(R.id.layoutChat);
        imageLayout = findViewById(R.id.layoutImage);
        videoLayout = findViewById(R.id.layoutVideo);
        documentLayout = findViewById(R.id.layoutDocument);
        voiceLayout = findViewById(R.id.layoutVoice);
        statusLayout = findViewById(R.id.layoutStatus);

        chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // showAd runs before the Timer exists, so the first poll, which runs with no
                // delay, already sees whatever flag state showAd left.
                AdGate.showAd(HomeActivity.this);
                // Poll the ad state and open the next screen once the ad is done
                final Timer timer = new Timer();
                // The same Timer is handed to AdGate.hold and then scheduled here, so both this
                // handler and AdGate hold a reference to it.
                AdGate.hold(HomeActivity.this, timer);
                // The first run is immediate, then one run every 3 milliseconds on the Timer
                // thread. A second quick tap cancels the first tap's poller through AdGate.hold.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // adClosed is only checked while adShown is true. If adClosed is true and
                        // adShown is false, the else branch is taken and the screen still opens.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                // Resetting both flags before the next screen starts means the
                                // next tap, from any of these handlers, begins polling from false
                                // and false rather than from this ad's state.
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // Cancelling before startActivity stops later ticks from starting
                                // the screen a second time; cancel lets the current run finish but
                                // schedules no more.
                                timer.cancel();

                                // startActivity is called from the Timer thread, not the UI
                                // thread; the explicit Intent names ChatFragment as its component
                                // class.
                                Intent i = new Intent(HomeActivity.this, ChatFragment.class);
                                startActivity(i);
                            } else {
                                // Waiting branch: with a 3 ms period this logs about 333 times a
                                // second for as long as the ad stays open.
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            // Taken when adShown is false at a tick, including the first tick at 0
                            // ms, so without a shown ad the screen starts right after the tap.
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent i = new Intent(HomeActivity.this, ChatFragment.class);
                            startActivity(i);
                        }
                    }
                }, 0, 3);

            }
        });
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.showAd(HomeActivity.this);
                // Each tap creates a fresh Timer, and each java.util.Timer runs its tasks on its
                // own background thread.
                final Timer timer = new Timer();
                AdGate.hold(HomeActivity.this, timer);
                // Fixed-rate scheduling: if a run is delayed, the following runs fire in quick
                // succession to keep the average at one run per 3 ms.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // When adShown stays true and adClosed never turns true, this poller
                        // keeps running.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();

                                Intent i = new Intent(HomeActivity.this, ImageFragment.class);
                                startActivity(i);
                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            // Same reset, cancel and start order as the closed-ad branch, so both
                            // exits leave the flags at false.
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent i = new Intent(HomeActivity.this, ImageFragment.class);
                            startActivity(i);
                        }
                    }
                }, 0, 3);

            }
        });
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.showAd(HomeActivity.this);
                final Timer timer = new Timer();
                // Same poll sequence as the chat handler; only the target class, VideoFragment,
                // differs.
                AdGate.hold(HomeActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // The timer is cancelled from inside its own task, which makes
                                // this run the last one; its thread ends once the run returns.
                                timer.cancel();

                                Intent i = new Intent(HomeActivity.this, VideoFragment.class);
                                startActivity(i);
                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent i = new Intent(HomeActivity.this, VideoFragment.class);
                            startActivity(i);
                        }
                    }
                }, 0, 3);

            }
        });

        documentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow with DocumentFragment as the destination; a change to the polling
                // logic has to be made in all six handlers.
                AdGate.showAd(HomeActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(HomeActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Example: one tick reads adShown true and adClosed false and only logs; a
                        // later tick reads both true, resets them, cancels and starts
                        // DocumentFragment.
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();

                                Intent i = new Intent(HomeActivity.this, DocumentFragment.class);
                                startActivity(i);
                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent i = new Intent(HomeActivity.this, DocumentFragment.class);
                            startActivity(i);
                        }
                    }
                }, 0, 3);

            }
        });
        voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.showAd(HomeActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(HomeActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                // Ticks are 3 ms apart, so the screen starts about 3 ms at most
                                // after adClosed turns true, unless the Timer thread is delayed.
                                timer.cancel();

                                Intent i = new Intent(HomeActivity.this, VoiceFragment.class);
                                startActivity(i);
                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent i = new Intent(HomeActivity.this, VoiceFragment.class);
                            startActivity(i);
                        }
                    }
                }, 0, 3);

            }
        });
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Last of the six handlers, targeting StatusFragment with the same flag protocol.
                AdGate.showAd(HomeActivity.this);
                final Timer timer = new Timer();
                AdGate.hold(HomeActivity.this, timer);
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (AdGate.adShown) {
                            if (AdGate.adClosed) {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                                AdGate.adClosed = false;
                                AdGate.adShown = false;
                                timer.cancel();

                                Intent i = new Intent(HomeActivity.this, StatusFragment.class);
                                startActivity(i);
                            } else {
                                DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                            }
                        } else {
                            // Every exit path resets both flags, so after any handler finishes
                            // they are false for the next tap here or on SelectActivity.
                            AdGate.adClosed = false;
                            AdGate.adShown = false;
                            timer.cancel();
                            Intent i = new Intent(HomeActivity.this, StatusFragment.class);
                            startActivity(i);
                        }
                    }
                }, 0, 3);

            }
        });
    }
}
