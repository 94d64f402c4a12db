/* Stand-in for Google Mobile Ads (not served in this version): only the members the app calls. There is no ad server, so every load ends in onAdFailedToLoad (no fill). */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
