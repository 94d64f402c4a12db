/*
 * Fills containers with native banners from Google Mobile Ads or the Facebook audience SDK. The
 * Google path caches one loaded ad in the shared static NativeAdHolder.secondNativeAd and reuses
 * it on later calls until a click or a failed load clears it. The Facebook path loads a fresh
 * banner on every call, and it draws into nativeAdLayout, while its Google fallback draws into
 * linearLayout. Both Google paths bind the ad through populateGoogleAdView.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

/**
 * Static helpers that put a native banner into a container. The Facebook loader falls back to the
 * Google one on error. Each call keeps its own Facebook banner and view, so no screen is held after
 * it closes and two slots never bind each other's ad.
 */
public class NativeAdsActivity extends Activity {

    public static void loadGoogleNativeBanner(final Activity activity, final FrameLayout linearLayout) {
        // Clearing first leaves the container empty while a fresh ad loads, so the previous banner
        // is not shown.
        linearLayout.removeAllViews();
        // With a cached ad, the banner is bound below at once and no request is made. Otherwise a
        // load starts, and this call returns with nothing shown.
        if (NativeAdHolder.secondNativeAd == null) {
            AdLoader build = new AdLoader.Builder(activity, "YOUR_ADMOB_NATIVE_BANNER_UNIT_ID").forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // The ad is cached before binding, so later calls from any screen reuse it
                    // instead of loading again.
                    NativeAdHolder.secondNativeAd = unifiedNativeAd;
                    LayoutInflater from = activity.getLayoutInflater();
                    View inflate = from.inflate(R.layout.google_native_banner, null);
                    NativeAdsActivity.populateGoogleAdView(NativeAdHolder.secondNativeAd, (UnifiedNativeAdView) inflate.findViewById(R.id.ad_view));
                    // Cleared again inside the callback so that the banner is the container's only
                    // child when it is added.
                    linearLayout.removeAllViews();
                    linearLayout.addView(inflate);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A click drops the cached ad and starts a new load into the same container,
                    // so the clicked ad is not shown again from the cache.
                    NativeAdHolder.secondNativeAd = null;
                    NativeAdsActivity.loadGoogleNativeBanner(activity, linearLayout);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // After a failure the cache stays empty, so the next call tries a fresh load.
                    // Nothing is retried here.
                    NativeAdHolder.secondNativeAd = null;
                }
            }).build();
            build.loadAd(new AdRequest.Builder().build());
            return;
        }
        // Cached path: inflate the layout and bind the ad at once.
        LayoutInflater from = activity.getLayoutInflater();
        View inflate = from.inflate(R.layout.google_native_banner, null);
        populateGoogleAdView(NativeAdHolder.secondNativeAd, (UnifiedNativeAdView) inflate.findViewById(R.id.ad_view));
        linearLayout.removeAllViews();
        linearLayout.addView(inflate);
    }

    public static void loadFacebookNativeBanner(final Activity activity, final FrameLayout linearLayout, final NativeAdLayout nativeAdLayout) {
        // Each call loads a banner of its own, and its listener binds that banner.
        final NativeBannerAd facebookBannerAd = new NativeBannerAd(activity, "YOUR_FACEBOOK_NATIVE_BANNER_PLACEMENT_ID");
        facebookBannerAd.loadAd(facebookBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The fallback banner goes into linearLayout, not nativeAdLayout.
                NativeAdsActivity.loadGoogleNativeBanner(activity, linearLayout);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Unregisters any view already tied to this banner before a new one is bound.
                facebookBannerAd.unregisterView();
                LinearLayout facebookAdView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fb_native_banner, nativeAdLayout, false);
                // nativeAdLayout is cleared first, so a repeated load replaces its banner.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(facebookAdView);
                RelativeLayout relativeLayout = (RelativeLayout) facebookAdView.findViewById(R.id.ad_choices_container);
                // Builds the ad choices view for this banner and nativeAdLayout, then places it
                // first in its cleared container.
                AdOptionsView adOptionsView = new AdOptionsView(activity, facebookBannerAd, nativeAdLayout);
                relativeLayout.removeAllViews();
                relativeLayout.addView(adOptionsView, 0);
                TextView textView = (TextView) facebookAdView.findViewById(R.id.native_ad_title);
                TextView textView2 = (TextView) facebookAdView.findViewById(R.id.native_ad_social_context);
                TextView textView3 = (TextView) facebookAdView.findViewById(R.id.native_ad_sponsored_label);
                MediaView mediaView = (MediaView) facebookAdView.findViewById(R.id.native_icon_view);
                Button button = (Button) facebookAdView.findViewById(R.id.native_ad_call_to_action);
                button.setText(facebookBannerAd.getAdCallToAction());
                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the button keeps its space in
                // the layout when there is no call to action.
                button.setVisibility(facebookBannerAd.hasCallToAction() ? 0 : 4);
                textView.setText(facebookBannerAd.getAdvertiserName());
                textView2.setText(facebookBannerAd.getAdSocialContext());
                textView3.setText(facebookBannerAd.getSponsoredTranslation());
                // Only the title and the button are registered as clickable. The icon is passed
                // separately as the media view.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(textView);
                clickableViews.add(button);
                facebookBannerAd.registerViewForInteraction(facebookAdView, mediaView, clickableViews);
            }
        }).build());
    }

    /**
     * Binds a loaded ad's media, headline, body and call to action into views found by id, so the
     * inflated layout must contain those ids.
     */
    public static void populateGoogleAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        com.google.android.gms.ads.formats.MediaView mediaView = (com.google.android.gms.ads.formats.MediaView) unifiedNativeAdView.findViewById(R.id.ad_media);
        unifiedNativeAdView.setMediaView(mediaView);
        // Media content is set only when the media view was found and registered.
        if (unifiedNativeAdView.getMediaView() != null) {
            mediaView.setMediaContent(unifiedNativeAd.getMediaContent());
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        TextView notificationView = (TextView) unifiedNativeAdView.findViewById(R.id.ad_notification_view);
        unifiedNativeAdView.setHeadlineView((TextView) unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView((TextView) unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView((Button) unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        // setNativeAd comes last, after every asset view has been registered and filled.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
    }
}
