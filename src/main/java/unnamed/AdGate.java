package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;

/**
 * The interstitial gate in front of the app's buttons. showAd shows a loaded interstitial and sets
 * adShown; adClosed is set once it is dismissed. With none loaded adShown stays false, so the
 * callers go on at once, and the next one is requested.
 */
public class AdGate {
    /** An interstitial is showing. */
    public static volatile boolean adShown;
    /** The interstitial that was shown has closed. */
    public static volatile boolean adClosed;
    public static InterstitialAd interstitialAd;
    /** The timer of the last tap: one poll at a time waits on the flags. */
    private static Timer poll;

    public static void showAd(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            adShown = true;
            interstitialAd.show();
        } else {
            loadAd(activity);
        }
    }

    private static void loadAd(final Activity activity) {
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adClosed = true;
                loadAd(activity);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Makes timer, which polls the flags for a tap on activity, the gate's one poll: a poll still
     * waiting from an earlier tap is cancelled, so only the last tap opens its screen. The timer is
     * also cancelled when activity is destroyed.
     */
    public static void hold(Activity activity, final Timer timer) {
        if (poll != null) {
            poll.cancel();
        }
        poll = timer;
        ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    timer.cancel();
                }
            }
        });
    }
}
