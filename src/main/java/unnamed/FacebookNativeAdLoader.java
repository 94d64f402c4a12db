/*
 * Loads a Facebook native ad and, once it arrives, builds the small banner layout inside
 * nativeAdLayout from it. If Facebook reports an error, the Google native banner is loaded into
 * frame instead. Everything runs from the SDK's listener callbacks, so load returns before either
 * outcome.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.lorlelor.whatsweb.recover.scan.R;

import java.util.ArrayList;

/** A full Facebook native ad into nativeAdLayout; when it fails, the Google native ad into frame. */
public class FacebookNativeAdLoader {
    /**
     * The caller must pass views that are already in the activity's layout, since the callbacks
     * fill them in later.
     */
    public static void load(final Activity activity, final FrameLayout frame, final NativeAdLayout nativeAdLayout) {
        final NativeAd nativeAd = new NativeAd(activity, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // This is the only fallback path; nativeAdLayout is left as it was and the Google
                // banner goes into frame.
                NativeAdsActivity.loadGoogleNativeBanner(activity, frame);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops any views registered earlier for this ad before the new layout is
                // registered below.
                nativeAd.unregisterView();
                // Inflating with attachToRoot false returns the banner view itself; removeAllViews
                // then addView leaves it as the layout's only child.
                View adView = LayoutInflater.from(activity).inflate(R.layout.fb_native_banner, nativeAdLayout, false);
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(adView);
                TextView title = adView.findViewById(R.id.native_ad_title);
                Button button = adView.findViewById(R.id.native_ad_call_to_action);
                title.setText(nativeAd.getAdvertiserName());
                button.setText(nativeAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(title);
                clickableViews.add(button);
                // Only the title and the button are passed as clickable, so taps elsewhere in the
                // banner are not sent to the ad; the icon view is the MediaView found in the
                // inflated layout.
                nativeAd.registerViewForInteraction(adView, (MediaView) adView.findViewById(R.id.native_icon_view), clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }
}
