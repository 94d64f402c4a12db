package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;

/** The first native banner slot of a screen; the banner itself is NativeAdsActivity's. */
public class BannerAdLoader {
    public static void load(Activity activity, FrameLayout frame, NativeAdLayout nativeAdLayout) {
        NativeAdsActivity.loadFacebookNativeBanner(activity, frame, nativeAdLayout);
    }
}
