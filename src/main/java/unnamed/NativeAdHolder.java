/*
 * Process-wide static slots that hold up to two native ads.
 */
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdHolder {
    public static UnifiedNativeAd firstNativeAd, secondNativeAd;
}
