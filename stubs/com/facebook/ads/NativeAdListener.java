/* Stand-in for Facebook Audience Network (cannot run under Robolectric): only the members the app calls. There is no ad server, so every load ends in onError (no fill). */
package com.facebook.ads;

public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
