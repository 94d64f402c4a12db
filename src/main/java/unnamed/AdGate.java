package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial gate in front of the app's buttons. showAd shows a loaded interstitial and sets
 * adShown; adClosed is set once it is dismissed. With none loaded adShown stays false, so the
 * callers go on at once, and the next one is requested.
 */
public class AdGate {
    /** An interstitial is showing. */
    public static boolean adShown;
    /** The interstitial that was shown has closed. */
    public static boolean adClosed;
    public static InterstitialAd interstitialAd;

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
}
