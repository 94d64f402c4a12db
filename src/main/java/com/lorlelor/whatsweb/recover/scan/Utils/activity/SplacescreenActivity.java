/*
 * Splash screen that loads an AdMob interstitial and moves on to Neon_StartActivity in one of
 * three ways: when the ad closes, when it fails to load, or when a nine-second timer ends. The
 * adLoaded flag is shared by the timer, the ad listener and onDestroy, and it makes these paths
 * exclusive. onAdClosed does not check the flag, but it can only follow a show that already set
 * it. onCreate creates the interstitial and starts loading it before starting the timer, because
 * every tick uses interstitialAd.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

public class SplacescreenActivity extends AppCompatActivity {
    /**
     * Set once the ad is shown or has failed, or the splash has moved on or closed, so only the
     * first of them navigates.
     */
    public boolean adLoaded = false;
    public InterstitialAd interstitialAd;
    /**
     * A 9000 ms countdown with a 1000 ms interval gives roughly one onTick per second, followed by
     * onFinish. It is the upper bound on how long the splash waits for the ad.
     */
    public CountDownTimer splashTimer = new CountDownTimer(9000, 1000) {
        @Override
        public void onFinish() {

            Log.e("aaaa", "onFinish ");
            splashTimer.cancel();
            // If the ad already showed or failed, the flag is true and the timer ends without
            // navigating.
            if (!adLoaded) {
                adLoaded = true;
                startActivity(new Intent(SplacescreenActivity.this, Neon_StartActivity.class));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.e("aaaa", "tick " + millisUntilFinished);
            // The listener is installed from the ticks, not from onCreate. A new listener replaces
            // the previous one each second, and each one behaves the same way.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.e("aaaa", "onAdClosed ");
                    splashTimer.cancel();
                    startActivity(new Intent(SplacescreenActivity.this, Neon_StartActivity.class));

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("aaaa", "onAdFailedToLoad ");
                    // A failure after the timer or onDestroy has set the flag is ignored, so the
                    // next screen is not started twice.
                    if (adLoaded) {
                        return;
                    }
                    adLoaded = true;
                    splashTimer.cancel();
                    startActivity(new Intent(SplacescreenActivity.this, Neon_StartActivity.class));

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("aaaa", "onAdLoaded ");
                    if (adLoaded) {
                        return;
                    }
                    // Only show the interstitial while the app is at least started
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        // If the app is below STARTED, the flag stays false and the ad is not
                        // shown. The timer's onFinish then navigates when the nine seconds end.
                        adLoaded = true;
                        interstitialAd.show();

                    }
                }
            });


        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fullscreen is set on the window before any content is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("00000000-0000-0000-0000-000000000000");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading starts before the timer, so the nine-second cap also covers the ad request.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        splashTimer.start();
    }

    @Override
    public void onDestroy() {
        // Setting the flag first makes any ad callback that arrives late return early. Cancelling
        // the timer stops onFinish from starting the next screen after this one is gone.
        adLoaded = true;
        splashTimer.cancel();
        super.onDestroy();
    }
}
