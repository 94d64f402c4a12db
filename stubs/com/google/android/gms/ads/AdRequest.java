/* Stand-in for Google Mobile Ads (not served in this version): only the members the app calls. There is no ad server, so every load ends in onAdFailedToLoad (no fill). */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
